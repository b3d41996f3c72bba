package org.cyrovio.gms.potokens

import android.os.Binder
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.Feature

/** The features that PoTokensService reports in its ConnectionInfo. */
val FEATURES: Array<Feature> = arrayOf(Feature("po_tokens", 1L, true))

/**
 * The binder that one client of PoTokensService gets, bound to the caller's package. The PO token
 * binder interface, whose calls would use the shared [PoTokenHelper] and the service's lifecycle,
 * isn't in the tree, so it is a plain Binder that keeps neither.
 */
class PoTokensServiceImpl(
    val packageName: String,
    helper: PoTokenHelper,
    lifecycle: Lifecycle,
) : Binder()

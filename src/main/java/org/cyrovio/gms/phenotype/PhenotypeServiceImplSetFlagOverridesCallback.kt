/*
 * Turns a callbacks object into a function that reports a status to onFlagOverridesSet.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks

fun setFlagOverridesCallback(callbacks: IPhenotypeCallbacks): (Status) -> Unit =
    callbacks::onFlagOverridesSet

package org.cyrovio.gms.potokens

import android.content.Context

/**
 * Shared by every PO token connection of the process (PoTokensService makes one with
 * singleInstanceOf). The calls it would serve belong to the PO token binder interface, which the
 * tree doesn't hold.
 */
class PoTokenHelper(context: Context)

package org.cyrovio.gms.udc

import android.content.Context
import android.os.Binder
import android.os.IInterface

/**
 * The binder that one client of FacsCacheService gets, bound to its confirmed calling package.
 * The FACS cache binder interface, whose calls it would serve, isn't in the tree, so it declares
 * none.
 */
class FacsCacheServiceImpl(context: Context, val callingPackage: String) : Binder(), IInterface {
    override fun asBinder() = this
}

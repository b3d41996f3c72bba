/*
 * Answers binding requests for the FACS cache service. It resolves the calling package from the
 * request and returns a new FacsCacheServiceImpl binder for that package, together with a success
 * code.
 */
package org.cyrovio.gms.udc

import android.os.RemoteException
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import org.cyrovio.gms.BaseService
import org.cyrovio.gms.common.GmsService
import org.cyrovio.gms.common.PackageUtils

class FacsCacheService : BaseService("GmsFacsCache", GmsService.FACS_CACHE) {
    @Throws(RemoteException::class)
    override fun handleServiceRequest(callback: IGmsCallbacks, request: GetServiceRequest?, service: GmsService?) {
        Log.d(TAG, "handleServiceRequest request=$request ")
        // If the lookup yields null, an IllegalArgumentException is thrown and the callback is
        // never invoked.
        val callingPackageName = PackageUtils.getAndCheckCallingPackage(this, request?.packageName)
            ?: throw IllegalArgumentException("Missing package name")
        // Each request gets its own impl instance, bound to the package that was checked.
        callback.onPostInitComplete(
            ConnectionResult.SUCCESS,
            FacsCacheServiceImpl(this, callingPackageName).asBinder(),
            null
        )
    }
}

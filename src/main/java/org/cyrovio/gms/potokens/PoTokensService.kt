/*
 * Answers each binding request for the PO token API with a success status, a PoTokensServiceImpl
 * built for the caller's package name and tied to this service's lifecycle, and connection info
 * carrying FEATURES.
 */
package org.cyrovio.gms.potokens

import android.util.Log
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.internal.ConnectionInfo
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import org.cyrovio.gms.BaseService
import org.cyrovio.gms.common.GmsService
import org.cyrovio.gms.profile.ProfileManager
import org.cyrovio.gms.utils.singleInstanceOf

/**
 * Serves PO token requests through [PoTokensServiceImpl], sharing a single [PoTokenHelper]
 * for all callers.
 */
class PoTokensService : BaseService("PoTokens", GmsService.PO_TOKENS) {

    override fun handleServiceRequest(callback: IGmsCallbacks, request: GetServiceRequest, service: GmsService) {
        Log.d(TAG, "PoTokensApiService handleServiceRequest")
        // Profile state is set up before the implementation is built, so it is in place before the
        // binder is returned.
        ProfileManager.ensureInitialized(this)
        callback.onPostInitCompleteWithConnectionInfo(
            CommonStatusCodes.SUCCESS, PoTokensServiceImpl(
                request.packageName,
                singleInstanceOf { PoTokenHelper(applicationContext) },
                lifecycle,
            ), ConnectionInfo().apply {
                // FEATURES is sent to the caller along with the binder.
                features = FEATURES
            }
        )
    }
}

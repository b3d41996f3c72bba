package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.internal.ConnectionInfo
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import org.cyrovio.gms.BaseService
import org.cyrovio.gms.common.GmsService

/**
 * Hands each client that passes the caller checks its own [PhenotypeServiceImpl], bound to the
 * package it named, with the phenotype features in the ConnectionInfo.
 */
class PhenotypeService : BaseService("GmsPhenotype", GmsService.PHENOTYPE) {
    override fun handleServiceRequest(callback: IGmsCallbacks, request: GetServiceRequest, service: GmsService) {
        verifyPhenotypeCaller(request.packageName)
        callback.onPostInitCompleteWithConnectionInfo(
            CommonStatusCodes.SUCCESS,
            PhenotypeServiceImpl(this, request.packageName, lifecycle),
            ConnectionInfo().apply { features = PHENOTYPE_FEATURES },
        )
    }
}

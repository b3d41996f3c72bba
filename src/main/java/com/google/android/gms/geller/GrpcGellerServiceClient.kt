/*
 * Implements the service by asking the given GrpcClient for a call bound to the BatchSync path and
 * both message adapters.
 */
package com.google.android.gms.geller

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

public class GrpcGellerServiceClient(
  private val client: GrpcClient,
) : GellerServiceClient {
  public override fun BatchSync(): GrpcCall<BatchSyncRequest, BatchSyncResponse> =
      client.newCall(
    GrpcMethod(
      path = "/geller.oneplatform.GellerService/BatchSync",
      requestAdapter = BatchSyncRequest.ADAPTER,
      responseAdapter = BatchSyncResponse.ADAPTER
    )
  )
}

/*
 * Declares one gRPC method, BatchSync, mapping BatchSyncRequest to BatchSyncResponse.
 */
package com.google.android.gms.geller

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface GellerServiceClient : Service {
  public fun BatchSync(): GrpcCall<BatchSyncRequest, BatchSyncResponse>
}

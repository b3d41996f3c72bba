/*
 * Implements the security domain service client by wrapping a single GrpcClient. Each method
 * returns a new GrpcCall that has not been started. The call is bound to one RPC path and to
 * adapters that encode the request and decode the response, and the caller must run it.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcSecurityDomainServiceClient(
    private val client: GrpcClient
) : SecurityDomainServiceClient {
    /**
     * The path must match the server's full service and method name, and each adapter must match
     * its declared type.
     */
    override fun GetSecurityDomain(): GrpcCall<GetSecurityDomainRequest, GetSecurityDomainResponse> = client.newCall(GrpcMethod(
        path = "/google.internal.identity.securitydomain.v1.SecurityDomainService/GetSecurityDomain",
        requestAdapter = GetSecurityDomainRequest.ADAPTER,
        responseAdapter = GetSecurityDomainResponse.ADAPTER
    ))

    /**
     * Requests for a single member return a SecurityDomainMemberResponse.
     */
    override fun GetSecurityDomainMember(): GrpcCall<GetSecurityDomainMemberRequest, SecurityDomainMemberResponse> = client.newCall(GrpcMethod(
        path = "/google.internal.identity.securitydomain.v1.SecurityDomainService/GetSecurityDomainMember",
        requestAdapter = GetSecurityDomainMemberRequest.ADAPTER,
        responseAdapter = SecurityDomainMemberResponse.ADAPTER
    ))

    /**
     * Each call object is built per invocation, so calls can be started independently.
     */
    override fun ListSecurityDomainMembers(): GrpcCall<ListSecurityDomainMembersRequest, ListSecurityDomainMembersResponse> = client.newCall(GrpcMethod(
        path = "/google.internal.identity.securitydomain.v1.SecurityDomainService/ListSecurityDomainMembers",
        requestAdapter = ListSecurityDomainMembersRequest.ADAPTER,
        responseAdapter = ListSecurityDomainMembersResponse.ADAPTER
    ))
}

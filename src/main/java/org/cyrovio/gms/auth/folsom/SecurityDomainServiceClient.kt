package org.cyrovio.gms.auth.folsom

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/** SecurityDomainService gives information about Security Domains and their Members. */
interface SecurityDomainServiceClient : Service {
  /**
   * Gives information associated with a securitydomain.
   */
  fun GetSecurityDomain(): GrpcCall<GetSecurityDomainRequest, GetSecurityDomainResponse>

  /**
   * List members of a security domain.
   */
  fun ListSecurityDomainMembers(): GrpcCall<ListSecurityDomainMembersRequest,
      ListSecurityDomainMembersResponse>

  /**
   * Get a single member of a security domain.
   */
  fun GetSecurityDomainMember(): GrpcCall<GetSecurityDomainMemberRequest,
      SecurityDomainMemberResponse>
}

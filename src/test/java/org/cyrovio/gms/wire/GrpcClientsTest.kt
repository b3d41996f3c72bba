/*
 * Calls generated Wire gRPC clients against LoopbackGrpcServer, which answers only from the
 * security domain, member list and per-corpus elements it is given. OkHttp's H2_PRIOR_KNOWLEDGE
 * protocol speaks HTTP/2 straight away over plain text, which gRPC needs. The server starts while
 * grpc is built, and stop closes it after each test. Every call blocks through executeBlocking.
 */
package org.cyrovio.gms.wire

import com.google.android.gms.geller.BatchSyncRequest
import com.google.android.gms.geller.GellerElement
import com.google.android.gms.geller.GrpcGellerServiceClient
import com.google.android.gms.geller.SyncItem
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.cyrovio.gms.auth.folsom.GetSecurityDomainMemberRequest
import org.cyrovio.gms.auth.folsom.GetSecurityDomainRequest
import org.cyrovio.gms.auth.folsom.GetSecurityDomainResponse
import org.cyrovio.gms.auth.folsom.GrpcSecurityDomainServiceClient
import org.cyrovio.gms.auth.folsom.ListSecurityDomainMembersRequest
import org.cyrovio.gms.auth.folsom.SecurityDomainMemberResponse
import org.cyrovio.stubs.LoopbackGrpcServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GrpcClientsTest {
  private val domain = GetSecurityDomainResponse(name = "users/me/securitydomains/chromesync", currentEpoch = 3)
  /**
   * Three members, a to c, are named users/me/members/a to users/me/members/c, so index 1 is b.
   */
  private val members = listOf("a", "b", "c").map { SecurityDomainMemberResponse(name = "users/me/members/$it", memberType = 1) }
  /**
   * The contacts corpus starts with one element, "old"; no other corpus exists.
   */
  private val server = LoopbackGrpcServer(listOf(domain), members, mapOf("contacts" to listOf(GellerElement(elementId = "old"))))
  private val grpc = GrpcClient.Builder()
    .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    .baseUrl(server.start())
    .build()

  @After fun stop() = server.close()

  @Test
  fun batchSyncAnswersEachItemFromItsCorpus() {
    // Adds "new" and deletes "old", so the synced contacts corpus ends as just ["new"].
    val upload = SyncItem(corpusName = "contacts", mutations = listOf(GellerElement(elementId = "new")), deletions = listOf(GellerElement(elementId = "old")))
    val response = GrpcGellerServiceClient(grpc).BatchSync()
      .executeBlocking(BatchSyncRequest(syncItems = listOf(upload, SyncItem(corpusName = "notes"))))
    assertEquals(listOf("new"), response.items[0].syncResult!!.results.map { it.elementId })
    // The notes item names no corpus the server has, so that item alone gets an error with code 5
    // while the first one still succeeds.
    assertEquals(5, response.items[1].error!!.errorCode)
  }

  @Test
  fun securityDomainServiceAnswersByName() {
    val client = GrpcSecurityDomainServiceClient(grpc)
    assertEquals(domain, client.GetSecurityDomain().executeBlocking(GetSecurityDomainRequest(name = domain.name)))
    assertEquals(members[1], client.GetSecurityDomainMember().executeBlocking(GetSecurityDomainMemberRequest(name = "users/me/members/b")))
    // Token "1" starts at index 1 and page size 2 takes b and c. The list then ends, so there is
    // no next-page token.
    val page = client.ListSecurityDomainMembers().executeBlocking(ListSecurityDomainMembersRequest(parent = "users/me/members", pageSize = 2, pageToken = "1"))
    assertEquals(members.subList(1, 3) to null, page.members to page.nextPageToken)

    val missing = assertThrows(GrpcException::class.java) {
      client.GetSecurityDomain().executeBlocking(GetSecurityDomainRequest(name = "users/me/securitydomains/unknown"))
    }
    // An unknown domain name fails the call with NOT_FOUND instead of returning an empty message.
    assertEquals(GrpcStatus.NOT_FOUND, missing.grpcStatus)
  }
}

// Stand-in for the gRPC servers behind GrpcGellerServiceClient (geller.oneplatform.GellerService) and
// GrpcSecurityDomainServiceClient (google.internal.identity.securitydomain.v1.SecurityDomainService).
// A loopback server on cleartext HTTP/2 (OkHttp's mockwebserver3 carries the transport): it reads the
// gRPC-framed request, gzip-compressed or not, computes the answer from it and from the data given here,
// and ends each call with grpc-status trailers. A name it does not hold answers NOT_FOUND.
package org.cyrovio.stubs

import com.google.android.gms.geller.BatchSyncRequest
import com.google.android.gms.geller.BatchSyncResponse
import com.google.android.gms.geller.ErrorResult
import com.google.android.gms.geller.GellerElement
import com.google.android.gms.geller.HasMoreInfo
import com.google.android.gms.geller.SyncItem
import com.google.android.gms.geller.SyncResponseItem
import com.google.android.gms.geller.SyncResult
import com.squareup.wire.Message
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.Protocol
import okio.Buffer
import okio.ByteString
import okio.GzipSource
import okio.buffer
import org.cyrovio.gms.auth.folsom.GetSecurityDomainMemberRequest
import org.cyrovio.gms.auth.folsom.GetSecurityDomainRequest
import org.cyrovio.gms.auth.folsom.GetSecurityDomainResponse
import org.cyrovio.gms.auth.folsom.ListSecurityDomainMembersRequest
import org.cyrovio.gms.auth.folsom.ListSecurityDomainMembersResponse
import org.cyrovio.gms.auth.folsom.SecurityDomainMemberResponse
import java.io.Closeable

/**
 * Serves the security domains and members given here by name, and Geller corpora by corpus name. BatchSync
 * applies each sync item's mutations and deletions to its corpus and answers with the corpus as it stands.
 */
class LoopbackGrpcServer(
  private val domains: List<GetSecurityDomainResponse> = emptyList(),
  private val members: List<SecurityDomainMemberResponse> = emptyList(),
  corpora: Map<String, List<GellerElement>> = emptyMap(),
) : Closeable {
  private val corpora = corpora.mapValues { (_, elements) -> elements.associateByTo(LinkedHashMap()) { it.elementId } }
  private val server = MockWebServer()

  private class Status(val code: Int, message: String) : Exception(message)

  /** Listens on this machine; returns the base URL for GrpcClient.Builder.baseUrl. */
  fun start(): HttpUrl {
    server.protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
    server.dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest) = answer(request)
    }
    server.start()
    return server.url("/")
  }

  override fun close() = server.close()

  private fun answer(request: RecordedRequest): MockResponse {
    val body = Buffer()
    val trailers = try {
      val reply = handle(request.url.encodedPath, unframe(request.body ?: ByteString.EMPTY)).encodeByteString()
      body.writeByte(0).writeInt(reply.size).write(reply)
      headersOf("grpc-status", "0")
    } catch (e: Status) {
      headersOf("grpc-status", "${e.code}", "grpc-message", e.message!!)
    }
    return MockResponse.Builder().addHeader("content-type", "application/grpc").body(body).trailers(trailers).build()
  }

  /** One gRPC message: a compressed flag, a 4-byte length, then the message, gzip-compressed when flagged. */
  private fun unframe(body: ByteString): ByteString {
    val frame = Buffer().write(body)
    val compressed = frame.readByte().toInt() == 1
    val message = frame.readByteString(frame.readInt().toLong())
    return if (compressed) GzipSource(Buffer().write(message)).buffer().readByteString() else message
  }

  private fun handle(path: String, message: ByteString): Message<*, *> = when (path) {
    "/geller.oneplatform.GellerService/BatchSync" ->
      BatchSyncResponse(BatchSyncRequest.ADAPTER.decode(message).syncItems.map(::sync))
    "$SECURITY_DOMAINS/GetSecurityDomain" -> GetSecurityDomainRequest.ADAPTER.decode(message).name
      .let { name -> domains.find { it.name == name } ?: throw Status(NOT_FOUND, "security domain $name not found") }
    "$SECURITY_DOMAINS/GetSecurityDomainMember" -> GetSecurityDomainMemberRequest.ADAPTER.decode(message).name
      .let { name -> members.find { it.name == name } ?: throw Status(NOT_FOUND, "member $name not found") }
    "$SECURITY_DOMAINS/ListSecurityDomainMembers" -> ListSecurityDomainMembersRequest.ADAPTER.decode(message).let { r ->
      val all = members.filter { it.name.orEmpty().startsWith("${r.parent}/") }
      val from = (r.pageToken?.toIntOrNull() ?: 0).coerceIn(0, all.size)
      val to = minOf(all.size, from + (r.pageSize?.takeIf { it > 0 } ?: all.size))
      ListSecurityDomainMembersResponse(nextPageToken = if (to < all.size) "$to" else null, members = all.subList(from, to))
    }
    else -> throw Status(UNIMPLEMENTED, "$path is not served")
  }

  private fun sync(item: SyncItem): SyncResponseItem {
    val corpus = corpora[item.corpusName]
      ?: return SyncResponseItem(error = ErrorResult(NOT_FOUND, "corpus ${item.corpusName} not found"), dataType = item.dataType)
    val results = synchronized(corpus) {
      item.mutations.forEach { corpus[it.elementId] = it }
      item.deletions.forEach { corpus.remove(it.elementId) }
      corpus.values.toList()
    }
    return SyncResponseItem(
      syncResult = SyncResult(dataType = item.dataType, corpusName = item.corpusName, results = results),
      dataType = item.dataType, hasMore = HasMoreInfo(hasMore = false))
  }

  private companion object {
    const val SECURITY_DOMAINS = "/google.internal.identity.securitydomain.v1.SecurityDomainService"
    const val NOT_FOUND = 5
    const val UNIMPLEMENTED = 12
  }
}

// Stand-in for the phenotype sync server (experimentsandconfigs getExperimentsAndConfigs) that
// PhenotypeSyncClient posts to. A loopback HTTP server: it decodes the gzip SyncRequest and answers a
// gzip SyncResponse computed from it and from the flags given here, per package and version, with a
// server token and serving version. Bearer tokens it doesn't accept are failed accounts; a request
// whose every token is refused gets a 401.
package org.cyrovio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.cyrovio.gms.phenotype.ConfigPackage
import org.cyrovio.gms.phenotype.FlagPartition
import org.cyrovio.gms.phenotype.FlagValue
import org.cyrovio.gms.phenotype.PackageRequest
import org.cyrovio.gms.phenotype.PartitionTag
import org.cyrovio.gms.phenotype.SyncRequest
import org.cyrovio.gms.phenotype.SyncResponse

/**
 * [flags] maps (configuration package, version) to the flags the server holds for it.
 * [acceptedTokens] are the OAuth tokens of the accounts it knows.
 */
class LoopbackPhenotypeServer(
    private val flags: Map<Pair<String, Long>, List<FlagValue>> = emptyMap(),
    private val acceptedTokens: Set<String> = emptySet(),
) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The requests received, in order. */
    val requests = LinkedBlockingQueue<SyncRequest>()

    private val servingVersion = System.currentTimeMillis()

    /** The URL for PhenotypeSyncClient.SERVER_URL_PROPERTY. */
    val url: String get() = "http://127.0.0.1:${server.address.port}$PATH"

    init {
        server.createContext(PATH, ::answer)
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val tokens = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.split('+').orEmpty()
        // Positions in the token list, which are the account indices of the request's packages.
        val failed = tokens.indices.filter { tokens[it] !in acceptedTokens }
        val body = exchange.requestBody.readBytes()
        val request = SyncRequest.ADAPTER.decode(if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(body.inputStream()).readBytes() else body)
        requests += request
        if (tokens.isNotEmpty() && failed.size == tokens.size) {
            exchange.sendResponseHeaders(401, -1)
            exchange.close()
            return
        }
        val now = System.currentTimeMillis()
        val response = SyncResponse(
            configPackages = request.packages.filter { (it.version?.signatureInfo?.accountIndex ?: 0) !in failed }.mapNotNull(::configPackage),
            bytesTag = "served:$servingVersion".encodeUtf8(),
            serverTimestamp = now,
            failedAccounts = failed,
        )
        val bytes = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(response.encode()) } }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
        exchange.responseHeaders.add("Content-Encoding", "gzip")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The package's flags in partition 0, tagged with their hash so that an unchanged set is skipped; null when the server holds none. */
    private fun configPackage(request: PackageRequest): ConfigPackage? {
        val version = request.version ?: return null
        val values = flags[version.packageName.orEmpty() to (version.version ?: 0L)] ?: return null
        val tag = Buffer().apply { values.forEach { write(it.encode()) } }.sha256()
        return ConfigPackage(
            version = version,
            flagPartitions = listOf(FlagPartition(tag = PartitionTag(ordinal = 0L, tag = tag), flags = values)),
            experimentToken = tag.substring(0, 8),
            serverToken = "${version.packageName}:${version.version}:$servingVersion",
            servingVersion = servingVersion,
        )
    }

    override fun close() = server.stop(0)

    private companion object {
        const val PATH = "/experimentsandconfigs/v1/getExperimentsAndConfigs"
    }
}

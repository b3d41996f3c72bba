// Stand-in for the project's people API on this machine: serves the people JSON of a file it is given, and the files beside it (such as avatars).
package org.cyrovio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * GET /v2/people sends [file] as JSON (404 while it is missing); GET /<name> sends the file <name> from the folder of
 * [file]. The file is read on each request, so a caller may change it while the server runs.
 */
class PeopleServer(private val file: File) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The people URL, for MorphePeople.URL_PROPERTY. */
    val url: String get() = "$baseUrl/v2/people"
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val folder = file.absoluteFile.parentFile
            val target = if (path == "/v2/people") file else File(folder, path.removePrefix("/"))
            when {
                exchange.requestMethod != "GET" -> send(exchange, 405, "text/plain", "method not allowed".toByteArray())
                !target.isFile || !target.canonicalPath.startsWith(folder.canonicalPath) -> send(exchange, 404, "text/plain", "not found".toByteArray())
                target == file -> send(exchange, 200, "application/json", target.readBytes())
                else -> send(exchange, 200, "application/octet-stream", target.readBytes())
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

/** Answers [exchange] with [body] as [type]; ReleaseFeedServer's answers go through it too. */
internal fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
    exchange.responseHeaders.add("Content-Type", type)
    exchange.sendResponseHeaders(status, body.size.toLong())
    exchange.responseBody.use { it.write(body) }
}

// Stand-in for the project's release feed (a GitHub-style releases API) on this machine: serves the releases found in a folder and their package files.
package org.cyrovio.stubs

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Each subfolder of [folder] is a release named by its tag (for example "v7.5.0"); its .apk files are the release's
 * packages, an optional notes.txt its body, and an empty file named "prerelease" marks a pre-release.
 * GET /releases lists them; GET /download/<tag>/<file> sends a package with its length.
 */
class ReleaseFeedServer(private val folder: File) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The feed's base URL, for AppUpdater.FEED_PROPERTY. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/releases") { send(it, 200, "application/json", releases().toString().toByteArray()) }
        server.createContext("/download/") { exchange ->
            val file = File(folder, exchange.requestURI.path.removePrefix("/download/"))
            if (file.isFile && file.canonicalPath.startsWith(folder.canonicalPath)) send(exchange, 200, "application/vnd.android.package-archive", file.readBytes())
            else send(exchange, 404, "text/plain", "not found".toByteArray())
        }
        server.start()
    }

    private fun releases() = JSONArray().apply {
        folder.listFiles { f -> f.isDirectory }.orEmpty().sortedByDescending { it.lastModified() }.forEach { release ->
            put(JSONObject()
                .put("tag_name", release.name)
                .put("name", release.name)
                .put("draft", false)
                .put("prerelease", File(release, "prerelease").exists())
                .put("body", File(release, "notes.txt").takeIf { it.isFile }?.readText() ?: "")
                .put("assets", JSONArray().apply {
                    release.listFiles { f -> f.name.endsWith(".apk") }.orEmpty().sortedBy { it.name }.forEach { apk ->
                        put(JSONObject().put("name", apk.name).put("size", apk.length())
                            .put("browser_download_url", "$baseUrl/download/${release.name}/${apk.name}"))
                    }
                }))
        }
    }

    override fun close() = server.stop(0)
}

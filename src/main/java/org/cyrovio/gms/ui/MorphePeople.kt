/*
 * Loads a people list, made of contributor lists, supporters and a supporter total, from an HTTP
 * JSON endpoint and keeps it in memory and in a file in the app cache directory. `cached` reads
 * only memory or disk, while `refresh` fetches from the network when the cache file is old enough.
 * `fetch` returns the raw response text together with its decoded form, so the exact server text
 * is what gets cached. `decode` and `persons` turn the JSON into the data classes and skip
 * malformed entries.
 */
package org.cyrovio.gms.ui

import android.content.Context
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Source of the people API - the contributors and supporters behind the app.
 * The answer is cached on disk and refetched at most once per hour.
 */
object MorphePeople {
    private const val TAG = "MorphePeople"
    private const val PEOPLE_URL = "https://api.people.example/v2/people"
    /** System property that points the people API elsewhere, such as a server on this machine; PEOPLE_URL is its default. */
    const val URL_PROPERTY = "people.url"
    private const val CACHE_FILE = "morphe_people.json"
    /**
     * One hour (3,600,000 ms), measured against the cache file's modification time.
     */
    private const val FETCH_INTERVAL_MILLIS = 60 * 60 * 1000L
    /**
     * Applied to both connect and read, so one fetch can wait about 30 seconds.
     */
    private const val TIMEOUT_MILLIS = 15_000

    /**
     * Serializes `refresh` so two concurrent callers cannot fetch or write the file at once;
     * `cached` does not take it.
     */
    private val mutex = Mutex()
    /**
     * In-memory answer shared by `cached` and `refresh`.
     */
    @Volatile private var loaded: People? = null

    data class Person(
        val name: String,
        val url: String,
        val avatar: String?,
        val mega: Boolean,
    )

    data class People(
        val contributors: List<Person>,
        val contributors6Months: List<Person>,
        val contributors3Months: List<Person>,
        val supporters: List<Person>,
        val supportersTotal: Int,
    )

    /** Latest known answer. Might come from the disk cache. Safe to call from the main thread. */
    suspend fun cached(context: Context): People? = withContext(Dispatchers.IO) {
        /**
         * Only the first call that finds nothing in memory reads the disk; a missing or
         * undecodable file leaves this null.
         */
        loaded ?: readCache(context)?.also { loaded = it }
    }

    /**
     * Updates the answer from the network when the disk cache is older than the fetch interval and returns it.
     * Null if nothing is known at all.
     */
    suspend fun refresh(context: Context): People? = mutex.withLock {
        withContext(Dispatchers.IO) {
            // Loaded from disk first, so a failed fetch still returns the previous answer.
            if (loaded == null) loaded = readCache(context)
            val cacheFile = cacheFile(context)
            // `lastModified` is 0 for a missing file, so the first refresh always fetches. A
            // failed fetch leaves the file untouched, so the next refresh retries.
            if (System.currentTimeMillis() - cacheFile.lastModified() >= FETCH_INTERVAL_MILLIS) {
                fetch()?.let { (content, people) ->
                    loaded = people
                    // A write failure is only logged; memory already holds the new answer, and the
                    // old timestamp makes the next refresh fetch again.
                    runCatching { cacheFile.writeText(content) }
                        .onFailure { Log.w(TAG, "Failed to cache people", it) }
                }
            }
            loaded
        }
    }

    private fun fetch(): Pair<String, People>? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(System.getProperty(URL_PROPERTY) ?: PEOPLE_URL).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Accept", "application/json")
            // Non-2xx answers return null without reading the body; exceptions from here on are
            // caught below.
            if (connection.responseCode !in 200..299) {
                Log.w(TAG, "Failed to fetch people: " + connection.responseCode)
                return null
            }
            val content = connection.inputStream.bufferedReader().use { it.readText() }
            // A body that does not decode is neither returned nor cached.
            decode(content)?.let { content to it }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to fetch people", e)
            null
        } finally {
            // Runs on the early return too.
            connection?.disconnect()
        }
    }

    private fun cacheFile(context: Context): File = File(context.cacheDir, CACHE_FILE)

    private fun readCache(context: Context): People? {
        val file = cacheFile(context)
        if (!file.isFile) return null
        return runCatching { file.readText() }
            .onFailure { Log.w(TAG, "Failed to read cached people", it) }
            .getOrNull()
            ?.let(::decode)
    }

    /**
     * Null only when the text is not a JSON object; missing keys give empty lists and a total of
     * 0.
     */
    private fun decode(content: String): People? = try {
        val json = JSONObject(content)
        People(
            contributors = persons(json, "contributors"),
            contributors6Months = persons(json, "contributors_6_months"),
            contributors3Months = persons(json, "contributors_3_months"),
            supporters = persons(json, "supporters"),
            supportersTotal = json.optInt("supporters_total", 0),
        )
    } catch (e: Exception) {
        Log.w(TAG, "Failed to decode people", e)
        null
    }

    private fun persons(json: JSONObject, key: String): List<Person> {
        val array = json.optJSONArray(key) ?: return emptyList()
        val list = mutableListOf<Person>()
        for (i in 0 until array.length()) {
            // Entries that are not objects, or that have a missing or blank name, are skipped.
            val obj = array.optJSONObject(i) ?: continue
            val name = obj.optString("name").takeIf { it.isNotBlank() } ?: continue
            list += Person(
                name = name,
                url = obj.optString("url"),
                avatar = if (obj.isNull("avatar")) null else obj.optString("avatar").takeIf { it.isNotBlank() },
                mega = obj.optBoolean("mega", false),
            )
        }
        return list
    }
}

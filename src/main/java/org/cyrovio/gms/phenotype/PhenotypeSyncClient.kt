/*
 * Fetches experiment and configuration data for a list of config packages by POSTing one gzipped
 * protobuf request on behalf of an anonymous user and the device's eligible accounts. sync
 * collects an auth token per account and passes the users it can serve to buildSyncRequest. That
 * method takes a snapshot from PhenotypeDatabase and overlays device details and the stored
 * pseudonymous ID; syncInternal then sends the request and decodes the reply. Afterwards, tokens
 * the server rejected are invalidated. A pseudonymous ID returned by the server replaces the
 * stored one only if the stored one has not changed since the request was built.
 */
package org.cyrovio.gms.phenotype

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.util.Log

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.cyrovio.gms.profile.Build

class PhenotypeSyncClient(private val context: Context) {
    data class PackageInfo(val configPackageName: String, val version: Long)

    /**
     * retryDelaySeconds is the Retry-After header read as whole seconds, and is 0 when that header
     * is absent or not an integer; isSuccess needs both a 2xx code and a decoded body.
     */
    data class SyncResult(
        val response: SyncResponse?,
        val retryDelaySeconds: Int,
        val httpStatusCode: Int,
        val request: SyncRequest? = null,
        val registrationRevisions: Map<String, Long> = emptyMap(),
        val users: List<String> = emptyList(),
        val unavailableAccounts: Int = 0
    ) { val isSuccess: Boolean get() = httpStatusCode in 200..299 && response != null }

    fun sync(
        packages: List<PackageInfo>,
        reason: FetchReason,
        user: String? = null,
    ): SyncResult {
        val accountManager = AccountManager.get(context)
        // A null user means everyone: the anonymous user "" first, then each eligible account
        // name, so accounts a and b give ["", a, b]. A user of "" means anonymous only, so
        // accounts are not even listed. Any other value means just that named account.
        val allAccounts = if (user == "") emptyList() else accounts(context)
        val users = if (user == null) listOf("") + allAccounts.map(Account::name) else listOf(user)
        var missingAccounts = 0
        val authTokens = LinkedHashMap<Account, String>()
        for (name in users) {
            // The anonymous entry needs no token.
            if (name.isEmpty()) continue
            val account = allAccounts.firstOrNull { it.name == name }
            val authToken = account?.let {
                try { accountManager.blockingGetAuthToken(it, AUTH_SCOPE, false) }
                catch (_: IOException) { Log.w(TAG, "Account credential temporarily unavailable"); null }
                catch (_: AuthenticatorException) { Log.w(TAG, "Account credential unavailable"); null }
                catch (_: OperationCanceledException) { Log.w(TAG, "Account credential request canceled"); null }
            }
            // A name with no matching account, or whose token lookup threw or returned empty, is
            // counted as missing and left out of the request.
            if (authToken.isNullOrEmpty()) { missingAccounts++; continue }
            authTokens[requireNotNull(account)] = authToken
        }
        // Keeps the order of users, and the anonymous entry always survives.
        val availableUsers = users.filter { it.isEmpty() || authTokens.keys.any { account -> account.name == it } }
        // Reachable only when a specific non-empty user was asked for and no token was obtained,
        // because the other two cases always keep "".
        if (availableUsers.isEmpty()) return SyncResult(null, 0, HttpURLConnection.HTTP_UNAUTHORIZED, users = emptyList(), unavailableAccounts = missingAccounts)

        val prepared = buildSyncRequest(packages, reason, availableUsers)
        val request = prepared.request
        // Tokens are joined with "+" in account insertion order. An anonymous-only sync passes an
        // empty string, which syncInternal leaves out of the headers.
        val result = syncInternal(request, authTokens.values.joinToString("+"))
        // A 401 rejects every token sent. Otherwise failedAccounts indices are looked up by
        // position in authTokens' insertion order, and out-of-range indices are ignored.
        val invalidatedAccounts = if (result.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            authTokens.keys.toList()
        } else {
            result.response?.failedAccounts.orEmpty().mapNotNull { index -> authTokens.keys.elementAtOrNull(index) }
        }
        invalidatedAccounts.forEach { account ->
            try { accountManager.invalidateAuthToken(account.type, authTokens.getValue(account)) }
            catch (_: SecurityException) { Log.w(TAG, "Rejected account credential could not be invalidated") }
        }
        // The server result is returned with the request, the database revisions, the users
        // actually sent and the missing-account count attached.
        return result.copy(request = request, registrationRevisions = prepared.registrationRevisions, users = availableUsers, unavailableAccounts = missingAccounts)
    }

    private fun syncInternal(request: SyncRequest, authToken: String): SyncResult {
        // The endpoint can be replaced through the system property. The query carries the fetch
        // reason value, or UNSPECIFIED's value when none is set, and the apiVersion, or 0 when
        // none is set.
        val url = URL("${System.getProperty(SERVER_URL_PROPERTY) ?: PRIMARY_URL}?r=${(request.fetchReason ?: FetchReason.UNSPECIFIED).value}&c=${request.apiVersion ?: 0}")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doInput = true
        connection.doOutput = true
        connection.connectTimeout = CONNECT_TIMEOUT
        connection.readTimeout = READ_TIMEOUT
        connection.setRequestProperty("Content-Type", "application/x-protobuf")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        connection.setRequestProperty("User-Agent", String.format(USER_AGENT_FORMAT, Build.DEVICE, Build.ID))
        if (authToken.isNotEmpty()) connection.setRequestProperty("Authorization", "Bearer $authToken")
        try {
            // Closing the gzip stream through use writes the gzip trailer before the response is
            // read. I/O failures are not caught here or in sync, so they reach sync's caller after
            // the connection is disconnected in finally.
            GZIPOutputStream(connection.outputStream).use { it.write(request.encode()) }

            val code = connection.responseCode
            Log.d(TAG, "Response code: $code")
            val retryDelaySeconds = connection.getHeaderField("Retry-After")?.toIntOrNull() ?: 0

            if (code in 200..299) {
                val responseBody = connection.inputStream
                // The body is decompressed only when the server labels it gzip; otherwise it is
                // decoded as sent.
                val input = if (connection.contentEncoding?.equals("gzip", ignoreCase = true) == true) {
                    GZIPInputStream(responseBody)
                } else responseBody
                val body = input.use { SyncResponse.ADAPTER.decode(it) }
                // The request's deviceState is the ID that buildSyncRequest read. It serves as the
                // expected current value, so a concurrent change is not overwritten.
                updatePseudonymousId(request.clientInfo?.deviceState, body.deviceState)
                return SyncResult(body, retryDelaySeconds, code)
            }
            return SyncResult(null, retryDelaySeconds, code)
        } finally { connection.disconnect() }
    }

    private fun buildSyncRequest(
        packages: List<PackageInfo>,
        fetchReason: FetchReason,
        users: List<String>,
    ): PhenotypeDatabase.SyncRequestSnapshot {
        // Describes this device from the profile's Build values plus the platform SDK level and
        // ABIs.
        val syncInfo = SyncInfo.Builder()
            .syncType(4)
            .deviceConfig(PhenotypeDeviceConfig.Builder()
                .sdkVersion(android.os.Build.VERSION.SDK_INT.toLong())
                .buildType(getBuildType())
                .manufacturer(Build.MANUFACTURER)
                .model(Build.MODEL)
                .product(Build.PRODUCT)
                .brand(Build.BRAND)
                .device(Build.DEVICE)
                .hardware(Build.HARDWARE)
                .board(Build.BOARD)
                .radio(Build.RADIO)
                .bootloader(Build.BOOTLOADER)
                .fingerprint(Build.FINGERPRINT)
                .buildId(Build.ID)
                .buildDisplay(Build.DISPLAY)
                .sdkVersionStr(android.os.Build.VERSION.SDK_INT.toString())
                .abiList(android.os.Build.SUPPORTED_ABIS.joinToString(","))
                .gmsVersionCode(getGmsVersionCode())
                .playEnabled(true)
                .build())
            .build()
        // associate keeps the last version when a package name repeats.
        val prepared = PhenotypeDatabase.getInstance(context).createSyncRequest(
            packages.associate { it.configPackageName to it.version },
            users,
            fetchReason,
        )
        val request = prepared.request
        // Throws if the database snapshot has no clientInfo to extend.
        val clientInfo = requireNotNull(request.clientInfo)
        val updatedClientInfo = clientInfo.newBuilder()
            .syncInfo(syncInfo)
            .deviceState(readPseudonymousId())
            .build()
        // registrationRevisions from the snapshot pass through unchanged.
        return prepared.copy(request = request.newBuilder().clientInfo(updatedClientInfo).apiVersion(1).build())
    }

    /**
     * A stored empty string is treated the same as no ID.
     */
    private fun readPseudonymousId(): String? = context.getSharedPreferences(PSEUDONYMOUS_ID_PREFS, Context.MODE_PRIVATE)
        .getString(PSEUDONYMOUS_ID_KEY, null)
        ?.takeIf(String::isNotEmpty)

    private fun updatePseudonymousId(expectedCurrent: String?, value: String?) {
        if (value.isNullOrEmpty()) return
        // One pair of surrounding quotes is stripped for the check only, so "\"abc\"" is checked
        // as abc.
        val unquoted = if (value.length >= 2 && value.first() == '"' && value.last() == '"') value.substring(1, value.lastIndex) else value
        // Rejects any character outside the printable ASCII range '!'..'~', which excludes space,
        // as well as quote, comma, semicolon and backslash.
        if (unquoted.any { it !in '!'..'~' || it == '"' || it == ',' || it == ';' || it == '\\' }) {
            Log.w(TAG, "Ignoring invalid pseudonymous ID from server")
            return
        }

        val preferences = context.getSharedPreferences(PSEUDONYMOUS_ID_PREFS, Context.MODE_PRIVATE)
        // The read and the write happen under one lock on the preferences object, so two replies
        // in this process cannot both pass the comparison against the same old value.
        synchronized(preferences) {
            // Only overwrite if the stored ID is still the one the request was built with
            if (preferences.getString(PSEUDONYMOUS_ID_KEY, null) == expectedCurrent) {
                preferences.edit().putString(PSEUDONYMOUS_ID_KEY, value).commit()
            }
        }
    }

    /**
     * Any unrecognized build type is reported the same as "user".
     */
    private fun getBuildType(): Int = when (android.os.Build.TYPE) {
        "user" -> 1
        "userdebug" -> 2
        "eng" -> 3
        else -> 1
    }

    /**
     * The version code of this app's own package; any lookup failure yields 0.
     */
    private fun getGmsVersionCode(): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (_: Exception) { 0 }

    companion object {
        private const val AUTH_SCOPE = "oauth2:https://www.googleapis.com/auth/experimentsandconfigs"
        private const val TAG = "PhenotypeSyncClient"
        private const val PRIMARY_URL = "https://www.googleapis.com/experimentsandconfigs/v1/getExperimentsAndConfigs"
        /** A system property that, when set, replaces PRIMARY_URL, e.g. with a server on this machine. */
        const val SERVER_URL_PROPERTY = "phenotype.server.url"
        private const val PSEUDONYMOUS_ID_PREFS = "PseudonymousIdIntentService"
        private const val PSEUDONYMOUS_ID_KEY = "pseudonymousId"
        private const val USER_AGENT_FORMAT = "GoogleAuth/1.4 (%s %s); gzip"
        private const val CONNECT_TIMEOUT = 30_000
        private const val READ_TIMEOUT = 60_000

        @JvmStatic
        fun accounts(context: Context): List<Account> {
            // Which account types are allowed depends on the "cn.google" system feature, and
            // "app.revanced" is always allowed.
            val allowedTypes = linkedSetOf<String>()
            if (context.packageManager.hasSystemFeature("cn.google")) allowedTypes += "cn.google"
            else {
                allowedTypes += "com.google"
                allowedTypes += "com.google.work"
            }
            allowedTypes += "app.revanced"
            return try {
                val seen = HashSet<String>()
                // When several accounts share a name, only the first one the AccountManager lists
                // is kept. Listing accounts without permission yields an empty list.
                AccountManager.get(context).accounts
                    .filter { it.type in allowedTypes }
                    .filter { seen.add(it.name) }
            } catch (_: SecurityException) { Log.w(TAG, "Device accounts are unavailable"); emptyList() }
        }
    }
}

/*
 * Keeps locally stored experiment configuration in step with a server, reached through syncAfter,
 * syncAllPackages or syncPackages, each of which moves to the IO dispatcher and holds one mutex
 * shared by every instance. The locked helpers gather package/version pairs, send them through
 * syncClient and map a failed response to a result code. On success, processSuccessfulSync hands
 * the response to processSyncResponse, which validates it and then applies it in one SQLite
 * transaction: flag partitions, tokens, cross-logged tokens, serving versions and the last fetch
 * time. After commit it publishes shared configurations and notifies listeners. SyncStatus
 * counters are filled in along the way and zeroed if the transaction fails.
 */
package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * HeterodyneSyncer syncs experiment configurations with the server.
 */
class HeterodyneSyncer(private val context: Context) {

    companion object {
        private const val TAG = "PhenotypeService"
        /**
         * Lives in the companion, so all instances share it and at most one sync runs at a time;
         * the Mutex is not reentrant, so code running under it must call the Locked helpers, never
         * the public sync methods.
         */
        private val syncMutex = Mutex()
        
        /**
         * Codes stored in SyncResult.resultCode: PARTIAL_SUCCESS means the response was applied
         * but some accounts failed, and NO_PACKAGES means there was nothing eligible to send.
         */
        const val RESULT_SUCCESS = 0
        const val RESULT_NETWORK_ERROR = 1
        const val RESULT_SERVER_ERROR = 2
        const val RESULT_AUTH_ERROR = 3
        const val RESULT_PARTIAL_SUCCESS = 4
        const val RESULT_NO_PACKAGES = 5
    }

    /**
     * Both are lazy, so the database and client are first built on the IO thread of whichever sync
     * runs first.
     */
    private val database by lazy { PhenotypeDatabase.getInstance(context) }
    private val syncClient by lazy { PhenotypeSyncClient(context) }

    /**
     * Counters of a sync operation.
     */
    data class SyncStatus(
        var packagesToSync: Int = 0,
        var packagesSynced: Int = 0,
        var packagesFailed: Int = 0,
        var flagsWritten: Int = 0,
        var tokensWritten: Int = 0
    )

    /**
     * Result of a sync operation.
     */
    data class SyncResult(
        val resultCode: Int,
        val status: SyncStatus,
        val error: String? = null,
        val retryDelaySeconds: Int = 0
    )

    /**
     * Syncs the packages that the database reports as needing a sync after servingVersion, with no
     * user and the APPLICATION_PUSH reason. Unlike the other entry points it reports failure by
     * throwing PhenotypeException 29504 instead of returning a code, and it records the sync-after
     * marker only when the sync fully succeeds.
     */
    suspend fun syncAfter(packageName: String?, androidPackageName: String?, servingVersion: Long): Unit = withContext(Dispatchers.IO) {
        syncMutex.withLock {
            val packagesToSync = database.getSyncAfterPackages(packageName, androidPackageName, servingVersion)
            // Leaves both the lock block and withContext; withLock still releases the mutex. With
            // nothing to sync, recordSyncAfter is not called.
            if (packagesToSync.isEmpty()) return@withContext
            val result = syncPackagesLocked(packagesToSync, null, FetchReason.APPLICATION_PUSH)
            // PARTIAL_SUCCESS is not accepted here, so a sync with a failed account throws and the
            // marker stays unrecorded.
            if (result.resultCode != RESULT_SUCCESS && result.resultCode != RESULT_NO_PACKAGES) {
                throw PhenotypeException(29504, "Sync after operation failed")
            }
            // If the coroutine was cancelled while syncing, this throws before the marker is
            // written.
            currentCoroutineContext().ensureActive()
            database.recordSyncAfter(packageName, androidPackageName, servingVersion)
        }
    }

    /**
     * Syncs all configured packages with the server.
     * @return SyncResult indicating success or failure
     */
    suspend fun syncAllPackages(
        user: String? = null,
        fetchReason: FetchReason = FetchReason.PERIODIC
    ): SyncResult = withContext(Dispatchers.IO) {
        syncMutex.withLock {
            syncAllPackagesLocked(user, fetchReason)
        }
    }

    /**
     * Caller must already hold syncMutex. A failed HTTP status is mapped, for example, 401 to
     * AUTH_ERROR, 503 to SERVER_ERROR with "Server error: 503", and 404 to NETWORK_ERROR with
     * "HTTP 404"; the server's retry delay is passed through.
     */
    private suspend fun syncAllPackagesLocked(
        user: String?,
        fetchReason: FetchReason
    ): SyncResult {
        val status = SyncStatus()

        try {
            // Get all packages with their versions
            val packages = collectPackagesToSync()
            // Provisional count; processSuccessfulSync overwrites it with the per-account total.
            status.packagesToSync = packages.size

            if (packages.isEmpty()) {
                return SyncResult(
                    resultCode = RESULT_NO_PACKAGES,
                    status = status
                )
            }

            val syncResult = syncClient.sync(packages, fetchReason, user)

            if (!syncResult.isSuccess) {
                Log.e(TAG, "Configuration synchronization failed: HTTP ${syncResult.httpStatusCode}")
                return SyncResult(
                    resultCode = if (syncResult.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        RESULT_AUTH_ERROR
                    } else if (syncResult.httpStatusCode in 500 until 600) {
                        RESULT_SERVER_ERROR
                    } else {
                        RESULT_NETWORK_ERROR
                    },
                    status = status,
                    error = if (syncResult.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        "Authentication required"
                    } else if (syncResult.httpStatusCode in 500 until 600) {
                        "Server error: ${syncResult.httpStatusCode}"
                    } else {
                        "HTTP ${syncResult.httpStatusCode}"
                    },
                    retryDelaySeconds = syncResult.retryDelaySeconds
                )
            }

            val result = processSuccessfulSync(syncResult, packages.size, status)

            Log.d(TAG, "Configuration synchronization finished: synced=${status.packagesSynced}, failed=${status.packagesFailed}, flags=${status.flagsWritten}, tokens=${status.tokensWritten}")
            return result

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            Log.e(TAG, "Network error during configuration synchronization (${e.javaClass.simpleName})")
            return SyncResult(
                resultCode = RESULT_NETWORK_ERROR,
                status = status,
                error = e.message
            )
        } catch (e: Exception) {
            Log.e(TAG, "Configuration synchronization failed (${e.javaClass.simpleName})")
            return SyncResult(
                resultCode = RESULT_SERVER_ERROR,
                status = status,
                error = e.message
            )
        }
    }

    /**
     * Syncs specific packages with the server.
     * @param packageNames List of package names to sync
     * @return SyncResult indicating success or failure
     */
    suspend fun syncPackages(
        packageNames: List<String>,
        user: String? = null,
        fetchReason: FetchReason = FetchReason.APPLICATION_PUSH
    ): SyncResult = withContext(Dispatchers.IO) {
        syncMutex.withLock {
            syncPackagesLocked(packageNames, user, fetchReason)
        }
    }

    /**
     * Caller must hold syncMutex. Names with no stored version are silently dropped. Unlike
     * syncAllPackagesLocked, every non-401 HTTP failure, 5xx included, becomes NETWORK_ERROR, and
     * an IOException lands in the generic catch as SERVER_ERROR.
     */
    private suspend fun syncPackagesLocked(
        packageNames: List<String>,
        user: String?,
        fetchReason: FetchReason
    ): SyncResult {
        val status = SyncStatus()

        try {
            // Get versions for the requested packages
            val packages = packageNames.mapNotNull { pkgName ->
                val version = database.getPackageVersion(pkgName)
                if (version != null) {
                    PhenotypeSyncClient.PackageInfo(pkgName, version)
                } else {
                    null
                }
            }
            status.packagesToSync = packages.size

            if (packages.isEmpty()) {
                return SyncResult(
                    resultCode = RESULT_NO_PACKAGES,
                    status = status,
                    error = "No valid packages found"
                )
            }

            val syncResult = syncClient.sync(packages, fetchReason, user)

            if (!syncResult.isSuccess) {
                Log.e(TAG, "Requested configuration synchronization failed: HTTP ${syncResult.httpStatusCode}")
                return SyncResult(
                    resultCode = if (syncResult.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        RESULT_AUTH_ERROR
                    } else {
                        RESULT_NETWORK_ERROR
                    },
                    status = status,
                    error = "HTTP ${syncResult.httpStatusCode}",
                    retryDelaySeconds = syncResult.retryDelaySeconds
                )
            }

            val result = processSuccessfulSync(syncResult, packages.size, status)

            Log.d(TAG, "Requested configuration synchronization finished: synced=${status.packagesSynced}, failed=${status.packagesFailed}")
            return result

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Requested configuration synchronization failed (${e.javaClass.simpleName})")
            return SyncResult(
                resultCode = RESULT_SERVER_ERROR,
                status = status,
                error = e.message
            )
        }
    }

    /**
     * Turns a successful client result into a SyncResult. Example: request with 2 entries,
     * expectedPackages 2 and unavailableAccounts 1 gives packagesToSync = 2 + 2*1 = 4, and
     * afterwards 2 more failures, so the code becomes PARTIAL_SUCCESS.
     */
    private suspend fun processSuccessfulSync(
        syncResult: PhenotypeSyncClient.SyncResult,
        expectedPackages: Int,
        status: SyncStatus
    ): SyncResult {
        // Checked before any database write, so a cancellation after the network call leaves
        // stored data untouched.
        currentCoroutineContext().ensureActive()
        // Throws IllegalArgumentException if the client gave no request, and the response!! below
        // throws NullPointerException; the callers' generic catch turns either into SERVER_ERROR.
        val request = requireNotNull(syncResult.request)
        val requestedAccounts = request.packages.size + expectedPackages * syncResult.unavailableAccounts
        status.packagesToSync = requestedAccounts
        processSyncResponse(syncResult.response!!, request, syncResult.registrationRevisions, syncResult.users, status)
        status.packagesFailed += expectedPackages * syncResult.unavailableAccounts

        val resultCode = if (status.packagesFailed > 0) {
            RESULT_PARTIAL_SUCCESS
        } else {
            RESULT_SUCCESS
        }

        return SyncResult(
            resultCode = resultCode,
            status = status,
            retryDelaySeconds = syncResult.retryDelaySeconds
        )
    }

    /**
     * Reads every Packages row whose name does not match the GLOB pattern; GLOB is case-sensitive
     * and '.' in it is literal. No ORDER BY, so the list order is whatever SQLite returns.
     */
    private fun collectPackagesToSync(): List<PhenotypeSyncClient.PackageInfo> {
        val packages = mutableListOf<PhenotypeSyncClient.PackageInfo>()

        val db = database.readableDatabase
        db.query(
            "Packages",
            arrayOf("packageName", "version"),
            "packageName NOT GLOB '__internal.*'",
            null, null, null, null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val packageName = cursor.getString(0)
                val version = cursor.getLong(1)
                packages.add(PhenotypeSyncClient.PackageInfo(packageName, version))
            }
        }

        return packages
    }

    /**
     * Validates the response against the request before writing anything: every requested version
     * must be non-null, registration keys must equal the set of requested package names, and every
     * failed account must be the account index of some requested identity. A violation throws
     * IllegalArgumentException.
     */
    private fun processSyncResponse(
        response: SyncResponse,
        request: SyncRequest,
        registrationRevisions: Map<String, Long>,
        users: List<String>,
        status: SyncStatus
    ) {
        val db = database.writableDatabase
        val changedPackages = mutableSetOf<String>()
        val usersWithPendingChanges = users.filter { it.isNotEmpty() }
        val requestedVersions = request.packages.map { it.version ?: throw IllegalArgumentException("Required value was null.") }
        // Keys are (packageName, version, accountIndex) triples; on duplicate identities
        // associateBy keeps the last entry.
        val requestedByIdentity = requestedVersions.associateBy { identity(it) }
        require(registrationRevisions.keys == requestedByIdentity.values.map { it.packageName ?: throw IllegalArgumentException("Required value was null.") }.toSet()) {
            "Missing request registrations"
        }
        val visitedIdentities = mutableSetOf<Triple<String?, Long?, Int>>()
        val failedAccounts = response.failedAccounts.toSet()
        require(failedAccounts.all { account -> requestedByIdentity.keys.any { it.third == account } }) {
            "Unrequested failed account"
        }

        try {
            db.beginTransaction()
            // Checked inside the transaction, so a failure here rolls back the request tag update
            // and everything after it.
            database.checkSyncRegistrations(registrationRevisions)
            database.updateRequestTag(db, users, response.bytesTag)
            // Each response package must match a requested identity and appear only once; an
            // unrequested or duplicate entry throws and rolls back the whole transaction.
            response.configPackages.forEach { configPackage ->
                val version = configPackage.version ?: throw IllegalArgumentException("Missing package version")
                val identity = identity(version)
                require(identity in requestedByIdentity) { "Unrequested configuration package" }
                require(visitedIdentities.add(identity)) { "Duplicate configuration response" }
                val user = userFor(users, usersWithPendingChanges, version)
                if (processConfigPackage(db, response, configPackage, user, status)) {
                    changedPackages.add(version.packageName ?: throw IllegalArgumentException("Required value was null."))
                }
            }

            // Every requested identity outside a failed account counts as synced, even if the
            // response had no package for it.
            requestedByIdentity.forEach { (identity, version) ->
                if (identity.third in failedAccounts) {
                    status.packagesFailed++
                    return@forEach
                }
                // For a requested identity the response skipped, uncommitted ExperimentTokens rows
                // get the server timestamp (0 if absent) as their servingVersion.
                if (identity !in visitedIdentities) {
                    val servingVersionValues = ContentValues().apply {
                        put("servingVersion", response.serverTimestamp ?: 0L)
                    }
                    db.update(
                        "ExperimentTokens",
                        servingVersionValues,
                        "packageName = ? AND version = ? AND user = ? AND isCommitted = 0",
                        arrayOf(version.packageName ?: throw IllegalArgumentException("Required value was null."), version.version.toString(), userFor(users, usersWithPendingChanges, version))
                    )
                }
                database.markPackageSyncedDirect(db, version.packageName ?: throw IllegalArgumentException("Required value was null."), version.version ?: throw IllegalArgumentException("Required value was null."))
                status.packagesSynced++
            }

            // Replaces the single last_sync row with the server timestamp, 0 when absent.
            db.insertWithOnConflict(
                "LastFetch",
                null,
                ContentValues().apply { put("key", "last_sync"); put("timestamp", response.serverTimestamp ?: 0L) },
                SQLiteDatabase.CONFLICT_REPLACE
            )
            // setTransactionSuccessful is reached only after every write above, so any throw rolls
            // all of them back.
            database.pruneHistory(db)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // Zeroed so the caller never reports counts for writes that were rolled back;
            // packagesToSync is kept.
            status.packagesSynced = 0
            status.packagesFailed = 0
            status.flagsWritten = 0
            status.tokensWritten = 0
            throw e
        } finally {
            db.endTransaction()
        }
        // Computed after commit, combining packages changed in this response with any the database
        // still reports as pending.
        val pendingPackages = changedPackages + database.getPendingUpdatePackages()
        try {
            // Publishes only identities whose account did not fail, each paired with its resolved
            // user.
            database.publishSharedConfigurations(
                context,
                requestedByIdentity.values
                    .filter { identity(it).third !in failedAccounts }
                    .map { (it.packageName ?: throw IllegalArgumentException("Required value was null.")) to userFor(users, usersWithPendingChanges, it) },
                response.serverTimestamp ?: 0L
            )
        } finally {
            // In finally, so listeners hear of the changes even if publishing throws.
            PhenotypeListeners.notifyChanges(context, pendingPackages)
        }
    }

    /**
     * Package without signature info is treated as account index 0.
     */
    private fun identity(version: PackageVersion) =
        Triple(version.packageName, version.version, version.signatureInfo?.accountIndex ?: 0)

    /**
     * Maps an account index to a user name. Example: users ["", "a", "b"] gives non-empty ["a",
     * "b"], so 0 is "a", 1 is "b" and -1 is "". With users ["a"], -1 fails the require and throws.
     */
    private fun userFor(users: List<String>, nonEmptyUsers: List<String>, pkg: PackageVersion): String {
        val index = pkg.signatureInfo?.accountIndex ?: 0
        if (index == -1 && "" in users) return ""
        require(index in nonEmptyUsers.indices) { "Unrequested response account" }
        return nonEmptyUsers[index]
    }

    /**
     * Applies one response package for one user and returns whether anything was written. Type-2
     * partitions are cleared, partitions with a new non-empty tag get their tag and flags
     * rewritten, tokens and cross-logged tokens are merged, and the ExperimentTokens row is always
     * rewritten.
     */
    private fun processConfigPackage(
        db: SQLiteDatabase,
        response: SyncResponse,
        pkg: ConfigPackage,
        user: String,
        status: SyncStatus
    ): Boolean {
        val version = pkg.version ?: throw IllegalArgumentException("Missing package version")
        val pkgName = version.packageName ?: throw IllegalArgumentException("Missing package name")
        val ver = version.version ?: throw IllegalArgumentException("Missing version")
        if (ver < 0) throw IllegalArgumentException("Invalid package version")
        var changed = false

        // Runs as its own pass before the write loop, so deletions for type-2 partitions happen
        // before any other partition is written. Partition id is the tag's ordinal, or 0 with no
        // tag.
        pkg.flagPartitions.filter { it.partitionType == 2 }.forEach { part ->
            val partitionId = part.tag?.ordinal ?: 0L
            val deleted = database.deleteUncommittedFlagsByPartition(db, pkgName, ver, user, partitionId)
            val tagsDeleted = db.delete("ApplicationTags",
                "packageName = ? AND version = ? AND user = ? AND partitionId = ?",
                arrayOf(pkgName, ver.toString(), user, partitionId.toString()))
            if (deleted > 0 || tagsDeleted > 0) {
                changed = true
            }
        }

        pkg.flagPartitions.forEach { part ->
            val partitionId = part.tag?.ordinal ?: 0L
            if (part.partitionType == 2) return@forEach
            // A partition with a missing or empty tag is skipped, so its flags are not written.
            val tag = part.tag?.tag?.toByteArray()?.takeIf { it.isNotEmpty() }
            if (tag != null) {
                val existing = db.query(
                    "ApplicationTags", arrayOf("tag"),
                    "packageName = ? AND version = ? AND user = ? AND partitionId = ?",
                    arrayOf(pkgName, ver.toString(), user, partitionId.toString()),
                    null, null, null
                ).use { c -> if (c.moveToFirst()) c.getBlob(0) else null }
                // A null existing tag never equals the new one, so a first-time partition is
                // written; an unchanged tag leaves its flags as stored.
                if (!tag.contentEquals(existing)) {
                    val cv = ContentValues().apply {
                        put("packageName", pkgName); put("version", ver); put("user", user)
                        put("partitionId", partitionId); put("tag", tag)
                    }
                    if (db.insertWithOnConflict("ApplicationTags", null, cv,
                            SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                        throw IllegalStateException("Partition tag write failed")
                    }
                    // clean up stale uncommitted flags for this tag+partition, then write fresh
                    database.deleteUncommittedFlagsByPartition(db, pkgName, ver, user, partitionId)
                    part.flags.forEach { flag ->
                        if (writeFlag(db, pkgName, ver, user, flag, partitionId)) {
                            status.flagsWritten++
                        }
                    }
                    changed = true
                }
            }
        }

        val previous = database.getExperimentToken(pkgName, ver, user)
        // If the response carries any token field, all three come from the response (missing ones
        // become empty or null); otherwise the previous row's values are kept.
        val tokenSet = pkg.experimentToken != null || pkg.serverToken != null || pkg.tokensTag != null
        val experimentToken = if (tokenSet) (pkg.experimentToken?.toByteArray() ?: ByteArray(0)) else previous?.experimentToken ?: ByteArray(0)
        val serverToken = if (tokenSet) (pkg.serverToken ?: "") else previous?.serverToken ?: ""
        val tokensTag = if (tokenSet) pkg.tokensTag?.toByteArray()?.takeIf { it.isNotEmpty() } else previous?.tokensTag
        // True only when the response sets tokens and they differ from the previous row, or there
        // is no previous row; two null tags count as equal.
        val hasPendingTokens = tokenSet && (previous == null ||
            !experimentToken.contentEquals(previous.experimentToken) ||
            serverToken != previous.serverToken ||
            !(tokensTag?.contentEquals(previous.tokensTag) ?: (previous.tokensTag == null)))
        // Changed tokens clear this user's uncommitted cross-logged tokens for this package before
        // the new ones are inserted.
        if (hasPendingTokens) {
            db.delete("CrossLoggedExperimentTokens",
                "fromUser = ? AND toPackageName = ? AND toVersion = ? AND isCommitted = 0",
                arrayOf(user, pkgName, ver.toString()))
        }
        // Whether anything was written for this package; the config hash only follows partition changes
        var updated = hasPendingTokens || changed
        pkg.crossLoggedTokens.forEach { token ->
            val fromName = token.sourceVersion?.packageName.orEmpty()
            val fromVersion = token.sourceVersion?.version ?: 0L
            // A null type or one outside 0..4 is stored as provenance 0.
            val provenance = token.type?.takeIf { it in 0..4 } ?: 0
            val tokenValue = token.token
            // When tokens are unchanged, an identical uncommitted cross-logged token already
            // present is skipped; the stored blob is compared through SQLite hex() against the
            // upper-cased argument.
            if (!hasPendingTokens && db.query("CrossLoggedExperimentTokens", arrayOf("1"),
                    "fromPackageName = ? AND fromVersion = ? AND fromUser = ? AND toPackageName = ? AND toVersion = ? " +
                        "AND isCommitted = 0 AND provenance = ? AND hex(token) = upper(?)",
                    arrayOf(fromName, fromVersion.toString(), user, pkgName, ver.toString(), provenance.toString(), tokenValue?.hex() ?: ""),
                    null, null, null, "1").use { it.moveToFirst() }) {
                return@forEach
            }
            db.insertOrThrow("CrossLoggedExperimentTokens", null, ContentValues().apply {
                put("fromPackageName", fromName)
                put("fromVersion", fromVersion)
                put("fromUser", user)
                put("toPackageName", pkgName)
                put("toVersion", ver)
                put("isCommitted", 0)
                put("token", tokenValue?.toByteArray() ?: ByteArray(0))
                put("provenance", provenance)
            })
            updated = true
        }
        // The config hash is recomputed only when a partition changed; otherwise the previous hash
        // is kept, or "0" without a previous row.
        val configHash = if (changed) partitionHash(pkg).toString() else previous?.configHash ?: "0"
        // Package serving version wins over the server timestamp, which wins over 0.
        val servingVersion = pkg.servingVersion ?: response.serverTimestamp ?: 0L
        // Written for every processed package, so tokensWritten counts packages, not token
        // changes; the change counter moves only when something was updated.
        database.insertExperimentTokenDirect(db, pkgName, ver, user,
            experimentToken, serverToken, servingVersion, 0, configHash, tokensTag, updated)
        status.tokensWritten++
        if (updated) database.incrementChangeCount(db, pkgName)
        return updated
    }

    /**
     * Order-dependent hash over partition ids and tag bytes. Example: one partition, ordinal 5,
     * tag bytes [1, 2]: partHash 5, then 5*31+1 = 156, then 156*31+2 = 4838, and h = (0*17) xor
     * 4838 = 4838. Bytes are signed, and the id's high 32 bits are folded in by xor.
     */
    private fun partitionHash(pkg: ConfigPackage): Int {
        var h = 0
        pkg.flagPartitions.forEach { part ->
            val pid = part.tag?.ordinal ?: 0L
            var partHash = (pid xor (pid ushr 32)).toInt()
            (part.tag?.tag?.toByteArray() ?: ByteArray(0)).forEach { partHash = partHash * 31 + it }
            h = h * 17 xor partHash
        }
        return h
    }

    /**
     * Value types 1 to 5 select the int, bool, float, string or extension column. A null or
     * out-of-range type writes nothing and returns false, so it is not counted in flagsWritten. A
     * missing value for the chosen type is stored as 0, false, "" or empty bytes, and flagType is
     * always 0.
     */
    private fun writeFlag(
        db: SQLiteDatabase,
        packageName: String,
        version: Long,
        user: String,
        flag: FlagValue,
        partitionId: Long
    ): Boolean {
        val valueType = flag.valueType ?: return false
        if (valueType !in 1..5) return false

        database.insertFlagDirect(
            db = db,
            packageName = packageName,
            version = version,
            name = flag.name ?: "",
            flagType = 0,
            intVal = if (valueType == 1) flag.intValue ?: 0L else null,
            boolVal = if (valueType == 2) flag.boolValue ?: false else null,
            floatVal = if (valueType == 3) flag.floatValue ?: 0.0 else null,
            stringVal = if (valueType == 4) flag.stringValue ?: "" else null,
            extensionVal = if (valueType == 5) flag.extensionValue?.data_?.toByteArray() ?: ByteArray(0) else null,
            partitionId = partitionId,
            user = user
        )
        return true
    }
}

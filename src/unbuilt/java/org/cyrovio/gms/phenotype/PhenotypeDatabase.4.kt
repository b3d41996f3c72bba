package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.IOException

class PhenotypeDatabase : SQLiteOpenHelper {
    /**
     * Holds per-package revision numbers and is only touched while synchronized on this instance.
     */
    private class SyncRegistrations {
        var nextRevision = 0L
        val revisions = mutableMapOf<String, Long>()
    }

    private val syncRegistrations = SyncRegistrations()

    fun setDogfoodsToken(token: ByteArray?) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Returning here ends the transaction unmarked, so an unchanged token writes nothing
            // and keeps existing revisions.
            if (dogfoodsToken.contentEquals(token)) return
            db.replaceOrThrow("DogfoodsToken", null, ContentValues().apply {
                put("key", 0)
                put("token", token)
            })
            invalidateSyncRegistrations()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun createSyncRequest(
        packageVersions: Map<String, Long>,
        users: List<String>,
        reason: FetchReason,
    ): SyncRequestSnapshot {
        class RequestRegistration(
            val version: PackageVersion,
            val params: ByteString?,
            val heterodyne: ByteString?,
            val runtime: ByteString?,
        )

        // Users must be non-empty and distinct; an empty string counts as a user and is the only
        // one given signature index -1.
        require(users.isNotEmpty() && users.distinct().size == users.size) { "Invalid request accounts" }
        val db = readableDatabase
        db.beginTransaction()
        try {
            // Only named users are indexed, so with users ["", "a", "b"] "a" gets 0, "b" gets 1
            // and "" gets -1.
            val userIds = users.filter(String::isNotEmpty)
            // Packages with the "__internal." prefix are left out of the requests and get no
            // revision.
            val rows = packageVersions.keys.filterNot { it.startsWith("__internal.") }
            val registrationRows = mutableMapOf<String, RequestRegistration>()
            val packageTags = mutableMapOf<ConfigurationKey, MutableList<PartitionTag>>()
            val tokenRows = mutableMapOf<ConfigurationKey, ByteString>()
            // Chunks of 400 keep each joined query at no more than 800 bound arguments (package
            // chunk plus user chunk), so long package or user lists never exceed SQLite's limit on
            // host parameters.
            rows.chunked(400).forEach { packageChunk ->
                val packagePlaceholders = packageChunk.joinToString(",") { "?" }
                db.query(
                    "Packages",
                    arrayOf("packageName", "version", "androidPackageName", "params", "dynamicParams", "baselineCl", "heterodyneInfo", "runtimeProperties"),
                    "packageName IN ($packagePlaceholders)",
                    packageChunk.toTypedArray(),
                    null, null, null,
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val packageName = cursor.getString(0)
                        val version = cursor.getLong(1)
                        // A stored version that differs from the caller's throws, which aborts the
                        // whole snapshot rather than mixing versions.
                        checkNotNull(packageVersions[packageName]?.takeIf { it == version }) {
                            "Registration changed before sync"
                        }
                        val params = cursor.getBlob(3)?.toByteString()
                        val dynamicParams = cursor.getBlob(4)?.toByteString()
                        val heterodyneParams = cursor.getBlob(6)?.toByteString()
                        val runtimeProperties = cursor.getBlob(7)?.toByteString()
                        registrationRows[packageName] = RequestRegistration(
                            version = PackageVersion(
                                packageName = packageName,
                                versionCode = version,
                                baselineCl = cursor.getLong(5),
                                targetGooglePackageName = resolveTargetGooglePackage(cursor.getString(2)),
                            ),
                            // Dynamic params are only sent when there are no runtime properties
                            params = if (runtimeProperties != null || dynamicParams == null) params else dynamicParams,
                            heterodyne = heterodyneParams,
                            runtime = runtimeProperties,
                        )
                    }
                }
                // Every requested package in this chunk must have a row; one that vanished throws,
                // which also makes getValue below safe.
                check(packageChunk.all(registrationRows::containsKey)) { "Registration changed before sync" }
                users.chunked(400).forEach { userChunk ->
                    val userPlaceholders = userChunk.joinToString(",") { "?" }
                    val arguments = packageChunk + userChunk
                    val selection = "p.packageName IN ($packagePlaceholders) AND t.user IN ($userPlaceholders)"
                    // Ordering by partitionId gives each key its tags in ascending partition
                    // order, because a key's rows all fall in one package chunk and one user
                    // chunk.
                    db.query(
                        "ApplicationTags t INNER JOIN Packages p ON t.packageName = p.packageName AND t.version = p.version",
                        arrayOf(
                            "t.packageName", "t.version", "t.user", "t.partitionId", "t.tag",
                        ),
                        selection,
                        arguments.toTypedArray(),
                        null, null, "t.partitionId",
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            packageTags.getOrPut(
                                ConfigurationKey(cursor.getString(0), cursor.getLong(1), cursor.getString(2)),
                            ) { mutableListOf() }.add(
                                PartitionTag(
                                    partitionId = cursor.getLong(3),
                                    bytesTag = cursor.getBlob(4).toByteString(),
                                ),
                            )
                        }
                    }
                    db.query(
                        "ExperimentTokens t INNER JOIN Packages p ON t.packageName = p.packageName AND t.version = p.version",
                        arrayOf("t.packageName", "t.version", "t.user", "t.tokensTag"),
                        "$selection AND t.isCommitted = 0",
                        arguments.toTypedArray(),
                        null, null, null,
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            // Rows with a null tokensTag are skipped, so that key sends no
                            // experiment tokens.
                            if (!cursor.isNull(3)) {
                                tokenRows[ConfigurationKey(cursor.getString(0), cursor.getLong(1), cursor.getString(2))] =
                                    cursor.getBlob(3).toByteString()
                            }
                        }
                    }
                }
            }
            val packageRequests = rows.flatMap { packageName ->
                val registration = registrationRows.getValue(packageName)
                users.map { user ->
                    val key = ConfigurationKey(packageName, packageVersions.getValue(packageName), user)
                    PackageRequest(
                        version = registration.version.copy(
                            signatureInfo = SignatureInfo(
                                if (user.isEmpty()) -1 else userIds.indexOf(user),
                            ),
                        ),
                        params = registration.params,
                        partitionTags = packageTags[key].orEmpty(),
                        experimentTokens = tokenRows[key],
                        heterodyneInfo = registration.heterodyne,
                        runtimeProperties = registration.runtime,
                    )
                }
            }
            val androidRows = mutableMapOf<String, AppWideProperties>()
            db.query(
                "AppWideProperties",
                arrayOf("androidPackageName", "properties"),
                "properties IS NOT NULL",
                null,
                null,
                null,
                "androidPackageName",
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // A row that fails to decode is logged and left out, and the remaining rows
                    // are still read.
                    try {
                        androidRows[cursor.getString(0)] = AppWideProperties(
                            properties = AppWideProperties.ADAPTER.decode(cursor.getBlob(1)).properties ?: ByteString.EMPTY,
                        )
                    } catch (e: IOException) {
                        Log.w("PhenotypeService", "Ignoring malformed application-wide properties")
                    }
                }
            }
            // Several users share the "ALL_USERS" tag, and a lone user reads its own row; a
            // missing row or null tag gives an empty tag.
            val requestTag = db.query(
                "RequestTags",
                arrayOf("bytesTag"),
                "user = ?",
                arrayOf(if (users.size > 1) "ALL_USERS" else users.single()),
                null, null, null,
            ).use { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getBlob(0).toByteString() else ByteString.EMPTY }
            return SyncRequestSnapshot(
                syncRequest = SyncRequest(
                    clientInfo = ClientInfo(
                        numAccounts = if (users.size == 1) userIds.size.toLong() else null,
                        dogfoodsToken = dogfoodsToken?.toByteString() ?: ByteString.EMPTY,
                    ),
                    packageRequests = packageRequests,
                    fetchBytesTag = requestTag,
                    fetchReason = reason,
                    androidPackageRequests = androidRows,
                ),
                packageRevisions = synchronized(syncRegistrations) {
                    // A package keeps its revision until registrations are invalidated; a new one
                    // takes the next number, so with nextRevision at 5 it gets 6.
                    rows.associateWith { packageName ->
                        syncRegistrations.revisions.getOrPut(packageName) { ++syncRegistrations.nextRevision }
                    }
                },
            )
        } finally {
            // Nothing is ever marked successful here; the transaction only gives all the queries
            // above one view of the data.
            db.endTransaction()
        }
    }

}

package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.FlagOverride

/**
 * Schema version 7 is passed to SQLiteOpenHelper. The file name defaults to "phenotype.db", and
 * another name gives a separate store.
 */
internal class PhenotypeDatabase(
    context: Context,
    private val dbName: String = "phenotype.db"
) : SQLiteOpenHelper(context, dbName, null, 7) {

    fun listFlagOverrides(
        packageName: String?,
        user: String?,
        name: String?,
        pendingOnly: Boolean
    ): List<FlagOverride> {
        // A trailing "*" is rejected with 29500 rather than treated as a literal character, so
        // such a name can never match a row.
        if (name != null && name.endsWith("*")) {
            throw PhenotypeException(29500, "Prefix searches are no longer supported")
        }

        val constraints = ArrayList<String>()
        val args = ArrayList<String>()
        // A null filter adds no constraint for that column. Arguments are appended in the same
        // order as their "?" placeholders.
        listOf("packageName" to packageName, "user" to user, "name" to name).forEach { (column, value) ->
            if (value != null) {
                constraints.add("$column = ?")
                args.add(value)
            }
        }

        // This is a literal condition, so it adds no argument.
        if (pendingOnly) {
            constraints.add("committed = 0")
        }

        // With no filters the selection is null and every row is returned. The ordering puts a
        // pending row (committed = 0) before the committed row with the same key.
        return readableDatabase.query(
            "FlagOverrides",
            arrayOf("flagType", "name", "intVal", "boolVal", "floatVal", "stringVal", "extensionVal", "packageName", "user", "committed"),
            if (constraints.isEmpty()) null else constraints.joinToString(" AND "),
            args.toTypedArray(),
            null,
            null,
            "packageName, user, name, committed"
        ).use { cursor ->
            val result = ArrayList<FlagOverride>()
            while (cursor.moveToNext()) {
                // One row with no readable value fails the whole listing rather than being
                // skipped.
                val flag = parseFlagFromCursor(cursor) ?: throw IllegalStateException("Override has no value")
                // Indexes 7 to 9 follow the projection order above: packageName, user, committed.
                result.add(
                    FlagOverride(
                        cursor.getString(7),
                        cursor.getString(8),
                        flag,
                        cursor.getInt(9) != 0
                    )
                )
            }
            result
        }
    }

    /**
     * This only removes pending overrides; committed ones are never touched here. All deletes and
     * bookkeeping run in one transaction, so a failure undoes all of them.
     */
    fun deleteFlagOverrides(packageName: String?, user: String?, name: String?): List<FlagOverride> {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val overrides = listFlagOverrides(packageName, user, name, true)
            overrides.forEach { override ->
                db.delete(
                    "FlagOverrides",
                    "packageName = ? AND user = ? AND name = ? AND committed = 0",
                    arrayOf(override.packageName, override.user, override.flag.name)
                )
            }
            // The change count is raised once per affected package. This makes earlier non-phixit
            // snapshot tokens for that package fail the changeCount check in commitConfiguration.
            // An empty match writes nothing.
            overrides.map { it.packageName }.distinct().forEach { incrementChangeCount(db, it) }
            overrides.map { it.packageName to it.user }.distinct().forEach { recordOverrideStates(db, it.first, it.second) }
            db.setTransactionSuccessful()
            return overrides
        } finally {
            db.endTransaction()
        }
    }

    /**
     * This picks the highest pending token version not above the registered package version, or
     * the package version if there is none. Example: package version 5 with pending tokens at 3
     * and 7 selects 3. An unregistered package throws 29503.
     */
    private fun pendingVersionAndToken(packageName: String, user: String): Pair<Long, TokenInfo?> {
        return readableDatabase.rawQuery(
            """
            SELECT selected.version, token.packageName, token.experimentToken,
                   token.serverToken, token.servingVersion, token.configHash, token.tokensTag
            FROM (
                SELECT packages.packageName,
                       COALESCE((
                           SELECT MAX(pending.version)
                           FROM ExperimentTokens pending
                           WHERE pending.packageName = packages.packageName
                             AND pending.user = ?
                             AND pending.isCommitted = 0
                             AND pending.version <= packages.version
                       ), packages.version) AS version
                FROM Packages packages
                WHERE packages.packageName = ?
            ) selected
            LEFT JOIN ExperimentTokens token
              ON token.packageName = selected.packageName
             AND token.version = selected.version
             AND token.user = ?
             AND token.isCommitted = 0
            """.trimIndent(),
            arrayOf(user, packageName, user)
        ).use { cursor ->
            if (!cursor.moveToFirst()) throw PhenotypeException(29503, "Package not registered")
            // A null token.packageName means the left join found no pending token for that
            // version, so no TokenInfo is built.
            cursor.getLong(0) to if (cursor.isNull(1)) null else TokenInfo(
                if (cursor.isNull(2)) null else cursor.getBlob(2),
                cursor.getString(3).orEmpty(),
                cursor.getLong(4),
                cursor.getString(5).orEmpty(),
                if (cursor.isNull(6)) null else cursor.getBlob(6)
            )
        }
    }

    /**
     * This returns null when the package has no ApplicationStates row, and "" when a row exists
     * but no committed token hash does.
     */
    private fun committedConfigHash(packageName: String): String? {
        return readableDatabase.rawQuery(
            """
            SELECT COALESCE(token.configHash, '')
            FROM ApplicationStates application
            LEFT JOIN ExperimentTokens token
              ON token.packageName = application.packageName
             AND token.version = application.version
             AND token.user = application.user
             AND token.isCommitted = 1
            WHERE application.packageName = ?
            LIMIT 1
            """.trimIndent(),
            arrayOf(packageName)
        ).use { cursor -> if (cursor.moveToFirst()) cursor.getString(0).orEmpty() else null }
    }

    private fun snapshotMetadata(
        packageName: String,
        user: String,
        currentVersion: Long,
        currentConfigHash: String,
        baseSnapshotToken: String?,
        hasOverrides: Boolean
    ): SnapshotMetadata {
        // The "(SELECT 1)" seed guarantees one row even when every join misses. The arguments
        // follow placeholder order: application, latest state (package, user, version), committed
        // state, change count.
        return readableDatabase.rawQuery(
            """
            SELECT CASE WHEN application.packageName IS NULL THEN NULL
                        ELSE COALESCE(committedToken.configHash, '') END,
                   latest.stateId, latest.configHash,
                   committedState.stateId, COALESCE(changes.count, 0)
            FROM (SELECT 1) seed
            LEFT JOIN ApplicationStates application
              ON application.rowid = (
                  SELECT rowid FROM ApplicationStates WHERE packageName = ? LIMIT 1
              )
            LEFT JOIN ExperimentTokens committedToken
              ON committedToken.packageName = application.packageName
             AND committedToken.version = application.version
             AND committedToken.user = application.user
             AND committedToken.isCommitted = 1
            LEFT JOIN ExperimentStates latest
              ON latest.stateId = (
                  SELECT MAX(stateId) FROM ExperimentStates
                  WHERE packageName = ? AND user = ? AND version = ?
              )
            LEFT JOIN ExperimentStates committedState
              ON committedState.stateId = (
                  SELECT MAX(stateId) FROM ExperimentStates
                  WHERE packageName = ? AND committed = 1
              )
            LEFT JOIN ChangeCounts changes ON changes.packageName = ?
            LIMIT 1
            """.trimIndent(),
            arrayOf(
                packageName,
                packageName,
                user,
                currentVersion.toString(),
                packageName,
                packageName
            )
        ).use { cursor ->
            if (!cursor.moveToFirst()) throw IllegalStateException("Snapshot state query returned no row")
            // Null means no committed application state. "" means a state exists without a
            // committed token hash.
            val baseHash = if (cursor.isNull(0)) null else cursor.getString(0).orEmpty()
            // -1 stands for "no experiment state" in both ids and in the encoded token.
            val latestStateId = if (cursor.isNull(1)) -1L else cursor.getLong(1)
            val committedStateId = if (cursor.isNull(3)) -1L else cursor.getLong(3)
            val parsedBase = SnapshotTokenInfo.parse(baseSnapshotToken, checkExpired = true)
            // A delta needs no overrides, an unexpired base token for this same package, and an
            // unchanged base. With experiment states, the base must be a phixit token pointing at
            // the currently committed state. Without them, its config hash must equal the
            // committed hash.
            val isDelta = !hasOverrides &&
                parsedBase != null &&
                parsedBase.source == packageName &&
                parsedBase.target == packageName &&
                (
                    if (latestStateId != -1L) {
                        parsedBase.isPhixitToken &&
                            committedStateId != -1L &&
                            parsedBase.experimentStateToCommit == committedStateId
                    } else {
                        baseHash != null && parsedBase.configHash == baseHash
                    }
                    )
            val changeCount = cursor.getLong(4)
            // A token carries the latest state's hash whenever a state exists for this version.
            // Otherwise it carries the caller's hash.
            val snapshotToken = SnapshotTokenInfo(
                user = user,
                source = packageName,
                version = currentVersion,
                changeCount = changeCount,
                configHash = if (latestStateId == -1L) currentConfigHash else cursor.getString(2).orEmpty(),
                target = packageName,
                committedConfigHash = baseHash.orEmpty(),
                isDelta = isDelta,
                experimentStateToCommit = latestStateId,
                committedExperimentState = committedStateId,
                latestExperimentState = latestStateId,
                isPhixitToken = latestStateId != -1L
            ).encode()
            SnapshotMetadata(snapshotToken, isDelta)
        }
    }

    /**
     * Every step shares one transaction, so any throw leaves the database unchanged. The committed
     * package name is returned.
     */
    fun commitConfiguration(snapshotToken: String): String {
        val db = writableDatabase
        var token = snapshotToken
        var target: String
        db.beginTransaction()
        try {
            if (token.startsWith("CURRENT:")) {
                // The limit of 3 keeps any further colons inside the package part. Example:
                // "CURRENT:u:com.a" gives user "u" and package "com.a". An empty user is accepted.
                val parts = token.split(':', limit = 3)
                // Invariant: CURRENT snapshots are generated as CURRENT:<user>:<package>.
                if (parts.size != 3 || parts[2].isEmpty()) throw PhenotypeException(29500, "Invalid snapshot token")
                if (!packageExists(parts[2])) throw PhenotypeException(29503, "Package not registered")
                token = getConfigurationSnapshot(parts[2], parts[1]).snapshotToken
            }

            var info = SnapshotTokenInfo.parse(token, checkExpired = true)
                ?: throw PhenotypeException(29500, "Invalid snapshot token")
            // Only snapshots whose source and target are the same package can be committed.
            if (info.source.isEmpty() || info.source != info.target) {
                throw PhenotypeException(29500, "Invalid snapshot target")
            }
            if (!packageExists(info.target)) throw PhenotypeException(29503, "Package not registered")

            // Staleness is judged against the pending token version, which can be lower than the
            // registered package version.
            val currentVersion = pendingVersionAndToken(info.target, info.user).first
            run {
                if (info.isPhixitToken) {
                    // Phixit tokens are checked against experiment states (29542, 29543, 29539).
                    // Other tokens are checked against the version and change count (29501).
                    if (info.version != currentVersion) {
                        throw PhenotypeException(29542, "Snapshot version is no longer current")
                    }
                    val snapshotState = experimentState(info.target, info.user, info.experimentStateToCommit)
                        ?: throw PhenotypeException(29543, "Snapshot state is no longer available")
                    val latestState = latestExperimentState(info.target, info.user, currentVersion)
                    // The snapshot state must be the latest experiment state of the current version.
                    if (snapshotState.version != info.version ||
                        latestState == null ||
                        latestState.id != info.latestExperimentState ||
                        snapshotState.id != latestState.id
                    ) {
                        throw PhenotypeException(29542, "A newer snapshot is available")
                    }
                    if (info.isDelta) {
                        val committedState = committedExperimentState(info.target)
                            ?: throw PhenotypeException(29539, "Committed snapshot base changed")
                        if (committedState.id != info.committedExperimentState) {
                            throw PhenotypeException(29539, "Committed snapshot base changed")
                        }
                    }
                    // The hash that gets committed comes from the stored state, not from the
                    // token.
                    info = info.copy(configHash = snapshotState.configHash)
                } else {
                    if (info.version != currentVersion || info.changeCount != getChangeCount(info.target)) {
                        throw PhenotypeException(29501, "Stale snapshot token")
                    }
                    if (info.isDelta) {
                        val committedHash = committedConfigHash(info.target).orEmpty()
                        if (info.committedConfigHash != committedHash) {
                            throw PhenotypeException(29501, "Stale snapshot token")
                        }
                    }
                }
            }
            target = info.target

            // Read before the committed rows below are deleted.
            val newOverrides = getFlagOverrides(info.target, info.user)
            // All committed flags of the package are dropped for every user. Then pending flags of
            // this version for this user and for the shared user '' are copied as committed.
            db.delete("Flags", "packageName = ? AND committed = 1", arrayOf(info.target))
            db.execSQL(
                """
                INSERT OR REPLACE INTO Flags (packageName, version, flagType, partitionId,
                    user, name, intVal, boolVal, floatVal, stringVal, extensionVal, committed)
                SELECT packageName, version, flagType, partitionId,
                    user, name, intVal, boolVal, floatVal, stringVal, extensionVal, 1
                FROM Flags WHERE packageName = ? AND version = ? AND (user = ? OR user = '') AND committed = 0
                """.trimIndent(),
                arrayOf(info.target, info.version.toString(), info.user)
            )
            db.delete("FlagOverrides", "packageName = ? AND committed = 1", arrayOf(info.target))
            newOverrides.forEach { override ->
                val id = db.insertWithOnConflict(
                    "FlagOverrides",
                    null,
                    overrideValues(info.target, info.user, override, 1),
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                // A -1 result means the insert failed. Throwing here rolls back the whole commit.
                if (id == -1L) throw IllegalStateException("Committed override write failed")
            }

            // Tokens are promoted only when there are no overrides. Otherwise the previously
            // committed tokens stay in place.
            if (newOverrides.isEmpty()) {
                db.delete(
                    "CrossLoggedExperimentTokens",
                    "fromPackageName = ? AND isCommitted = 1",
                    arrayOf(info.target)
                )
                db.execSQL(
                    """
                    INSERT INTO CrossLoggedExperimentTokens (fromPackageName, fromVersion, fromUser, toPackageName,
                        toVersion, isCommitted, token, provenance)
                    SELECT fromPackageName, fromVersion, fromUser, toPackageName, toVersion, 1, token, provenance
                    FROM CrossLoggedExperimentTokens WHERE fromPackageName = ? AND fromVersion = ? AND (fromUser = ? OR fromUser = '') AND isCommitted = 0
                    """.trimIndent(),
                    arrayOf(info.target, info.version.toString(), info.user)
                )
                db.delete("ExperimentTokens", "packageName = ? AND isCommitted = 1", arrayOf(info.target))
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO ExperimentTokens (packageName, version, user, isCommitted,
                        experimentToken, serverToken, configHash, servingVersion, tokensTag, flagsHash)
                    SELECT packageName, version, user, 1,
                        experimentToken, serverToken, configHash, servingVersion, tokensTag, flagsHash
                    FROM ExperimentTokens
                    WHERE packageName = ? AND version = ? AND (user = ? OR user = '') AND isCommitted = 0
                    """.trimIndent(),
                    arrayOf(info.target, info.version.toString(), info.user)
                )
            }
            // One ApplicationStates row per package: a commit by any user replaces it.
            db.delete("ApplicationStates", "packageName = ?", arrayOf(info.target))
            db.insertOrThrow(
                "ApplicationStates",
                null,
                ContentValues().apply {
                    put("packageName", info.target)
                    put("user", info.user)
                    put("version", info.version)
                }
            )
            // Every state of the package is cleared first, so at most one stays committed. If the
            // chosen state is gone, the check throws and everything rolls back.
            if (info.isPhixitToken) {
                db.update(
                    "ExperimentStates",
                    ContentValues().apply { put("committed", 0) },
                    "packageName = ?",
                    arrayOf(info.target)
                )
                val updated = db.update(
                    "ExperimentStates",
                    ContentValues().apply { put("committed", 1) },
                    "stateId = ?",
                    arrayOf(info.experimentStateToCommit.toString())
                )
                check(updated == 1) { "Committed experiment state disappeared" }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return target
    }

    fun getConfigurationSnapshot(
        packageName: String,
        user: String = "",
        baseSnapshotToken: String? = null
    ): Configurations {
        val snapshot = readConfigurationSnapshot(packageName, user, baseSnapshotToken)
        return LegacyConfigurationOptions.apply(packageName, snapshot)
    }

}

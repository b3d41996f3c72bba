package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.gms.phenotype.Flag
import java.io.IOException

class PhenotypeDatabase(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {
    private fun experimentLogSources(flagName: String, default: Set<String>): Set<String> {
        val current = internalFlag(flagName)
        // Falls back to the default when the flag is absent, is not a bytes flag (type 5) or
        // cannot be decoded.
        if (current == null || current.dataType != 5) return default
        return try {
            ExperimentLogSources.ADAPTER.decode(current.bytes).names.toSet()
        } catch (e: IOException) {
            android.util.Log.w("PhenotypeService", "Invalid experiment log-source metadata")
            default
        }
    }

    fun deleteUncommittedFlagsByPartition(db: SQLiteDatabase, packageName: String, version: Long, user: String, partitionId: Long): Int {
        // Committed rows are kept; only uncommitted rows of this one partition are removed, and
        // the count is returned.
        return db.delete("Flags", "packageName = ? AND version = ? AND user = ? AND partitionId = ? AND committed = 0", arrayOf(packageName, version.toString(), user, partitionId.toString()))
    }

    fun insertFlagDirect(
        db: SQLiteDatabase,
        packageName: String,
        version: Long,
        name: String,
        flagType: Int,
        intVal: Long? = null,
        boolVal: Boolean? = null,
        floatVal: Double? = null,
        stringVal: String? = null,
        extensionVal: ByteArray? = null,
        partitionId: Long = 0L,
        user: String = "",
        committed: Int = 0,
    ) {
        val cv = ContentValues()
        cv.put("packageName", packageName)
        cv.put("version", version)
        cv.put("name", name)
        cv.put("flagType", flagType)
        cv.put("partitionId", partitionId)
        cv.put("user", user)
        cv.put("committed", committed)
        // Null values are not put, so those columns stay unset on insert.
        if (intVal != null) cv.put("intVal", intVal)
        if (boolVal != null) cv.put("boolVal", if (boolVal) 1 else 0)
        if (floatVal != null) cv.put("floatVal", floatVal)
        if (stringVal != null) cv.put("stringVal", stringVal)
        if (extensionVal != null) cv.put("extensionVal", extensionVal)
        // REPLACE overwrites a row that clashes on a unique key; -1 means the insert failed.
        if (db.insertWithOnConflict("Flags", null, cv, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
            throw IllegalStateException("Flag write failed")
        }
    }

    fun insertExperimentTokenDirect(
        db: SQLiteDatabase,
        packageName: String,
        version: Long,
        user: String = "",
        experimentToken: ByteArray?,
        serverToken: String,
        servingVersion: Long,
        committed: Int = 0,
        configHash: String = "0",
        tokensTag: ByteArray? = null,
        configurationChanged: Boolean,
    ) {
        val cv = ContentValues()
        cv.put("packageName", packageName)
        cv.put("version", version)
        cv.put("user", user)
        cv.put("isCommitted", committed)
        cv.put("experimentToken", experimentToken)
        cv.put("serverToken", serverToken)
        cv.put("servingVersion", servingVersion)
        cv.put("configHash", configHash)
        cv.put("tokensTag", tokensTag)
        if (db.insertWithOnConflict("ExperimentTokens", null, cv, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
            throw IllegalStateException("Experiment token write failed")
        }
        // Only uncommitted tokens record a state, and only when the configuration changed or no
        // state exists yet for this package, user and version.
        if (committed == 0 && (configurationChanged || latestExperimentState(packageName, user, version) == null)) {
            recordExperimentState(db, packageName, user, version, configHash)
        }
    }

    fun pruneHistory(db: SQLiteDatabase) {
        // Rows of packages no longer in Packages are removed first, before the per-key pruning
        // below.
        listOf("Flags", "ExperimentTokens", "ApplicationTags", "ExperimentStates").forEach { table ->
            db.delete(table, "packageName NOT IN (SELECT packageName FROM Packages)", null)
        }
        db.delete("CrossLoggedExperimentTokens", "toPackageName NOT IN (SELECT packageName FROM Packages)", null)
        // Among uncommitted states, only the newest stateId per package, user and version
        // survives; committed states are never pruned here.
        db.delete(
            "ExperimentStates",
            """
            committed = 0 AND stateId NOT IN (
                SELECT MAX(stateId) FROM ExperimentStates
                GROUP BY packageName, user, version
            )
            """.trimIndent(),
            null,
        )
    }

    private fun recordExperimentState(
        db: SQLiteDatabase,
        packageName: String,
        user: String,
        version: Long,
        configHash: String,
    ) {
        val cv = ContentValues()
        cv.put("packageName", packageName)
        cv.put("user", user)
        cv.put("version", version)
        cv.put("configHash", configHash)
        cv.put("committed", 0)
        db.insertOrThrow("ExperimentStates", null, cv)
    }

    /**
     * Newest state by highest stateId for this exact package, user and version.
     */
    private fun latestExperimentState(packageName: String, user: String, version: Long): ExperimentState? {
        return readableDatabase.query(
            "ExperimentStates",
            arrayOf("stateId", "version", "configHash"),
            "packageName = ? AND user = ? AND version = ?",
            arrayOf(packageName, user, version.toString()),
            null,
            null,
            "stateId DESC",
            "1",
        ).use { cursor ->
            if (!cursor.moveToFirst()) null
            else ExperimentState(cursor.getLong(0), user, cursor.getLong(1), cursor.getString(2) ?: "")
        }
    }

    /**
     * Newest committed state of the package across all users and versions.
     */
    private fun committedExperimentState(packageName: String): ExperimentState? {
        return readableDatabase.query(
            "ExperimentStates",
            arrayOf("stateId", "user", "version", "configHash"),
            "packageName = ? AND committed = 1",
            arrayOf(packageName),
            null,
            null,
            "stateId DESC",
            "1",
        ).use { cursor ->
            if (!cursor.moveToFirst()) null
            else ExperimentState(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3) ?: "")
        }
    }

    private fun experimentState(packageName: String, user: String, stateId: Long): ExperimentState? {
        return readableDatabase.query(
            "ExperimentStates",
            arrayOf("version", "configHash"),
            "packageName = ? AND user = ? AND stateId = ?",
            arrayOf(packageName, user, stateId.toString()),
            null,
            null,
            null,
            "1",
        ).use { cursor ->
            if (!cursor.moveToFirst()) null
            else ExperimentState(stateId, user, cursor.getLong(0), cursor.getString(1) ?: "")
        }
    }

    private fun recordOverrideStates(db: SQLiteDatabase, packageName: String, user: String) {
        // Nothing is recorded for a package that is not registered.
        if (!packageExists(packageName)) return
        // "*" records a state for "", "*" and every distinct user found in the three tables,
        // except "ALL_USERS"; the set keeps each user once.
        val users = if (user != "*") setOf(user) else buildSet {
            add("")
            add("*")
            listOf("ExperimentTokens" to "user", "ApplicationStates" to "user", "RequestTags" to "user").forEach { (table, column) ->
                db.query(true, table, arrayOf(column), null, null, null, null, null, null).use { cursor ->
                    while (cursor.moveToNext()) (cursor.getString(0) ?: "").takeUnless { it == "ALL_USERS" }?.let { add(it) }
                }
            }
        }
        users.forEach { recordUser ->
            val (version, committed) = pendingVersionAndToken(packageName, recordUser)
            // Without a token the state is recorded with an empty config hash.
            recordExperimentState(db, packageName, recordUser, version, committed?.configHash ?: "")
        }
    }

    fun markPackageSyncedDirect(db: SQLiteDatabase, packageName: String, version: Long) {
        val cv = ContentValues()
        cv.put("isSynced", 1)
        // If the registration was removed or its version changed since the sync began, no row
        // matches and this throws.
        if (db.update("Packages", cv, "packageName = ? AND version = ?", arrayOf(packageName, version.toString())) != 1) {
            throw IllegalStateException("Registration changed during sync")
        }
    }

    fun getExperimentToken(packageName: String, version: Long, user: String = "", committed: Int = 0): TokenInfo? {
        readableDatabase.query(
            "ExperimentTokens",
            arrayOf("experimentToken", "serverToken", "servingVersion", "configHash", "tokensTag"),
            "packageName = ? AND version = ? AND user = ? AND isCommitted = ?",
            arrayOf(packageName, version.toString(), user, committed.toString()),
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                return TokenInfo(
                    experimentToken = if (!cursor.isNull(0)) cursor.getBlob(0) else null,
                    serverToken = cursor.getString(1) ?: "",
                    servingVersion = cursor.getLong(2),
                    configHash = cursor.getString(3) ?: "",
                    tokensTag = if (!cursor.isNull(4)) cursor.getBlob(4) else null,
                )
            }
        }
        // Null when no token matches; with several matches only the first row is used.
        return null
    }

    fun getFlagOverrides(packageName: String, user: String = "", committed: Int = 0): List<Flag> {
        if (user == "*") {
            return readFlags("FlagOverrides", "packageName = ? AND user = ? AND committed = ?", arrayOf(packageName, user, committed.toString()))
        }
        val rows = readFlags(
            "FlagOverrides",
            "packageName = ? AND user IN (?, ?) AND committed = ?",
            arrayOf(packageName, "*", user, committed.toString()),
            "CASE WHEN user = '*' THEN 0 ELSE 1 END, name",
        )
        return mergeFlags(emptyList(), rows).values.toList()
    }

    private fun overrideValues(packageName: String, user: String, flag: Flag, committed: Int): ContentValues {
        require(!flag.name.isNullOrEmpty()) { "No flag name" }
        val cv = ContentValues()
        cv.put("packageName", packageName)
        cv.put("user", user)
        cv.put("name", flag.name)
        // The -1000 commit marker is stored as type 0; any other type is stored as given.
        cv.put("flagType", flag.flagType.takeIf { it != -1000 } ?: 0)
        cv.put("committed", committed)
        when (flag.dataType) {
            1 -> cv.put("intVal", flag.long)
            2 -> cv.put("boolVal", if (flag.bool) 1 else 0)
            3 -> cv.put("floatVal", flag.double)
            // Null string or bytes throw IllegalArgumentException rather than storing an empty
            // value.
            4 -> cv.put("stringVal", requireNotNull(flag.string))
            5 -> cv.put("extensionVal", requireNotNull(flag.bytes))
            else -> throw IllegalArgumentException("Unrecognized flag type")
        }
        return cv
    }

    fun setFlagOverrides(packageName: String, user: String, flags: List<Flag>): Boolean {
        require(packageName.length > 0) { "No package name" }
        // A commit (flagType -1000) is only accepted for user "*"; a mixed list with any commit
        // and another user is rejected before anything is written.
        require(flags.none { it.flagType == -1000 } || user == "*") { "Flag commit requires user *" }
        // Every flag is converted before the transaction opens, so an unnamed or malformed flag
        // throws without writing any row.
        val pending = flags.map { overrideValues(packageName, user, it, 0) }
        var commit = false
        val db = writableDatabase
        db.beginTransaction()
        try {
            pending.forEachIndexed { index, value ->
                if (db.insertWithOnConflict("FlagOverrides", null, value, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                    throw IllegalStateException("Override write failed")
                }
                // flagType -1000 also stores the override as a committed row
                if (flags[index].flagType == -1000) {
                    // The same values are written a second time with committed = 1, so a committed
                    // flag exists as both an uncommitted and a committed row.
                    value.put("committed", 1)
                    if (db.insertWithOnConflict("FlagOverrides", null, value, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                        throw IllegalStateException("Committed override write failed")
                    }
                    commit = true
                }
            }
            // The change count and the recorded states share the transaction, so a failure in
            // either rolls back all the overrides too.
            incrementChangeCount(db, packageName)
            recordOverrideStates(db, packageName, user)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // True only when at least one flag carried the -1000 commit marker.
        return commit
    }

}

package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.util.Log
import okio.ByteString
import okio.ByteString.Companion.toByteString

class PhenotypeDatabase(storageContext: Context) : SQLiteOpenHelper(storageContext, "phenotype_database", null, 12) {
    private val storageContext = storageContext

    private val sharedPublicationLock = Any()

    fun updateRequestTag(
        db: SQLiteDatabase,
        users: List<String>,
        tag: ByteString?,
    ) {
        // A null or zero-length tag leaves stored tags untouched.
        if (tag == null || tag.size == 0) return
        // An empty list makes single() throw. Several users share one ALL_USERS row.
        val target = if (users.size > 1) "ALL_USERS" else users.single()
        val existing =
            db.query("RequestTags", arrayOf("bytesTag"), "user = ?", arrayOf(target), null, null, null).use {
                if (it.moveToFirst() && !it.isNull(0)) it.getBlob(0).toByteString() else null
            }
        // ByteString equality compares content, so an unchanged tag causes no rewrite.
        if (existing == tag) return
        db.delete("RequestTags", "user = ?", arrayOf(target))
        writeRequestTag(db, target, tag.toByteArray())
        // Each listed user gets an empty per-user tag in place of any earlier one.
        if (users.size > 1) {
            for (user in users) {
                db.delete("RequestTags", "user = ?", arrayOf(user))
                writeRequestTag(db, user, ByteArray(0))
            }
            return
        }
        // With one user, the per-user row replaces any shared ALL_USERS row.
        db.delete("RequestTags", "user = ?", arrayOf("ALL_USERS"))
    }

    private fun writeRequestTag(
        database: SQLiteDatabase,
        user: String,
        tag: ByteArray,
    ) {
        database.insertOrThrow(
            "RequestTags",
            null,
            ContentValues().apply {
                put("user", user)
                put("bytesTag", tag)
            },
        )
    }

    fun setExternalExperiments(
        androidPackageName: String,
        namespace: String,
        tokens: List<ByteArray>,
    ) {
        require(androidPackageName.isNotEmpty()) { "No calling package" }
        val encodedTokens =
            ExternalExperimentTokenList(tokens.map(ByteArray::toByteString)).encode()
        val db = writableDatabase
        db.beginTransaction()
        try {
            // The namespace is registered as a pseudo config package. Unregistering
            // "__internal.external_ids#<namespace>" then also drops its ExternalExperiments row.
            registerPackage(
                clientRegistration(
                    "__internal.external_ids#$namespace",
                    0,
                    androidPackageName,
                    emptyArray(),
                    null,
                    true,
                    IntArray(0),
                ),
                null,
                null,
                -1L,
            )
            val values =
                ContentValues().apply {
                    put("namespace", namespace)
                    put("androidPackageName", androidPackageName)
                    put("tokens", encodedTokens)
                }
            // On a conflict, the existing row is replaced rather than failing. A result of -1
            // means the insert failed, which aborts the transaction.
            check(db.insertWithOnConflict("ExternalExperiments", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L) {
                "External experiments write failed"
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getExternalExperiments(namespace: String): List<ByteArray>? {
        return readableDatabase
            .query(
                "ExternalExperiments",
                arrayOf("tokens"),
                "namespace = ?",
                arrayOf(namespace),
                null,
                null,
                null,
            ).use { cursor ->
                if (!cursor.moveToFirst()) {
                    // null means no row exists. A stored but empty list decodes to an empty list.
                    return null
                }
                ExternalExperimentTokenList.ADAPTER
                    .decode(cursor.getBlob(0))
                    .tokens
                    .map(ByteString::toByteArray)
            }
    }

    fun getPackageVersion(packageName: String): Long? {
        return readableDatabase
            .query(
                "Packages",
                arrayOf("version"),
                "packageName = ?",
                arrayOf(packageName),
                null,
                null,
                null,
            ).use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else null
            }
    }

    fun packageExists(packageName: String): Boolean =
        readableDatabase
            .query(
                "Packages",
                arrayOf("packageName"),
                "packageName = ?",
                arrayOf(packageName),
                null,
                null,
                null,
                "1",
            ).use { cursor ->
                cursor.moveToFirst()
            }

    fun getAndroidPackageName(packageName: String): String? =
        readableDatabase
            .query(
                "Packages",
                arrayOf("androidPackageName"),
                "packageName = ?",
                arrayOf(packageName),
                null,
                null,
                null,
            ).use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }

    fun getAndroidPackageNames(packageNames: Collection<String>): Map<String, String> {
        // Duplicates are dropped so each name binds one placeholder. For example, ["a","b","a"]
        // gives "?,?".
        val orderedPackageNames = packageNames.distinct()

        // Returning here avoids building an IN clause with no placeholders.
        if (orderedPackageNames.isEmpty()) {
            return emptyMap()
        }

        val placeholders = orderedPackageNames.joinToString(",") { "?" }

        return readableDatabase
            .query(
                "Packages",
                arrayOf("packageName", "androidPackageName"),
                "packageName IN ($placeholders)",
                orderedPackageNames.toTypedArray(),
                null,
                null,
                null,
            ).use { cursor ->
                buildMap {
                    // Names with no Packages row are simply absent from the map.
                    while (cursor.moveToNext()) {
                        put(
                            cursor.getString(0),
                            cursor.getString(1),
                        )
                    }
                }
            }
    }

    /**
     * Returns packages whose committed experiment token row is missing or differs from
     * their latest pending row at or below the stored package version.
     */
    fun getPendingUpdatePackages(androidPackageName: String? = null): Set<String> {
        // The clause starts with AND because it follows the closing WHERE bracket. args stays null
        // when there is no filter, matching zero placeholders.
        val filterClause = if (androidPackageName == null) "" else "AND packages.androidPackageName = ?"
        val args = androidPackageName?.let { arrayOf(it) }

        // DISTINCT is needed because a package with committed rows for several users joins once
        // per user. With no committed row, IFNULL matches pending rows whose user is ''. IS NOT
        // treats two NULLs as equal, so NULL to NULL is no change. Pending versions above
        // packages.version are ignored: with pending versions 3 and 5 and a package version of 4,
        // version 3 is compared.
        val sql =
            """
                SELECT DISTINCT packages.packageName
                FROM Packages packages
                LEFT JOIN ExperimentTokens committed
                    ON committed.packageName = packages.packageName
                    AND committed.isCommitted = 1
                INNER JOIN ExperimentTokens pending
                    ON pending.packageName = packages.packageName
                    AND pending.user = IFNULL(committed.user, '')
                    AND pending.isCommitted = 0
                    AND pending.version = (
                        SELECT MAX(candidate.version)
                        FROM ExperimentTokens candidate
                        WHERE candidate.packageName = packages.packageName
                            AND candidate.user = IFNULL(committed.user, '')
                            AND candidate.isCommitted = 0
                            AND candidate.version <= packages.version
                    )
                WHERE (
                    committed.packageName IS NULL
                    OR pending.experimentToken IS NOT committed.experimentToken
                    OR pending.serverToken IS NOT committed.serverToken
                    OR pending.configHash IS NOT committed.configHash
                )
                $filterClause
                ORDER BY packages.packageName
            """.trimIndent()

        return readableDatabase.rawQuery(sql, args).use { cursor ->
            buildSet {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
    }

    private fun deletePackageRows(
        db: SQLiteDatabase,
        packageName: String,
    ): Int {
        invalidateSyncRegistration(packageName)
        val args = arrayOf(packageName)
        // Cross-logged rows are removed in both directions.
        val crossLogged =
            db.delete(
                "CrossLoggedExperimentTokens",
                "fromPackageName = ? OR toPackageName = ?",
                arrayOf(packageName, packageName),
            )
        val deleted =
            crossLogged +
                listOf(
                    "Packages",
                    "Flags",
                    "ExperimentTokens",
                    "ExperimentStates",
                    "LogSources",
                    "FlagOverrides",
                    "ApplicationStates",
                    "WeakExperimentIds",
                    "ApplicationTags",
                ).sumOf { table -> db.delete(table, "packageName = ?", args) }
        // The ExternalExperiments deletion is not counted in the returned total.
        if (packageName.startsWith("__internal.external_ids#")) {
            db.delete(
                "ExternalExperiments",
                "namespace = ?",
                arrayOf(packageName.removePrefix("__internal.external_ids#")),
            )
        }
        // Registrations are invalidated only when some row was actually removed.
        if (deleted > 0) {
            invalidateSyncRegistrations()
        }
        return deleted
    }

    /**
     * Mirrors package removal into the device-protected copy of the database for
     * direct-boot-aware packages. Without [unregister], only committed state is cleared.
     */
    private fun deleteDeviceProtectedPackageState(
        packageNames: Collection<String>,
        unregister: Boolean,
    ) {
        // createDeviceProtectedStorageContext needs API 24. An instance already on
        // device-protected storage returns here, so the mirror never mirrors into itself.
        if (Build.VERSION.SDK_INT < 24 || storageContext.isDeviceProtectedStorage) return
        val directBootPackages = packageNames.filter { isDirectBootAware(it) }
        if (directBootPackages.isEmpty()) return
        PhenotypeDatabase(storageContext.createDeviceProtectedStorageContext()).use { database ->
            val db = database.writableDatabase
            db.beginTransaction()
            try {
                var deleted = 0
                for (packageName in directBootPackages) {
                    // Unregistering removes every row. Otherwise pending rows and the Packages
                    // registration stay, and only committed or derived state is cleared.
                    if (unregister) {
                        deleted += database.deletePackageRows(db, packageName)
                        continue
                    }
                    val args = arrayOf(packageName)
                    db.delete("Flags", "packageName = ? AND committed = 1", args)
                    db.delete("ExperimentTokens", "packageName = ? AND isCommitted = 1", args)
                    db.delete("FlagOverrides", "packageName = ? AND committed = 1", args)
                    db.delete("ApplicationStates", "packageName = ?", args)
                    db.delete("ExperimentStates", "packageName = ?", args)
                    db.delete("CrossLoggedExperimentTokens", "fromPackageName = ? AND isCommitted = 1", args)
                }
                // deleted stays 0 in the non-unregister path, so request tags are cleared only on
                // unregister.
                if (deleted > 0) {
                    db.delete("RequestTags", null, null)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    fun unregisterPackage(
        packageName: String,
        androidPackageName: String? = null,
    ): Boolean {
        // Holding the lock serializes database removal and shared-storage deletion with other
        // unregisters.
        synchronized(sharedPublicationLock) {
            val db = writableDatabase
            var info: StorageInfo? = null
            val removed =
                try {
                    db.beginTransaction()
                    try {
                        // Resolve the app name before deletePackageRows, because the lookup reads
                        // the Packages row that call removes.
                        val resolvedAndroidPackageName = androidPackageName ?: getAndroidPackageName(packageName)
                        var deleted = deletePackageRows(db, packageName)
                        // Storage info is only dropped once no config package of the app remains
                        if (resolvedAndroidPackageName != null &&
                            getConfigPackageNamesByAndroidPackage(resolvedAndroidPackageName).isEmpty()
                        ) {
                            // Read before the StorageInfos row is deleted. The shared storage
                            // files are removed after the commit, so a rollback leaves them in
                            // place.
                            info = getStorageInfo(resolvedAndroidPackageName)
                            deleted +=
                                db.delete(
                                    "StorageInfos",
                                    "androidPackageName = ?",
                                    arrayOf(resolvedAndroidPackageName),
                                )
                        }
                        // Any removal invalidates every stored request tag.
                        if (deleted > 0) {
                            db.delete("RequestTags", null, null)
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                    true
                } catch (e: Exception) {
                    Log.e("PhenotypeService", "Failed to unregister $packageName", e)
                    false
                }
            // A failed or rolled-back transaction returns here, before any file or direct-boot
            // state is touched.
            if (!removed) return false
            info?.let { PhenotypeSharedStorage.delete(storageContext, it) }
            // The main database change is already committed when this runs. A failure here returns
            // false but does not undo the removal.
            return try {
                deleteDeviceProtectedPackageState(listOf(packageName), true)
                true
            } catch (e: Exception) {
                Log.e("PhenotypeService", "Failed to remove direct-boot state for $packageName", e)
                false
            }
        }
    }

    fun unregisterByAndroidPackage(androidPackageName: String): Int {
        // Unlike unregisterPackage, exceptions from here propagate to the caller.
        synchronized(sharedPublicationLock) {
            val db = writableDatabase
            var configPackageNames: List<String> = emptyList()
            var storageInfo: StorageInfo? = null
            db.beginTransaction()
            try {
                storageInfo = getStorageInfo(androidPackageName)
                configPackageNames = getConfigPackageNamesByAndroidPackage(androidPackageName)
                val deleted = configPackageNames.sumOf { deletePackageRows(db, it) }
                if (deleted > 0) {
                    db.delete("RequestTags", null, null)
                }
                // The app's external experiments, app-wide properties and storage info go even
                // when no config package was registered.
                db.delete("ExternalExperiments", "androidPackageName = ?", arrayOf(androidPackageName))
                if (db.delete("AppWideProperties", "androidPackageName = ?", arrayOf(androidPackageName)) > 0) {
                    invalidateSyncRegistrations()
                }
                db.delete("StorageInfos", "androidPackageName = ?", arrayOf(androidPackageName))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            storageInfo?.let { PhenotypeSharedStorage.delete(storageContext, it) }
            deleteDeviceProtectedPackageState(configPackageNames, true)
            // This is the number of config packages, not the number of rows deleted.
            return configPackageNames.size
        }
    }
}

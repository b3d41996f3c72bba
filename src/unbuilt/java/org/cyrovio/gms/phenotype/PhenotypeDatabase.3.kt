package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.google.android.gms.phenotype.Flag
import java.io.IOException

private const val TABLE_PACKAGES = "Packages"

private const val TABLE_APP_WIDE_PROPERTIES = "AppWideProperties"

private const val TABLE_CHANGE_COUNTS = "ChangeCounts"

private const val TABLE_LAST_FETCH = "LastFetch"

private const val TABLE_LAST_SYNC_AFTER_REQUEST = "LastSyncAfterRequest"

private const val TABLE_EXPERIMENT_TOKENS = "ExperimentTokens"

private const val TABLE_DOGFOODS_TOKEN = "DogfoodsToken"

class PhenotypeDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private fun configurationMetadata(packageName: String): ConfigurationPackageMetadata? {
        // The replace calls bind to packageName before the concatenation. "_" is escaped first so
        // the underscores added by the later replacements are not escaped again; "a.b_c#d" becomes
        // "dynamic_ph_pkgcfg_a_d_b_u_c_p_d".
        val key = "dynamic_ph_pkgcfg_" + packageName
            .replace("_", "_u_")
            .replace(".", "_d_")
            .replace("#", "_p_")
        val flag = internalFlag(key)
        // Only flags of data type 5 are decoded. Other types and undecodable bytes both yield
        // null.
        if (flag == null || flag.dataType != 5) return null
        return try {
            ConfigurationPackageMetadata.ADAPTER.decode(flag.bytes)
        } catch (e: IOException) {
            Log.w("PhenotypeService", "Invalid namespace metadata")
            null
        }
    }

    @Throws(PhenotypeException::class)
    fun getSyncAfterPackages(
        packageName: String?,
        androidPackageName: String?,
        servingVersion: Long
    ) : List<String> {
        // The lambda throws before require can build its own exception, so callers get
        // PhenotypeException 29500 when both or neither name is given.
        require((packageName == null) != (androidPackageName == null)) {
            throw PhenotypeException(
                29500,
                "Exactly one configuration package or Android package is required"
            )
        }
        // Packages are looked up either by configuration package or by Android package
        val column = if (packageName != null) "packageName" else "androidPackageName"
        val key = requireNotNull(packageName ?: androidPackageName)
        // The transaction gives the three queries one consistent view. It is never marked
        // successful, which is harmless because nothing is written.
        val database = readableDatabase
        database.beginTransaction()
        try {
            var needsSync = false
            val packages = database.query(TABLE_PACKAGES, arrayOf("packageName", "isSynced"), "$column = ?", arrayOf(key), null, null, "packageName").use {
                buildList {
                    while (it.moveToNext()) {
                        add(it.getString(0))
                        if (it.getInt(1) == 0) {
                            needsSync = true
                        }
                    }
                }
            }
            if (packages.isEmpty()) {
                throw PhenotypeException(29503, "Package not registered")
            }
            // Scope 0 means the key is a configuration package and 1 means an Android package,
            // matching recordSyncAfter. The result is true only if a record exists for exactly
            // this servingVersion.
            val lastSyncVersion = database.query(TABLE_LAST_SYNC_AFTER_REQUEST, arrayOf("servingVersion"), "scope = ? AND \"key\" = ? AND servingVersion = ?", arrayOf(if(packageName != null) "0" else "1", key, servingVersion.toString()), null, null, null).use {
                it.moveToFirst()
            }
            // Skip the token check only when this version was already recorded and every matched
            // package is synced.
            if (lastSyncVersion && !needsSync) {
                return emptyList()
            }
            // The token condition sits in the ON clause, so a package with no uncommitted token
            // still yields one row with NULL token columns. Such a package counts as outdated, as
            // does one whose uncommitted token predates servingVersion.
            val hasOutdatedTokens = database.rawQuery("""
                SELECT EXISTS (
                    SELECT 1 FROM $TABLE_PACKAGES packages
                    LEFT JOIN $TABLE_EXPERIMENT_TOKENS tokens
                        ON tokens.packageName = packages.packageName
                        AND tokens.isCommitted = 0
                    WHERE packages.$column = ?
                        AND (tokens.packageName IS NULL OR tokens.servingVersion < ?)
                )
            """.trimIndent(), arrayOf(key, servingVersion.toString())).use {
                it.moveToFirst() && it.getInt(0) != 0
            }
            return if (needsSync || hasOutdatedTokens) packages else emptyList()
        } finally {
            database.endTransaction()
        }
    }


    fun recordSyncAfter(
        packageName: String?,
        androidPackageName: String?,
        servingVersion: Long
    ) {
        require((packageName == null) != (androidPackageName == null))
        val values = ContentValues()
        values.put("scope", if(packageName != null) 0 else 1)
        values.put("key", packageName ?: androidPackageName)
        values.put("servingVersion", servingVersion)
        // CONFLICT_REPLACE overwrites a conflicting row instead of failing, and -1 signals that
        // the insert itself failed.
        val result = writableDatabase.insertWithOnConflict(TABLE_LAST_SYNC_AFTER_REQUEST, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        check(result != -1L) { "Sync completion record failed" }
    }

    fun incrementChangeCount(db: SQLiteDatabase, packageName: String) {
        // Seeding the row with 0 makes the update below work for new and existing packages alike,
        // so the first call leaves count at 1. The caller supplies db so this can join its
        // transaction.
        db.execSQL("INSERT OR IGNORE INTO $TABLE_CHANGE_COUNTS (packageName, count) VALUES (?, 0)", arrayOf(packageName))
        db.execSQL("UPDATE $TABLE_CHANGE_COUNTS SET count = count + 1 WHERE packageName = ?", arrayOf(packageName))
    }

    private fun getChangeCount(packageName: String): Long {
        return readableDatabase.rawQuery("SELECT count FROM $TABLE_CHANGE_COUNTS WHERE packageName = ?", arrayOf(packageName)).use {
            // A package with no row reports 0 changes.
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }

    fun getConfigPackageNamesByAndroidPackage (androidPackageName: String): List<String> {
        readableDatabase.query(TABLE_PACKAGES, arrayOf("packageName"), "androidPackageName = ?", arrayOf(androidPackageName), null, null, "packageName").use { cursor ->
            return buildList {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
    }

    fun getResourceConfigPackageNamesByAndroidPackage(
        androidPackageName: String
    ): List<String> {
        readableDatabase.query(
            TABLE_PACKAGES,
            arrayOf("packageName"),
            "androidPackageName = ? AND registrationSource = ?",
            arrayOf(androidPackageName, RegistrationSource.RESOURCE.value.toString()),
            null,
            null,
            "packageName"
        ).use { cursor ->
            return buildList {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
    }

    fun getResourceRegistrationOwners(): Set<String> {
        readableDatabase.query(
            TABLE_PACKAGES,
            arrayOf("androidPackageName"),
            "registrationSource = ?",
            arrayOf(RegistrationSource.RESOURCE.value.toString()),
            null,
            null,
            "androidPackageName"
        ).use { cursor ->
            return buildSet {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
    }

    /**
     * Internal settings are read from the committed flags of the phenotype package itself.
     */
    private fun internalFlag(name: String): Flag? = getCommittedFlag("com.google.android.gms.phenotype", name)

    fun resolvePackageName(packageName: String, caller: String): String {
        val resolveTo: String = packageName


        // Empty names and "all" are returned unchanged, as is any name from the mobileutilities
        // caller.
        if(resolveTo.isEmpty()) return resolveTo

        if(resolveTo == "all" || caller == "com.google.android.apps.mobileutilities") return resolveTo


        val basePackage = resolveTo.substringBefore('#')
        val fallback = resolveTargetGooglePackage(caller)
        // An explicit subpackage after '#' is kept, but it is passed through
        // resolveTargetGooglePackage, e.g. "cfg#x" becomes "cfg#" +
        // resolveTargetGooglePackage("x").
        if(resolveTo.contains('#')) {
            val subpackage = resolveTo.substringAfter('#', fallback);

            return basePackage + '#' + resolveTargetGooglePackage(subpackage)
        }

        // Without decodable metadata or a subpackage entry, the name is returned as given.
        val metadata = configurationMetadata(basePackage) ?: return resolveTo
        val subpackage = metadata.subpackage ?: return resolveTo
        // forceCaller appends the caller-derived package even though the request named none.
        if(subpackage.forceCaller == true) {
            return basePackage + '#' + fallback
        }
        return resolveTo

    }

    fun allowsThirdPartyNamespace(namespace: String): Boolean {
        // A committed string flag of data type 4 replaces this built-in comma-separated list.
        val whitelist: String = internalFlag("content_provider_3p_whitelist")?.takeIf { it.dataType == 4 }?.string ?: "com.google.android.gms.clearcut.public,com.google.android.gms.vision.sdk,com.google.android.gms.measurement,com.google.android.gms.icing,com.google.android.cruiser,com.google.android.gms.auth_account,com.google.android.gms.maps,com.google.android.gms.tflite,com.google.android.libraries.mapsplatform.transportation.driver,com.google.android.gms.wallet_dynamite,com.android.billingclient,nav_android_sdk,transportation_consumer_sdk_android,com.google.android.gms.cast_dynamite,com.google.android.gms.providerinstaller"
        // Matching is exact per list entry, and an empty namespace is always rejected.
        return namespace.length > 0 && whitelist.split(',').contains(namespace)
    }

    /**
     * Returns -1 when no row matches both names, 0 when the stored value would not change,
     * otherwise the number of updated rows.
     */
    fun setAppSpecificProperties(
        packageName: String,
        androidPackageName: String,
        properties: ByteArray?
    ): Int {
        val database = writableDatabase
        database.beginTransaction()
        try {
            val dynamicProperties = database.query(
                TABLE_PACKAGES,
                arrayOf("params", "dynamicParams"),
                "packageName = ? AND androidPackageName = ?",
                arrayOf(packageName, androidPackageName),
                null,
                null,
                null
            ).use { cursor ->
                if (!cursor.moveToFirst()) {
                    // Returning here leaves the transaction unmarked, so endTransaction rolls it
                    // back and nothing is written.
                    return -1
                }
                val params = if (cursor.isNull(0)) null else cursor.getBlob(0)
                val dynamicParams = if (cursor.isNull(1)) null else cursor.getBlob(1)
                // Dynamic params equal to the static params are not stored separately
                val newDynamicParams = if (params.contentEquals(properties)) null else properties
                if (dynamicParams.contentEquals(newDynamicParams)) {
                    return 0
                }
                newDynamicParams
            }
            val values = ContentValues()
            values.put("dynamicParams", dynamicProperties)
            val updated = database.update(
                TABLE_PACKAGES,
                values,
                "packageName = ?",
                arrayOf(packageName)
            )
            // Sync registration is invalidated only when a row actually changed, inside the same
            // transaction as the update.
            if (updated > 0) {
                invalidateSyncRegistration(packageName)
            }
            database.setTransactionSuccessful()
            return updated
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns -1 when no row matches both names, 0 when the value is unchanged, otherwise the
     * number of updated rows.
     */
    fun setRuntimeProperties(
        packageName: String,
        androidPackageName: String,
        properties: ByteArray?
    ): Int {
        val database = writableDatabase
        database.beginTransaction()
        try {
            database.query(
                TABLE_PACKAGES,
                arrayOf("runtimeProperties"),
                "packageName = ? AND androidPackageName = ?",
                arrayOf(packageName, androidPackageName),
                null,
                null,
                null
            ).use { cursor ->
                if (!cursor.moveToFirst()) {
                    return -1
                }
                val runtimeProperties = if (cursor.isNull(0)) null else cursor.getBlob(0)
                if (runtimeProperties.contentEquals(properties)) {
                    return 0
                }
            }
            val values = ContentValues()
            values.put("runtimeProperties", properties)
            val updated = database.update(
                TABLE_PACKAGES,
                values,
                "packageName = ?",
                arrayOf(packageName)
            )
            if (updated > 0) {
                invalidateSyncRegistration(packageName)
            }
            database.setTransactionSuccessful()
            return updated
        } finally {
            database.endTransaction()
        }
    }


    fun setAppWideProperties(
        androidPackageName: String,
        properties: ByteArray?
    ) {
        // An empty package name fails with IllegalArgumentException before any database access.
        require(androidPackageName.length > 0) { "No calling package" }
        val database = writableDatabase
        database.beginTransaction()
        try {
            val currentProperties = database.query(
                TABLE_APP_WIDE_PROPERTIES,
                arrayOf("properties"),
                "androidPackageName = ?",
                arrayOf(androidPackageName),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    cursor.getBlob(0)
                } else {
                    null
                }
            }
            if (currentProperties.contentEquals(properties)) {
                return
            }
            val values = ContentValues()
            values.put("androidPackageName", androidPackageName)
            values.put("properties", properties)
            check(database.insertWithOnConflict(
                TABLE_APP_WIDE_PROPERTIES,
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
            ) != -1L) { "Application properties write failed" }
            // App-wide properties are not tied to one configuration package, so every sync
            // registration is invalidated.
            invalidateSyncRegistrations()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }


    fun getDogfoodsToken(): ByteArray? {
        readableDatabase.query(
            TABLE_DOGFOODS_TOKEN,
            arrayOf("token"),
            "\"key\" = 0",
            null,
            null,
            null,
            null
        ).use { cursor ->
            return if (cursor.moveToFirst() && !cursor.isNull(0)) {
                cursor.getBlob(0)
            } else {
                null
            }
        }
    }


    fun getServingVersion(): Long {
        readableDatabase.query(
            TABLE_LAST_FETCH,
            arrayOf("timestamp"),
            "key = ?",
            arrayOf("last_sync"),
            null,
            null,
            null
        ).use { cursor ->
            return if (cursor.moveToFirst()) {
                cursor.getLong(0)
            } else {
                -1L
            }
        }
    }
}

package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Build
import android.util.Log
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.Flag
import java.io.File
import java.security.SecureRandom

class PhenotypeDatabase : SQLiteOpenHelper {
    /**
     * Guards secret creation and shared publication together, so files are never written while a
     * package's secrets are being replaced. Kotlin monitors are reentrant, so nested publication
     * under this lock does not deadlock.
     */
    private val sharedPublicationLock = Any()

    /**
     * Reads inside a transaction for a consistent view. If a caller already holds one, this joins
     * it. Otherwise the transaction it opens is never marked successful, so it only isolates
     * reads.
     */
    private fun readConfigurationSnapshot(packageName: String, user: String, baseSnapshotToken: String?): Configurations {
        // A named user is rejected for direct boot aware packages before the database is touched.
        if (user.isNotEmpty() && isDirectBootAware(packageName)) {
            throw PhenotypeException(
                29500,
                "Can't commit to $user for direct boot aware package $packageName"
            )
        }
        val db = readableDatabase
        val alreadyInTransaction = db.inTransaction()
        // Only the transaction begun here is ended in the finally block. An outer one, such as the
        // one in getConfigurationAndCommit, is left to its owner.
        if (!alreadyInTransaction) {
            db.beginTransaction()
        }
        try {
            try {
                val pending = pendingVersionAndToken(packageName, user)
                val pendingVersion = pending.first
                val pendingToken = pending.second
                // A user without own tokens falls back to the tokens of the default user
                val selectedToken: Pair<Long, TokenInfo?> = if (pendingToken == null && user.isNotEmpty()) {
                    val fallback = pendingVersionAndToken(packageName, "")
                    // The version always stays the user's own pending version; only the tokens
                    // fall back. If the default user also has no tokens, this stays null.
                    Pair(pendingVersion, fallback.second ?: pendingToken)
                } else {
                    Pair(pendingVersion, pendingToken)
                }
                val version = selectedToken.first
                val tokens = selectedToken.second
                // For a named user, default-user flags are listed first and the user's flags after
                // them. The default user itself gets only its own flags.
                val commonFlags = if (user.isNotEmpty()) getFlags(packageName, version, "") else emptyList()
                val userFlags = getFlags(packageName, version, user)
                val overrides = getFlagOverrides(packageName, user)
                val currentFlags = ArrayList(commonFlags)
                currentFlags.addAll(userFlags)
                val flagMap = mergeFlags(currentFlags, overrides)
                val metadata = snapshotMetadata(
                    packageName,
                    user,
                    version,
                    tokens?.configHash ?: "",
                    baseSnapshotToken,
                    overrides.isNotEmpty()
                )
                val result = tokensWithOverrides(tokens, overrides)
                // Delta mode diffs against the committed configuration by (Int, String) key. For
                // example, base {a, b} and current {b changed, c} give upserts {b, c} and removals
                // {a}. Insertion order is kept.
                if (metadata.delta) {
                    // Delta mode requires a committed configuration; a null here throws.
                    val committed = getCommittedConfiguration(packageName)!!
                    val baseFlags = ArrayList<Flag>()
                    for (configuration in committed.field4 ?: emptyArray()) {
                        baseFlags.addAll((configuration.flags ?: emptyArray()).toList())
                    }
                    val baseFlagMap = mergeFlags(baseFlags, emptyList())
                    val upserts = LinkedHashMap<Pair<Int, String>, Flag>()
                    for ((key, flag) in flagMap) {
                        val baseFlag = baseFlagMap[key]
                        if (baseFlag == null || !flagsEqual(flag, baseFlag)) {
                            upserts[key] = flag
                        }
                    }
                    val removedFlags = LinkedHashMap<Pair<Int, String>, Flag>()
                    for ((key, flag) in baseFlagMap) {
                        if (!flagMap.containsKey(key)) {
                            removedFlags[key] = flag
                        }
                    }
                    return configurationResult(upserts.values, removedFlags.values, metadata.token, result, delta = true)
                }
                // Without a base token nothing is reported as deleted. With one, every stored flag
                // row of the package, across all users and versions, whose key is absent from the
                // new map counts as deleted.
                val fullDeletedFlags = if (baseSnapshotToken == null) {
                    emptyList()
                } else {
                    val previousFlags = readFlags("Flags", "packageName = ?", arrayOf(packageName))
                    val previousFlagMap = mergeFlags(previousFlags, emptyList())
                    val deleted = LinkedHashMap<Pair<Int, String>, Flag>()
                    for ((key, flag) in previousFlagMap) {
                        if (!flagMap.containsKey(key)) {
                            deleted[key] = flag
                        }
                    }
                    deleted.values.toList()
                }
                return configurationResult(flagMap.values, fullDeletedFlags, metadata.token, result, delta = false)
            } catch (e: PhenotypeException) {
                // This status becomes an empty configuration with an empty snapshot token. Callers
                // such as getConfigurationAndCommit read that as nothing to commit. Any other
                // status is rethrown.
                if (e.statusCode == 29503) {
                    return Configurations().apply {
                        snapshotToken = ""
                        serverToken = ""
                        field4 = emptyArray()
                    }
                }
                throw e
            }
        } finally {
            if (!alreadyInTransaction) {
                db.endTransaction()
            }
        }
    }

    /**
     * Snapshot and commit share one write transaction, so either both take effect or neither does.
     */
    fun getConfigurationAndCommit(packageName: String, user: String): Configurations? {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val configuration = getConfigurationSnapshot(packageName, user)
            val snapshotToken: String = configuration.snapshotToken
            // With an empty token the commit is skipped and null is returned. The transaction is
            // still marked successful, so earlier writes inside it are kept.
            if (snapshotToken.isEmpty()) {
                db.setTransactionSuccessful()
                return null
            }
            val commitToken: String = configuration.snapshotToken
            commitConfiguration(commitToken)
            db.setTransactionSuccessful()
            return configuration
        } finally {
            db.endTransaction()
        }
    }

    // Direct boot aware packages need their committed data in device protected storage
    private fun copyCommittedPackageToDeviceStorage(context: Context, packageName: String) {
        // Device protected storage and createDeviceProtectedStorageContext exist only from API 24.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isDirectBootAware(packageName)) {
            return
        }
        val sourceDatabase = readableDatabase
        // The source transaction keeps all tables read from one consistent state while they are
        // copied.
        val alreadyInTransaction = sourceDatabase.inTransaction()
        if (!alreadyInTransaction) {
            sourceDatabase.beginTransaction()
        }
        try {
            val deviceContext = context.createDeviceProtectedStorageContext()
            val deviceDatabaseHelper = PhenotypeDatabase(deviceContext)
            deviceDatabaseHelper.use { helper ->
                val deviceDatabase = helper.writableDatabase
                // Deletes and copies run in one device transaction, so readers see either the old
                // or the new committed set. Deleting first removes rows that no longer exist in
                // the source; REPLACE alone would leave them. Uncommitted Flags, FlagOverrides and
                // token rows in the device copy are left untouched.
                deviceDatabase.beginTransaction()
                try {
                    deviceDatabase.delete("LogSources", "packageName = ?", arrayOf(packageName))
                    deviceDatabase.delete("Flags", "packageName = ? AND committed = 1", arrayOf(packageName))
                    deviceDatabase.delete("FlagOverrides", "packageName = ? AND committed = 1", arrayOf(packageName))
                    deviceDatabase.delete("ExperimentTokens", "packageName = ? AND isCommitted = 1", arrayOf(packageName))
                    deviceDatabase.delete("CrossLoggedExperimentTokens", "fromPackageName = ? AND isCommitted = 1", arrayOf(packageName))
                    deviceDatabase.delete("ApplicationStates", "packageName = ?", arrayOf(packageName))
                    deviceDatabase.delete("ExperimentStates", "packageName = ?", arrayOf(packageName))
                    helper.invalidateSyncRegistration(packageName)
                    copyRows(sourceDatabase, deviceDatabase, "Packages", "packageName = ?", arrayOf(packageName))
                    copyRows(sourceDatabase, deviceDatabase, "LogSources", "packageName = ?", arrayOf(packageName))
                    copyRows(sourceDatabase, deviceDatabase, "Flags", "packageName = ? AND committed = 1", arrayOf(packageName))
                    copyRows(sourceDatabase, deviceDatabase, "FlagOverrides", "packageName = ? AND committed = 1", arrayOf(packageName))
                    copyRows(sourceDatabase, deviceDatabase, "ExperimentTokens", "packageName = ? AND isCommitted = 1", arrayOf(packageName))
                    copyRows(sourceDatabase, deviceDatabase, "CrossLoggedExperimentTokens", "fromPackageName = ? AND isCommitted = 1", arrayOf(packageName))
                    copyRows(sourceDatabase, deviceDatabase, "ApplicationStates", "packageName = ?", arrayOf(packageName))
                    copyRows(sourceDatabase, deviceDatabase, "ExperimentStates", "packageName = ? AND committed = 1", arrayOf(packageName))
                    deviceDatabase.setTransactionSuccessful()
                } finally {
                    deviceDatabase.endTransaction()
                }
            }
        } finally {
            if (!alreadyInTransaction) {
                sourceDatabase.endTransaction()
            }
        }
    }

    fun publishCommittedConfiguration(context: Context, packageName: String) {
        // The device copy is written before listeners are notified, so they read the new data.
        copyCommittedPackageToDeviceStorage(context, packageName)
        val uri = Uri.Builder()
            .scheme("content")
            .authority("com.google.android.gms.phenotype")
            .appendPath(packageName)
            .build()
        context.contentResolver.notifyChange(uri, null)
        // Only installed receivers get the broadcast. A missing package throws
        // NameNotFoundException and is skipped. FLAG_RECEIVER_REGISTERED_ONLY limits delivery to
        // runtime-registered receivers.
        for (receiver in listOf(
            "com.google.android.apps.internal.mobdog",
            "com.google.android.apps.mobileutilities"
        )) {
            try {
                context.packageManager.getApplicationInfo(receiver, 0)
                context.sendBroadcast(
                    Intent("com.google.android.gms.phenotype.COMMIT")
                        .setFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
                        .setPackage(receiver)
                        .putExtra("package_name", packageName)
                )
            } catch (_: PackageManager.NameNotFoundException) {
            }
        }
    }

    // Copies all matching rows column by column, replacing rows that already exist in the target
    private fun copyRows(source: SQLiteDatabase, target: SQLiteDatabase, table: String, selection: String, selectionArgs: Array<String>) {
        source.query(table, null, selection, selectionArgs, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues(cursor.columnCount)
                for (index in cursor.columnNames.indices) {
                    val name = cursor.columnNames[index]
                    // Each cell keeps its own storage type, since SQLite types values rather than
                    // columns.
                    when (cursor.getType(index)) {
                        Cursor.FIELD_TYPE_INTEGER -> values.put(name, cursor.getLong(index))
                        Cursor.FIELD_TYPE_FLOAT -> values.put(name, cursor.getDouble(index))
                        Cursor.FIELD_TYPE_STRING -> values.put(name, cursor.getString(index))
                        Cursor.FIELD_TYPE_BLOB -> values.put(name, cursor.getBlob(index))
                        Cursor.FIELD_TYPE_NULL -> values.putNull(name)
                    }
                }
                // Throwing here leaves the caller's transaction unmarked, so the whole copy rolls
                // back.
                if (target.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                    throw IllegalStateException("Failed to publish $table")
                }
            }
        }
    }

    /**
     * An existing secret is always reused; only a missing one is generated. If either is missing,
     * the whole row is rewritten.
     */
    fun getOrCreateStorageInfo(context: Context, androidPackageName: String): StorageInfo {
        var needsWrite = true
        synchronized(sharedPublicationLock) {
            val db = writableDatabase
            db.beginTransaction()
            val info = try {
                var plainSecret: ByteArray? = null
                var encryptedSecret: ByteArray? = null
                db.query(
                    "StorageInfos",
                    arrayOf("secret", "deviceEncryptedSecret"),
                    "androidPackageName = ?",
                    arrayOf(androidPackageName),
                    null,
                    null,
                    null
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        plainSecret = if (cursor.isNull(0)) null else cursor.getBlob(0)
                        encryptedSecret = if (cursor.isNull(1)) null else cursor.getBlob(1)
                    }
                }
                // Secrets are created as 16 bytes from SecureRandom.
                val storageInfo = StorageInfo(plainSecret ?: generateSecret(), (encryptedSecret ?: generateSecret()))
                if (plainSecret != null && encryptedSecret != null) {
                    // With both secrets already present, nothing is written and nothing is
                    // republished.
                    needsWrite = false
                } else {
                    val values = ContentValues().apply {
                        put("androidPackageName", androidPackageName)
                        put("secret", storageInfo.secret)
                        put("deviceEncryptedSecret", storageInfo.deviceEncryptedSecret)
                    }
                    if (db.insertWithOnConflict(
                            "StorageInfos",
                            null,
                            values,
                            SQLiteDatabase.CONFLICT_REPLACE
                        ) == -1L
                    ) {
                        throw IllegalStateException("Storage secret write failed")
                    }
                }
                db.setTransactionSuccessful()
                storageInfo
            } finally {
                db.endTransaction()
            }
            // New secrets invalidate previously published files, so publish them again
            if (needsWrite) {
                // This runs after endTransaction, so the new secrets are committed before files
                // are rebuilt with them.
                publishSharedConfigurationsForKnownUsers(
                    context = context,
                    packageNames = getConfigPackageNamesByAndroidPackage(androidPackageName)
                )
            }
            return info
        }
    }

    private fun generateSecret(): ByteArray {
        val secret = ByteArray(16)
        SecureRandom().nextBytes(secret)
        return secret
    }

    fun publishSharedConfigurations(context: Context, configurations: Collection<Pair<String, String>>, serverTimestamp: Long): List<File> {
        synchronized(sharedPublicationLock) {
            // Duplicate (package, user) pairs are published once.
            val distinctConfigurations = configurations.distinct()
            if (distinctConfigurations.isEmpty()) {
                return emptyList()
            }
            val storageInfos = sharedStorageInfos()
            val files = ArrayList<File>()
            var firstFailure: Exception? = null
            var failures = 0
            for ((packageName, user) in distinctConfigurations) {
                // Packages without storage info are skipped silently.
                val storageInfo = storageInfos[packageName] ?: continue
                try {
                    files.add(publishSharedConfiguration(context, packageName, user, serverTimestamp, storageInfo))
                } catch (e: Exception) {
                    // One failure does not stop the rest. After all attempts, the count is thrown
                    // with the first failure as the cause, and the files already written are not
                    // returned.
                    failures++
                    if (firstFailure == null) {
                        firstFailure = e
                    }
                    // Only the exception class is logged.
                    Log.w("PhenotypeService", "Failed to publish shared configuration for $packageName (${e.javaClass.simpleName})")
                }
            }
            if (failures > 0) {
                throw IllegalStateException("Failed to publish $failures shared configuration(s)", firstFailure)
            }
            return files
        }
    }

    fun publishSharedConfigurationsForKnownUsers(context: Context, packageNames: Collection<String>, serverTimestamp: Long = 0L, additionalUsers: Collection<String> = emptyList()): List<File> {
        val users = LinkedHashSet<String>()
        // Collects every distinct user from RequestTags, sorted by user, except ALL_USERS.
        readableDatabase.query("RequestTags", arrayOf("user"), "user != ?", arrayOf("ALL_USERS"), null, null, "user").use { cursor ->
            while (cursor.moveToNext()) {
                users.add(cursor.getString(0))
            }
        }
        // Entries equal to "*" are dropped.
        users.addAll(additionalUsers.filter { it != "*" })
        if (users.isEmpty()) {
            // With no known user, only the default user "" is published.
            users.add("")
        }
        // Builds each package crossed with each user. Packages [p, p, q] and users ["", "u1"] give
        // (p, ""), (p, "u1"), (q, ""), (q, "u1").
        val configurations = packageNames.distinct().flatMap { packageName -> users.map { user -> packageName to user } }
        return publishSharedConfigurations(context, configurations, serverTimestamp)
    }

    fun republishSharedConfigurations(context: Context) {
        // Only packages whose Android package has a StorageInfos row are listed. Others would be
        // skipped during publication anyway.
        val packageNames = readableDatabase.rawQuery(
            "SELECT DISTINCT packages.packageName\nFROM Packages packages\nINNER JOIN StorageInfos storage\n    ON storage.androidPackageName = packages.androidPackageName",
            null
        ).use { cursor ->
            buildList<String> {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
        publishSharedConfigurationsForKnownUsers(context, packageNames)
    }
}

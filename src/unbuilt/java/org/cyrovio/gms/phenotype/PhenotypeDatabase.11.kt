package org.cyrovio.gms.phenotype

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import com.google.android.gms.phenotype.Flag
import okio.ByteString.Companion.toByteString
import java.io.File

class PhenotypeDatabase(private val storageContext: Context) : SQLiteOpenHelper(
    storageContext, DATABASE_NAME, null,
    DATABASE_VERSION
) {
    private fun publishSharedConfiguration(
        context: Context,
        packageName: String,
        user: String?,
        serverTimestamp: Long,
        storageInfo: StorageInfo,
    ): File {
        // Direct-boot-aware packages are written with the device-encrypted secret into
        // device-protected storage, so they stay readable before first unlock.
        val direct = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isDirectBootAware(packageName)
        val secret =
            if (direct) storageInfo.deviceEncryptedSecret else storageInfo.secret
        val sharedContext = if (direct && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createDeviceProtectedStorageContext()
        } else {
            context
        }
        // Reads run in one transaction for a consistent view; nothing is written, so it is never marked successful.
        val database = readableDatabase
        // A caller's open transaction is joined rather than nested, and left for that caller to
        // end.
        val inTransaction = database.inTransaction()
        if (!inTransaction) database.beginTransaction()
        val sharedMetadata = try {
            val pendingVersionAndToken = pendingVersionAndToken(packageName, user)
            val version = pendingVersionAndToken.first
            val tokenInfo = pendingVersionAndToken.second
            val flags = LegacyConfigurationOptions.mergeFlags(
                packageName,
                getFlags(packageName, version, user),
            )
            val overrideFlags = getFlagOverrides(packageName, user)
            val overrides = LinkedHashMap<String, Flag>()
            // Preset overrides and nameless ones are dropped. A repeated name keeps its first
            // position but the last value.
            overrideFlags.forEach { override ->
                if (!LegacyConfigurationOptions.isPreset(packageName, override)) {
                    override.name?.let { name -> overrides[name] = override }
                }
            }
            SharedConfigurationMetadata(
                snapshotMetadata(
                    packageName,
                    user,
                    version,
                    tokenInfo?.configHash.orEmpty(),
                    null,
                    overrideFlags.isNotEmpty(),
                ).token,
                (tokenInfo?.experimentToken ?: ByteArray(0)).toByteString(),
                tokenInfo?.serverToken.orEmpty(),
                serverTimestamp,
                overrides.mapValues { it.value.toSharedOverride(it.key) },
            ) to flags
        } finally {
            if (!inTransaction) database.endTransaction()
        }
        // The file is written after the transaction has ended, so no database lock is held during
        // file IO.
        return PhenotypeSharedStorage.write(
            sharedContext,
            secret,
            packageName,
            user,
            FlagsContentCodec.encodeSharedFile(
                sharedMetadata.first,
                FlagsContentCodec.fromLegacyFlags(sharedMetadata.second),
            ),
        )
    }

    private fun sharedStorageInfos(): Map<String, StorageInfo> = readableDatabase.rawQuery(
        """
            SELECT packages.packageName, storage.secret, storage.deviceEncryptedSecret
            FROM Packages packages
            INNER JOIN StorageInfos storage
                ON storage.androidPackageName = packages.androidPackageName
            WHERE storage.secret IS NOT NULL AND storage.deviceEncryptedSecret IS NOT NULL
        """.trimIndent(),
        null,
    ).use {
        // A package name appearing in several rows keeps the last row read.
        buildMap {
            while (it.moveToNext()) {
                put(it.getString(0), StorageInfo(it.getBlob(1), it.getBlob(2)))
            }
        }
    }

    private fun getStorageInfo(androidPackageName: String): StorageInfo? = readableDatabase.query(
        "StorageInfos", arrayOf(
            "secret",
            "deviceEncryptedSecret"
        ),
        "androidPackageName = ?",
        arrayOf(androidPackageName),
        null,
        null,
        null,
        "1"
    ).use {
        // No row, or either secret null, yields null.
        if (!it.moveToFirst() || it.isNull(0) || it.isNull(1)) return@use null
        StorageInfo(it.getBlob(0), it.getBlob(1))
    }

    /**
     * dataType 1 to 5 maps to long, bool, double, string, bytes. Any other value, or a null string
     * or bytes, throws IllegalArgumentException.
     */
    private fun Flag.toSharedOverride(name: String): SharedOverrideValue = when (dataType) {
        1 -> SharedOverrideValue(longValue = getLong(), name = name)
        2 -> SharedOverrideValue(boolValue = getBool(), name = name)
        3 -> SharedOverrideValue(doubleValue = getDouble(), name = name)
        4 -> SharedOverrideValue(stringValue = requireNotNull(getString()), name = name)
        5 -> SharedOverrideValue(bytesValue = requireNotNull(getBytes()).toByteString(), name = name)
        else -> throw IllegalArgumentException("Unrecognized flag type: $dataType")
    }

    fun unregisterPackage(packageName: String) = unregisterPackage(packageName, null)

    private class SyncRegistrationChangedException : IllegalStateException("Registration changed during sync")

    data class SyncRequestSnapshot(
        val request: SyncRequest,
        val registrationRevisions: Map<String, Long>,
    )

    private class SyncRegistrations {
        var nextRevision = 0L
        val revisions = mutableMapOf<String, Long>()
    }

    companion object {
        private lateinit var directBootAwarePackages: Set<String>

        @Volatile
        private var credentialInstance: PhenotypeDatabase? = null

        @Volatile
        private var deviceInstance: PhenotypeDatabase? = null

        fun getInstance(context: Context): PhenotypeDatabase {
            val deviceProtected =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && try {
                    context.isDeviceProtectedStorage
                } catch (_: NullPointerException) {
                    false
                }
            // Each storage kind gets its own instance, created at most once under the lock. The
            // device-protected context is kept as passed so the database opens in device-protected
            // storage.
            return (if (deviceProtected) deviceInstance else credentialInstance) ?:
            synchronized(this) {
                (if (deviceProtected) deviceInstance else credentialInstance) ?:
                PhenotypeDatabase(if (deviceProtected) context else context.applicationContext).also {
                    if (deviceProtected) deviceInstance = it else credentialInstance = it
                }
            }
        }

        /**
         * Throws UninitializedPropertyAccessException until directBootAwarePackages is assigned.
         */
        fun isDirectBootAware(packageName: String): Boolean = packageName in directBootAwarePackages
    }
}

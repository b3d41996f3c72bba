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
import com.google.android.gms.phenotype.Configuration
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.ExperimentTokens
import com.google.android.gms.phenotype.Flag
import com.google.android.gms.phenotype.FlagOverride
import java.io.File
import java.io.IOException
import java.security.SecureRandom
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Default for getFlags, so that a plain call reads pending rows (committed = 0) rather than
 * committed ones.
 */
const val DEFAULT_COMMITTED = 0

/**
 * A committed string override with this name replaces the stored server token in
 * tokensWithOverrides.
 */
const val SERVER_TOKEN_FLAG_NAME = "__phenotype_server_token"

/**
 * Same table name as TABLE_LAST_SYNC_AFTER, which onCreate uses to create the table;
 * getSyncAfterPackages and recordSyncAfter use this constant.
 */
private const val TABLE_LAST_SYNC_AFTER_REQUEST = "LastSyncAfterRequest"

/**
 * getInstance caches one helper for device-protected storage and one for credential storage. The
 * mirror code also opens short-lived helpers on the device-protected context and closes them with
 * use.
 */
class PhenotypeDatabase(private val storageContext: Context) :
    SQLiteOpenHelper(storageContext, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Thrown by checkSyncRegistrations when any revision handed out by createSyncRequest no longer
     * matches the registry.
     */
    private class SyncRegistrationChangedException : IllegalStateException("Registration changed during sync")

    /**
     * Maps a configuration package name to the revision it had when a sync request was built.
     * nextRevision only grows, so a package that is invalidated and then requested again gets a
     * number it never had before. Example: A gets 1 and is then invalidated; the next request
     * gives A 2, so a check that still holds A=1 fails.
     */
    private class SyncRegistrations {
        var nextRevision: Long = 0
        val revisions: MutableMap<String, Long> = LinkedHashMap()
    }

    /**
     * Lock owned by this instance, so helpers opened on different contexts do not block one
     * another. It guards unregistering, clearing, storage-secret creation and shared-file
     * publishing.
     */
    private val sharedPublicationLock = Any()

    // Shared by all helpers that open the same database file.
    private val syncRegistrations: SyncRegistrations = run {
        // canonicalPath resolves the file path, so helpers built from different Context objects on
        // the same file share one registry. The device-protected and credential files have
        // different paths and get separate registries.
        val canonicalPath = storageContext.getDatabasePath(DATABASE_NAME).canonicalPath
        // getOrPut on a plain mutable map is not atomic, so concurrent constructors lock the
        // shared companion map.
        synchronized(syncRegistrationsByDatabase) {
            syncRegistrationsByDatabase.getOrPut(canonicalPath) { SyncRegistrations() }
        }
    }

    /**
     * Every statement in onCreate uses IF NOT EXISTS, so rerunning it only adds missing tables and
     * indexes and never changes columns of existing tables.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

    companion object {
        const val TABLE_EXPERIMENT_STATES: String = "ExperimentStates"
        const val TABLE_PACKAGES: String = "Packages"
        const val TABLE_FLAGS: String = "Flags"
        const val TABLE_EXPERIMENT_TOKENS: String = "ExperimentTokens"
        const val TABLE_STORAGE_INFOS: String = "StorageInfos"
        const val TABLE_LOG_SOURCES: String = "LogSources"
        const val TABLE_FLAG_OVERRIDES: String = "FlagOverrides"
        const val TABLE_APPLICATION_STATES: String = "ApplicationStates"
        const val TABLE_LAST_FETCH: String = "LastFetch"
        const val TABLE_APPLICATION_TAGS: String = "ApplicationTags"
        const val TABLE_WEAK_EXPERIMENT_IDS: String = "WeakExperimentIds"
        const val TABLE_REQUEST_TAGS: String = "RequestTags"
        const val TABLE_CROSS_TOKENS: String = "CrossLoggedExperimentTokens"
        const val TABLE_CHANGE_COUNTS: String = "ChangeCounts"
        private const val TABLE_APP_WIDE_PROPERTIES = "AppWideProperties"
        const val COL_USER: String = "user"
        const val COL_VERSION: String = "version"
        const val COL_PACKAGE_NAME: String = "packageName"
        const val COL_ANDROID_PACKAGE_NAME: String = "androidPackageName"
        const val COL_BASELINE_CL: String = "baselineCl"
        const val COL_FLAGS_HASH: String = "flagsHash"
        const val COL_BOOL_VAL: String = "boolVal"
        const val COL_INT_VAL: String = "intVal"
        const val COL_TIMESTAMP: String = "timestamp"
        const val COL_STRING_VAL: String = "stringVal"
        const val COL_LOG_SOURCE_NAME: String = "logSourceName"
        const val COL_NAME: String = "name"
        const val COL_KEY: String = "key"
        const val COL_FLOAT_VAL: String = "floatVal"
        const val COL_WEAK: String = "weak"
        const val COL_TOKENS_TAG: String = "tokensTag"
        const val COL_CONFIG_HASH: String = "configHash"
        const val COL_COMMITTED: String = "committed"
        const val COL_IS_COMMITTED: String = "isCommitted"
        const val COL_EXTENSION_VAL: String = "extensionVal"
        const val COL_RUNTIME_PROPERTIES: String = "runtimeProperties"
        const val COL_DYNAMIC_PARAMS: String = "dynamicParams"
        const val COL_HETERODYNE_INFO: String = "heterodyneInfo"
        const val COL_PARAMS: String = "params"
        const val COL_SECRET: String = "secret"
        const val COL_DEVICE_ENCRYPTED_SECRET: String = "deviceEncryptedSecret"
        const val COL_PARTITION_ID: String = "partitionId"
        const val COL_SERVING_VERSION: String = "servingVersion"
        const val COL_REGISTRATION_SOURCE: String = "registrationSource"
        const val COL_FLAG_TYPE: String = "flagType"
        const val COL_EXPERIMENT_TOKEN: String = "experimentToken"
        const val COL_SERVER_TOKEN: String = "serverToken"
        const val COL_SERVER_TIMESTAMP: String = "servertimestamp"
        private const val COL_SCOPE = "scope"
        const val COL_IS_SYNCED: String = "isSynced"
        const val COL_CONFIG_TIER: String = "configTier"
        /**
         * Flag value kinds. They match the dataType numbers that flagsEqual, overrideValues and
         * toSharedOverride switch on: 1 long, 2 bool, 3 double, 4 string, 5 bytes.
         */
        const val FLAG_TYPE_INT: Int = 1
        const val FLAG_TYPE_BOOL: Int = 2
        const val FLAG_TYPE_FLOAT: Int = 3
        const val FLAG_TYPE_STRING: Int = 4
        const val FLAG_TYPE_BYTES: Int = 5

        /**
         * serializedDeclarativeRegInfo only ever receives the inline encoding for CLIENT-source
         * registrations. declarativeRegistrationInfo holds the last inline encoding written for
         * any source.
         */
        private const val COL_CLIENT_DECLARATIVE = "serializedDeclarativeRegInfo"
        private const val COL_DECLARATIVE = "declarativeRegistrationInfo"
        private const val EXTERNAL_IDS_PACKAGE_PREFIX = "__internal.external_ids#"
        private const val ALL_USERS = "ALL_USERS"
        private const val DATABASE_NAME = "phenotype.db"
        private const val DATABASE_VERSION = 1
        /**
         * Bounds the ? placeholders per IN clause. The tag and token queries bind one package
         * chunk plus one user chunk, so at most 800 arguments, under SQLite's long-standing
         * default limit of 999 host parameters.
         */
        private const val SYNC_QUERY_BATCH_SIZE = 400
        /**
         * Values of the scope column in LastSyncAfterRequest: 0 means the key is a configuration
         * package, 1 means it is an Android package.
         */
        private const val SYNC_SCOPE_PACKAGE = 0
        private const val SYNC_SCOPE_APPLICATION = 1
        private const val TABLE_EXTERNAL_EXPERIMENTS = "ExternalExperiments"
        private const val TABLE_LAST_SYNC_AFTER = "LastSyncAfterRequest"
        private const val TABLE_DOGFOODS_TOKEN = "DogfoodsToken"
        /**
         * Marked volatile for the double-checked locking in getInstance, so a helper assigned
         * inside the lock is seen fully built by threads that read it outside the lock.
         */
        @Volatile
        private var deviceInstance: PhenotypeDatabase? = null
        @Volatile
        private var credentialInstance: PhenotypeDatabase? = null

        /**
         * Configuration packages whose committed data is mirrored to device-protected storage and
         * whose shared files use the device-encrypted secret. Matching is exact, so a '#'
         * subpackage of a listed name does not match.
         */
        private val directBootAwarePackages = setOf(
            "com.google.android.gms.phenotype",
            "com.google.android.gms.gcm",
            "com.google.android.apps.scone",
            "com.google.android.gms.clearcut.public",
            "com.google.android.gms.playlog.uploader",
            "com.google.android.gms.usagereporting",
            "com.google.android.gms.permissions",
            "com.google.android.gms.security.fmd",
            "com.google.android.marvin.talkback.directboot",
            "com.google.android.gms.time.device")

        /**
         * Keyed by canonical database path. Entries are never removed, so a registry outlives the
         * helpers that use it.
         */
        private val syncRegistrationsByDatabase = mutableMapOf<String, SyncRegistrations>()

        /**
         * Returns the cached helper that matches the storage area of the given context, building
         * it once under the companion lock.
         */
        fun getInstance(context: Context): PhenotypeDatabase {
            // Device-protected storage exists only from API 24 (N). If the check throws
            // NullPointerException, the credential helper is used.
            val deviceProtected =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && try {
                    context.isDeviceProtectedStorage
                } catch (_: NullPointerException) {
                    false
                }
            // Fast path without the lock; the second lookup inside synchronized stops two threads
            // from each creating a helper.
            return (if (deviceProtected) deviceInstance else credentialInstance) ?:
            synchronized(this) {
                (if (deviceProtected) deviceInstance else credentialInstance) ?:
                PhenotypeDatabase(if (deviceProtected) context else context.applicationContext).also {
                    if (deviceProtected) deviceInstance = it else credentialInstance = it
                }
            }
        }

        /**
         * Exact set lookup on the configuration package name.
         */
        fun isDirectBootAware(packageName: String): Boolean = packageName in directBootAwarePackages
    }

    /**
     * Dropping the entry means the next createSyncRequest assigns a new revision from
     * nextRevision. Any earlier snapshot of this package then fails checkSyncRegistrations.
     */
    private fun invalidateSyncRegistration(androidPackageName: String) {
        synchronized(syncRegistrations) {
            syncRegistrations.revisions.remove(androidPackageName)
        }
    }

    /**
     * Used when a change touches every sync request (app-wide properties, the request token row,
     * deletions), so every outstanding snapshot is invalidated.
     */
    private fun invalidateSyncRegistrations() {
        synchronized(syncRegistrations) {
            syncRegistrations.revisions.clear()
        }
    }

    /**
     * Fails if any given package's revision differs from the current one. A removed entry reads as
     * null and so never matches. An empty map always passes. Example: a snapshot holds {A=3}; A's
     * registration changes, its entry is removed, null != 3, and the check throws.
     */
    fun checkSyncRegistrations(revisions: Map<String, Long>) {
        synchronized(syncRegistrations) {
            for ((key, revision) in revisions) {
                if (syncRegistrations.revisions[key] != revision) {
                    throw SyncRegistrationChangedException()
                }
            }
        }
    }

    /**
     * Creates every table and index. Flags, ExperimentTokens and FlagOverrides put the committed
     * flag in their primary keys, so a pending row and a committed row of the same flag or token
     * exist side by side.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Holds at most one row, with key 0, read by getDogfoodsToken and replaced by
        // setDogfoodsToken.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_DOGFOODS_TOKEN ("key" INTEGER NOT NULL PRIMARY KEY, token BLOB)""")
        // One row per recorded pending state. AUTOINCREMENT stops SQLite from reusing the stateId
        // of a deleted row, which matters because commitConfiguration compares ids carried inside
        // snapshot tokens.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_EXPERIMENT_STATES (
            stateId INTEGER PRIMARY KEY AUTOINCREMENT,
            packageName TEXT NOT NULL,
            user TEXT NOT NULL DEFAULT '',
            version INTEGER NOT NULL,
            configHash TEXT NOT NULL DEFAULT '',
            committed INTEGER NOT NULL DEFAULT 0
        )""".trimIndent())
        // provenance selects the output bucket in getExperimentTokens: 1 gaia, 2 pseudo, 3 always,
        // 4 other.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_CROSS_TOKENS (
            fromPackageName TEXT NOT NULL, fromVersion INTEGER NOT NULL, fromUser TEXT NOT NULL,
            toPackageName TEXT NOT NULL, toVersion INTEGER NOT NULL, isCommitted INTEGER NOT NULL,
            token BLOB NOT NULL, provenance INTEGER NOT NULL)""".trimIndent())
        // Per-package counter bumped when overrides change. Snapshot tokens without experiment
        // states carry it, and commitConfiguration rejects them once it has moved.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_CHANGE_COUNTS (packageName TEXT PRIMARY KEY, count INTEGER NOT NULL DEFAULT 0)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_APP_WIDE_PROPERTIES (androidPackageName TEXT PRIMARY KEY, properties BLOB)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_EXTERNAL_EXPERIMENTS (namespace TEXT PRIMARY KEY, androidPackageName TEXT NOT NULL, tokens BLOB NOT NULL)""")
        // The primary key is (scope, key), so recordSyncAfter's replace keeps exactly one serving
        // version per key.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_LAST_SYNC_AFTER (scope INTEGER NOT NULL, "key" TEXT NOT NULL, servingVersion INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (scope, "key"))""")
        // baselineCl defaults to -1 when not written, and isSynced stays 0 until
        // markPackageSyncedDirect sets it for the matching version.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_PACKAGES (
    $COL_PACKAGE_NAME TEXT NOT NULL PRIMARY KEY,
    $COL_VERSION INTEGER NOT NULL,
    $COL_PARAMS BLOB,
    $COL_DYNAMIC_PARAMS BLOB,
    $COL_HETERODYNE_INFO BLOB,
    $COL_BASELINE_CL INTEGER NOT NULL DEFAULT -1,
    $COL_RUNTIME_PROPERTIES BLOB,
    $COL_REGISTRATION_SOURCE INTEGER NOT NULL DEFAULT 0,
    $COL_CLIENT_DECLARATIVE BLOB,
    $COL_DECLARATIVE BLOB,
    $COL_WEAK INTEGER NOT NULL DEFAULT 0,
    $COL_ANDROID_PACKAGE_NAME TEXT NOT NULL,
    $COL_IS_SYNCED INTEGER DEFAULT 0,
    $COL_CONFIG_TIER INTEGER
)""")
        // The key spans version, type, partition, user and committed, so one name can hold a
        // different value per version, partition and user.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_FLAGS (
    $COL_PACKAGE_NAME TEXT NOT NULL,
    $COL_VERSION INTEGER NOT NULL,
    $COL_FLAG_TYPE INTEGER NOT NULL,
    $COL_PARTITION_ID INTEGER NOT NULL DEFAULT 0,
    $COL_USER TEXT NOT NULL DEFAULT '',
    $COL_NAME TEXT NOT NULL,
    $COL_INT_VAL INTEGER,
    $COL_BOOL_VAL INTEGER,
    $COL_FLOAT_VAL REAL,
    $COL_STRING_VAL TEXT,
    $COL_EXTENSION_VAL BLOB,
    $COL_COMMITTED INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY($COL_PACKAGE_NAME, $COL_VERSION, $COL_FLAG_TYPE, $COL_PARTITION_ID, $COL_USER, $COL_NAME, $COL_COMMITTED)
)""")
        // One token row per package, version, user and committed state. servingVersion is what
        // getSyncAfterPackages compares against.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_EXPERIMENT_TOKENS (
    $COL_PACKAGE_NAME TEXT NOT NULL,
    $COL_VERSION INTEGER NOT NULL,
    $COL_USER TEXT NOT NULL DEFAULT '',
    $COL_IS_COMMITTED INTEGER NOT NULL DEFAULT 0,
    $COL_EXPERIMENT_TOKEN BLOB,
    $COL_SERVER_TOKEN TEXT NOT NULL DEFAULT '',
    $COL_CONFIG_HASH TEXT NOT NULL DEFAULT '',
    $COL_SERVING_VERSION INTEGER NOT NULL DEFAULT 0,
    $COL_TOKENS_TAG BLOB,
    $COL_FLAGS_HASH INTEGER,
    PRIMARY KEY($COL_PACKAGE_NAME, $COL_VERSION, $COL_USER, $COL_IS_COMMITTED)
)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_LOG_SOURCES (
    $COL_LOG_SOURCE_NAME TEXT NOT NULL,
    $COL_PACKAGE_NAME TEXT NOT NULL,
    PRIMARY KEY($COL_LOG_SOURCE_NAME, $COL_PACKAGE_NAME)
)""")
        // No version column in the key, so overrides stay in place when a package moves to a new
        // version.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_FLAG_OVERRIDES (
    $COL_PACKAGE_NAME TEXT NOT NULL,
    $COL_USER TEXT NOT NULL DEFAULT '',
    $COL_NAME TEXT NOT NULL,
    $COL_FLAG_TYPE INTEGER NOT NULL,
    $COL_INT_VAL INTEGER,
    $COL_BOOL_VAL INTEGER,
    $COL_FLOAT_VAL REAL,
    $COL_STRING_VAL TEXT,
    $COL_EXTENSION_VAL BLOB,
    $COL_COMMITTED INTEGER DEFAULT 0,
    PRIMARY KEY($COL_PACKAGE_NAME, $COL_USER, $COL_NAME, $COL_COMMITTED)
)""")
        // Records which user and version were last committed. commitConfiguration first deletes
        // every row of the package, so a commit leaves one row.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_APPLICATION_STATES (
    $COL_PACKAGE_NAME TEXT NOT NULL,
    $COL_USER TEXT NOT NULL DEFAULT '',
    $COL_VERSION INTEGER NOT NULL,
    PRIMARY KEY($COL_PACKAGE_NAME, $COL_USER)
)""")
        // getServingVersion reads the row whose key is last_sync.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_LAST_FETCH (
    "$COL_KEY" TEXT NOT NULL PRIMARY KEY,
    $COL_TIMESTAMP INTEGER NOT NULL
)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_APPLICATION_TAGS (
    $COL_PACKAGE_NAME TEXT NOT NULL,
    $COL_VERSION INTEGER NOT NULL,
    $COL_PARTITION_ID INTEGER NOT NULL,
    $COL_USER TEXT NOT NULL DEFAULT '',
    tag BLOB NOT NULL,
    PRIMARY KEY($COL_PACKAGE_NAME, $COL_VERSION, $COL_PARTITION_ID, $COL_USER)
)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_WEAK_EXPERIMENT_IDS (
    $COL_PACKAGE_NAME TEXT NOT NULL,
    experimentId INTEGER NOT NULL,
    PRIMARY KEY($COL_PACKAGE_NAME, experimentId)
)""")
        // Keyed by user, or by ALL_USERS for requests that cover several users; see
        // updateRequestTag.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_REQUEST_TAGS (
    $COL_USER TEXT NOT NULL PRIMARY KEY,
    bytesTag BLOB
)""")
        // One pair of secrets per Android package, used to write its shared configuration files.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_STORAGE_INFOS (
    $COL_ANDROID_PACKAGE_NAME TEXT NOT NULL PRIMARY KEY,
    $COL_SECRET BLOB,
    $COL_DEVICE_ENCRYPTED_SECRET BLOB
)""")
        // Index lookups by package, and by package and version, for the Flags queries.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_flags_package ON $TABLE_FLAGS($COL_PACKAGE_NAME)")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_flags_package_version ON $TABLE_FLAGS($COL_PACKAGE_NAME, $COL_VERSION)")
        // Supports the MAX(stateId) lookups by package and user, and the stateId DESC scans.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_experiment_states_package_user ON $TABLE_EXPERIMENT_STATES($COL_PACKAGE_NAME, $COL_USER, stateId)")
    }


    /**
     * Inserts or updates the package row, then its weak experiment ids and log sources, and
     * returns how urgently the package needs a sync. It joins a transaction the caller already
     * holds.
     */
    fun registerPackage(registration: DeclarativeRegistration, user: String?, resource: DeclarativeRegistration?, baselineCl: Long?): FetchReason {
        val packageName = registration.configPackage ?: ""
        val androidPackageName = registration.androidPackage ?: ""
        // The version field comes first, then versionCode, then 0.
        val version = registration.version?.toLong() ?: registration.versionCode ?: 0L
        val weak = if (registration.weak == true) 1 else 0
        if (packageName.isEmpty()) throw PhenotypeException(29500, "No package name")
        if (androidPackageName.isEmpty()) throw PhenotypeException(29500, "No Android package")
        if (registration.logSources.any { it.isEmpty() }) throw PhenotypeException(29500, "Invalid log source")
        if (weak == 0 && registration.weakExperimentIds.isNotEmpty()) throw PhenotypeException(29500, "Experiment ids for weak registration only")
        val registrationSource = registration.registrationSource?.value ?: 0
        // Only the values 1 and 2 are accepted, so a missing source (read as 0) is rejected.
        if (registrationSource !in 1 until 3) throw PhenotypeException(29500, "Unknown registration type")
        // Empty params are stored as null, so empty and absent params compare equal below.
        val encodedParams = registration.params?.takeIf { it.size > 0 }?.toByteArray()
        val encodedInlineDeclarativeRegistration = resource?.encode()
        // Only CLIENT registrations keep the inline declarative encoding in
        // serializedDeclarativeRegInfo.
        val storedInlineDeclarativeRegistration = if (registrationSource == RegistrationSource.CLIENT.value) encodedInlineDeclarativeRegistration else null
        val heterodyneInfo = registration.heterodyneInfo
        // The registration's own heterodyne info wins, even when empty; the resource only fills in when it is absent
        val encodedHeterodyneInfo = if (heterodyneInfo != null) heterodyneInfo.takeIf { it.size > 0 }?.toByteArray() else resource?.heterodyneInfo?.toByteArray()
        val db = writableDatabase
        // When a transaction is already open, as in setExternalExperiments, this method neither
        // marks it successful nor ends it. The owner decides whether the whole unit commits.
        val ownsTransaction = !db.inTransaction()
        if (ownsTransaction) db.beginTransaction()
        try {
            // resolvePackageName may rewrite the name. When it does, rows stored under the
            // unresolved name are removed, and if any were removed every request tag is dropped,
            // so the next sync request carries no stale tag.
            val registrationPackageName = resolvePackageName(packageName, androidPackageName)
            if (registrationPackageName != packageName && deletePackageRows(db, packageName) > 0) {
                db.delete("RequestTags", null, null)
            }
            // The log sources already stored, used at the end to work out which rows to add or
            // delete.
            val existingLogSources = db.query(
                "LogSources",
                arrayOf("logSourceName"),
                "packageName = ?",
                arrayOf(registrationPackageName),
                null,
                null,
                null
            ).use { cursor ->
                buildSet {
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            // hasChanged starts true, so a package with no row is always written. The other flags
            // stay false unless a stored row sets them.
            var foundPackage = false
            var syncedPackage = false
            var sameVersion = false
            var sameParams = false
            var hasChanged = true
            var declarativeRegistrationUnchanged = false
            var dynamicParams: ByteArray? = null
            var serializedRuntimeProperties: ByteArray? = null
            var serializedDeclarativeRegistration: ByteArray? = null
            db.query(
                "Packages",
                arrayOf(
                    "androidPackageName",
                    "version",
                    "params",
                    "dynamicParams",
                    "weak",
                    "baselineCl",
                    "heterodyneInfo",
                    "isSynced",
                    "serializedDeclarativeRegInfo",
                    "runtimeProperties",
                    "declarativeRegistrationInfo",
                ),
                "packageName = ?",
                arrayOf(registrationPackageName),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    foundPackage = true
                    // A configuration package belongs to one Android package. Registering it from
                    // another one fails with 29506 and writes nothing more.
                    if (cursor.getString(0) != androidPackageName) throw PhenotypeException(29506, "Configuration package is registered with a different Android package")
                    val storedServerDeclarativeRegistration = if (cursor.isNull(8)) null else cursor.getBlob(8)
                    val storedDynamicParams = if (cursor.isNull(3)) null else cursor.getBlob(3)
                    // Stored dynamic params are dropped when the caller asks for runtime
                    // properties to be deleted, or when they equal the new static params. This is
                    // the same rule setAppSpecificProperties keeps: dynamic params equal to params
                    // are not stored.
                    if (storedDynamicParams != null && (registration.deleteRuntimeProperties == true || storedDynamicParams.contentEquals(encodedParams))) dynamicParams = null
                    else dynamicParams = storedDynamicParams
                    serializedRuntimeProperties = if (cursor.isNull(9)) null else cursor.getBlob(9)
                    serializedDeclarativeRegistration = if (cursor.isNull(10)) null else cursor.getBlob(10)
                    // Only for RESOURCE registrations. The stored bytes must equal the
                    // registration re-encoded under the resolved name. contentEquals on a null
                    // array and a non-null array gives false, so nothing stored means changed.
                    declarativeRegistrationUnchanged = registrationSource == RegistrationSource.RESOURCE.value && storedServerDeclarativeRegistration.contentEquals(registration.copy(configPackage = registrationPackageName).encode())
                    if (declarativeRegistrationUnchanged) {
                        val storedHeterodyneInfo = if (cursor.isNull(6)) null else cursor.getBlob(6)
                        // With the registration unchanged, only a non-empty heterodyne value that
                        // differs from the stored one is written. Everything else in the row is
                        // left alone.
                        if (heterodyneInfo != null && heterodyneInfo.size > 0 && !heterodyneInfo.toByteArray().contentEquals(storedHeterodyneInfo)) {
                            invalidateSyncRegistration(registrationPackageName)
                            val values = ContentValues()
                            values.put("heterodyneInfo", heterodyneInfo.toByteArray())
                            db.update("Packages", values, "packageName = ?", arrayOf(registrationPackageName))
                        }
                    } else {
                        val currentVersion = cursor.getLong(1)
                        val versionMatches = currentVersion == version
                        val paramsMatch = encodedParams.contentEquals(if (cursor.isNull(2)) null else cursor.getBlob(2))
                        val isWeak = cursor.getInt(4) != 0
                        // Any difference in version, params, dynamic params, weak flag, explicit
                        // baselineCl, heterodyne info or client declarative bytes marks the row
                        // for rewriting. Example: same version and params but weak flips from 0 to
                        // 1, so hasChanged becomes true and the row is rewritten with isSynced 0.
                        hasChanged = !versionMatches || !paramsMatch
                        hasChanged = hasChanged || !storedDynamicParams.contentEquals(dynamicParams)
                        hasChanged = hasChanged || isWeak != (weak != 0)
                        hasChanged = hasChanged || baselineCl != null && baselineCl != cursor.getLong(5)
                        hasChanged = hasChanged || !encodedHeterodyneInfo.contentEquals(if (cursor.isNull(6)) null else cursor.getBlob(6))
                        hasChanged = hasChanged || !storedInlineDeclarativeRegistration.contentEquals(storedServerDeclarativeRegistration)
                        // A registration for a named user, or a row whose isSynced is null or
                        // nonzero, counts as synced. Only then are sameVersion and sameParams
                        // taken from the stored row. An unsynced row registered without a user
                        // stays unsynced, which leads to a NEW_APPLICATION reason below.
                        if (user != null || cursor.isNull(7) || cursor.getInt(7) != 0) {
                            syncedPackage = true
                            sameVersion = versionMatches
                            sameParams = paramsMatch
                        }
                    }
                }
            }
            if (!declarativeRegistrationUnchanged) {
                val declarativeRegistrationChanged = encodedInlineDeclarativeRegistration != null && !encodedInlineDeclarativeRegistration.contentEquals(serializedDeclarativeRegistration)
                // A rewrite resets isSynced to 0, so the package shows up as needing sync in
                // getSyncAfterPackages until a sync completes.
                if (hasChanged || declarativeRegistrationChanged) {
                    invalidateSyncRegistration(registrationPackageName)
                    val values = ContentValues()
                    values.put("packageName", registrationPackageName)
                    values.put("version", version)
                    values.put("androidPackageName", androidPackageName)
                    values.put("weak", weak)
                    values.put("isSynced", 0)
                    // An explicit baselineCl wins, then the registration's own value, then 0. The
                    // column default of -1 therefore never applies to rows written here.
                    values.put("baselineCl", baselineCl ?: registration.baselineCl ?: 0L)
                    values.put("params", encodedParams)
                    values.put("dynamicParams", dynamicParams)
                    values.put("runtimeProperties", serializedRuntimeProperties)
                    values.put("heterodyneInfo", encodedHeterodyneInfo)
                    values.put("registrationSource", registrationSource)
                    values.put("serializedDeclarativeRegInfo", storedInlineDeclarativeRegistration)
                    // declarativeRegistrationInfo is written only for new packages or when the
                    // inline bytes changed. Otherwise the update keeps the stored value.
                    if (!foundPackage || declarativeRegistrationChanged) values.put("declarativeRegistrationInfo", encodedInlineDeclarativeRegistration)
                    if (foundPackage) {
                        db.update("Packages", values, "packageName = ?", arrayOf(registrationPackageName))
                    } else {
                        db.insertOrThrow("Packages", null, values)
                    }
                }
                // The weak ids are replaced as a whole. distinct() stops duplicate ids from
                // hitting the primary key in insertOrThrow.
                db.delete("WeakExperimentIds", "packageName = ?", arrayOf(registrationPackageName))
                registration.weakExperimentIds.distinct().forEach { experimentId ->
                    val values = ContentValues()
                    values.put("packageName", registrationPackageName)
                    values.put("experimentId", experimentId)
                    db.insertOrThrow("WeakExperimentIds", null, values)
                }
            }
            // When nothing changed, the stored log sources go back through registrationLogSources,
            // so metadata overrides published since then still take effect.
            val registeredLogSources = if (declarativeRegistrationUnchanged) existingLogSources else registration.logSources
            // Only the difference is written: sources that are no longer wanted are deleted, new
            // ones are inserted, and unchanged rows are not touched.
            val logSources = registrationLogSources(registrationPackageName, registeredLogSources)
            (existingLogSources - logSources).forEach { logSourceName ->
                db.delete("LogSources", "packageName = ? AND logSourceName = ?", arrayOf(registrationPackageName, logSourceName))
            }
            (logSources - existingLogSources).forEach { logSourceName ->
                val values = ContentValues()
                values.put("packageName", registrationPackageName)
                values.put("logSourceName", logSourceName)
                db.insertOrThrow("LogSources", null, values)
            }
            // Experiment tokens already stored for this version count as the same version
            if (!sameVersion && (sameParams || dynamicParams != null) && user == null) {
                sameVersion = db.query(
                    "ExperimentTokens",
                    arrayOf("packageName"),
                    "packageName = ? AND version = ?",
                    arrayOf(registrationPackageName, version.toString()),
                    null,
                    null,
                    null,
                    "1"
                ).use { it.moveToFirst() }
            }
            // A named user with no RequestTags row has never been part of a request.
            val newUser = user != null && !db.query("RequestTags", arrayOf("user"), "user = ?", arrayOf(user), null, null, null, "1").use { it.moveToFirst() }
            // The first matching case wins. Example: a synced package is re-registered without a
            // user at a new version, with no tokens stored for that version, so !sameVersion gives
            // NEW_REGISTER_VERSION_SYNC. If tokens for that version exist, sameVersion is true,
            // and with matching params the result is UNSPECIFIED.
            val reason = when {
                declarativeRegistrationUnchanged -> FetchReason.UNSPECIFIED
                newUser -> FetchReason.NEW_USER_SYNC
                !syncedPackage -> if (user == null) FetchReason.NEW_APPLICATION_SYNC else FetchReason.NEW_APPLICATION
                !sameVersion -> if (user == null) FetchReason.NEW_REGISTER_VERSION_SYNC else FetchReason.NEW_REGISTER_VERSION
                !sameParams && dynamicParams == null -> if (user == null) FetchReason.NEW_REGISTER_OTHER_SYNC else FetchReason.NEW_REGISTER_OTHER
                else -> FetchReason.UNSPECIFIED
            }
            if (ownsTransaction) db.setTransactionSuccessful()
            return reason
        } finally {
            if (ownsTransaction) db.endTransaction()
        }
    }

    /**
     * Metadata for the package itself comes first. Only a name containing '#' falls back to the
     * metadata of the part before '#'. With no metadata, the registered sources are used as they
     * are. Example: registered {A}, metadata names {B}: replace false gives {A, B}, replace true
     * gives {B}.
     */
    private fun registrationLogSources(packageName: String, registeredLogSources: Collection<String>): Set<String> {
        val overrides = configurationMetadata(packageName)?.logSources ?: run {
            val mainPackageName = packageName.substringBefore('#').takeIf { it != packageName } ?: return registeredLogSources.toSet()
            configurationMetadata(mainPackageName)?.logSources ?: return registeredLogSources.toSet()
        }
        return if (overrides.replace == true) {
            overrides.names.toSet()
        } else {
            registeredLogSources.toSet() + overrides.names
        }
    }

    private fun configurationMetadata(packageName: String): ConfigurationPackageMetadata? {
        // '_' is escaped first so the underscores added by later steps are not escaped again.
        // Example: com.x_y#z becomes com.x_u_y#z, then com_d_x_u_y#z, then com_d_x_u_y_p_z.
        val key = "dynamic_ph_pkgcfg_" + packageName
            .replace("_", "_u_")
            .replace(".", "_d_")
            .replace("#", "_p_")
        val flag = internalFlag(key)
        // Only a committed bytes flag (dataType 5) is decoded. Any other type, or a missing flag,
        // means no metadata.
        if (flag == null || flag.dataType != 5) return null
        return try {
            ConfigurationPackageMetadata.ADAPTER.decode(flag.bytes)
        } catch (e: IOException) {
            Log.w("PhenotypeService", "Invalid namespace metadata")
            null
        }
    }

    /**
     * Returns the packages that still need a sync for the given serving version, or an empty list
     * when none do. The lookup is either by configuration package or by Android package.
     */
    @Throws(PhenotypeException::class)
    fun getSyncAfterPackages(
        packageName: String?,
        androidPackageName: String?,
        servingVersion: Long
    ) : List<String> {
        // The lambda throws PhenotypeException itself, so a caller sees that status code rather
        // than an IllegalArgumentException.
        require((packageName == null) != (androidPackageName == null)) {
            throw PhenotypeException(
                29500,
                "Exactly one configuration package or Android package is required"
            )
        }
        // Packages are looked up either by configuration package or by Android package
        val column = if (packageName != null) "packageName" else "androidPackageName"
        val key = requireNotNull(packageName ?: androidPackageName)
        val database = readableDatabase
        // The transaction gives all three queries one consistent view. It is never marked
        // successful because nothing is written.
        database.beginTransaction()
        try {
            var needsSync = false
            // needsSync becomes true if any matching package has isSynced 0.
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
            // True only when a sync-after record exists for this key and scope with exactly this
            // serving version.
            val syncAfterRecorded = database.query(TABLE_LAST_SYNC_AFTER_REQUEST, arrayOf("servingVersion"), "scope = ? AND \"key\" = ? AND servingVersion = ?", arrayOf((if (packageName != null) SYNC_SCOPE_PACKAGE else SYNC_SCOPE_APPLICATION).toString(), key, servingVersion.toString()), null, null, null).use {
                it.moveToFirst()
            }
            // A matching record with every package synced means this serving version was already
            // handled.
            if (syncAfterRecorded && !needsSync) {
                return emptyList()
            }
            // True when a matching package has no pending token row at all (the LEFT JOIN leaves
            // tokens NULL) or has one whose servingVersion is lower. Example: requested version 10
            // and a package whose pending token is at 8, so the result is true.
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
            // When a sync is needed, every package matched by the key is returned, not only the
            // stale ones.
            return if (needsSync || hasOutdatedTokens) packages else emptyList()
        } finally {
            database.endTransaction()
        }
    }


    /**
     * Marks a key as synced for a serving version, replacing any earlier record for the same scope
     * and key, and throws IllegalStateException if the write fails.
     */
    fun recordSyncAfter(
        packageName: String?,
        androidPackageName: String?,
        servingVersion: Long
    ) {
        // Unlike getSyncAfterPackages, a wrong argument pair fails here with
        // IllegalArgumentException.
        require((packageName == null) != (androidPackageName == null))
        val values = ContentValues()
        values.put("scope", if (packageName != null) SYNC_SCOPE_PACKAGE else SYNC_SCOPE_APPLICATION)
        values.put("key", packageName ?: androidPackageName)
        values.put("servingVersion", servingVersion)
        val result = writableDatabase.insertWithOnConflict(TABLE_LAST_SYNC_AFTER_REQUEST, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        check(result != -1L) { "Sync completion record failed" }
    }

    /**
     * INSERT OR IGNORE creates a row at 0 only when none exists, so the first call ends at 1. It
     * runs on the caller's database and transaction.
     */
    fun incrementChangeCount(db: SQLiteDatabase, packageName: String) {
        db.execSQL("INSERT OR IGNORE INTO $TABLE_CHANGE_COUNTS (packageName, count) VALUES (?, 0)", arrayOf(packageName))
        db.execSQL("UPDATE $TABLE_CHANGE_COUNTS SET count = count + 1 WHERE packageName = ?", arrayOf(packageName))
    }

    /**
     * A package with no row reads as 0, matching the COALESCE(changes.count, 0) in
     * snapshotMetadata, so tokens built before any override still compare equal.
     */
    private fun getChangeCount(packageName: String): Long {
        return readableDatabase.rawQuery("SELECT count FROM $TABLE_CHANGE_COUNTS WHERE packageName = ?", arrayOf(packageName)).use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }

    /**
     * Sorted by configuration package name; empty when the Android package owns none.
     */
    fun getConfigPackageNamesByAndroidPackage (androidPackageName: String): List<String> {
        readableDatabase.query(TABLE_PACKAGES, arrayOf("packageName"), "androidPackageName = ?", arrayOf(androidPackageName), null, null, "packageName").use { cursor ->
            return buildList {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
    }

    /**
     * Same as getConfigPackageNamesByAndroidPackage, but only packages registered from a RESOURCE
     * source.
     */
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

    /**
     * Distinct Android packages that own at least one RESOURCE registration.
     */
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
     * Reads a committed flag of a fixed internal configuration package. These flags drive
     * namespace metadata, the third-party namespace list and the log-source lists.
     */
    private fun internalFlag(name: String): Flag? = getCommittedFlag("com.google.android.gms.phenotype", name)

    /**
     * Returns the configuration package name to use for a caller. Empty names, "all" and one fixed
     * caller package are returned unchanged.
     */
    fun resolvePackageName(packageName: String, caller: String): String {
        val resolveTo: String = packageName


        if(resolveTo.isEmpty()) return resolveTo

        if(resolveTo == "all" || caller == "com.google.android.apps.mobileutilities") return resolveTo


        val basePackage = resolveTo.substringBefore('#')
        val fallback = resolveTargetGooglePackage(caller)
        // A name with '#' keeps its base, and the text after the first '#' goes through
        // resolveTargetGooglePackage. Example: ns#x becomes ns# followed by
        // resolveTargetGooglePackage("x").
        if(resolveTo.contains('#')) {
            val subpackage = resolveTo.substringAfter('#', fallback);

            return basePackage + '#' + resolveTargetGooglePackage(subpackage)
        }

        // Without '#', the name only changes when the base package's metadata declares a
        // subpackage with forceCaller. The name then becomes base#resolved-caller.
        val metadata = configurationMetadata(basePackage) ?: return resolveTo
        val subpackage = metadata.subpackage ?: return resolveTo
        if(subpackage.forceCaller == true) {
            return basePackage + '#' + fallback
        }
        return resolveTo

    }

    /**
     * A committed string flag replaces the built-in comma-separated list. Entries must match
     * exactly, because split does not trim spaces, and an empty namespace is always refused.
     */
    fun allowsThirdPartyNamespace(namespace: String): Boolean {
        val whitelist: String = internalFlag("content_provider_3p_whitelist")?.takeIf { it.dataType == 4 }?.string ?: "com.google.android.gms.clearcut.public,com.google.android.gms.vision.sdk,com.google.android.gms.measurement,com.google.android.gms.icing,com.google.android.cruiser,com.google.android.gms.auth_account,com.google.android.gms.maps,com.google.android.gms.tflite,com.google.android.libraries.mapsplatform.transportation.driver,com.google.android.gms.wallet_dynamite,com.android.billingclient,nav_android_sdk,transportation_consumer_sdk_android,com.google.android.gms.cast_dynamite,com.google.android.gms.providerinstaller"
        return namespace.length > 0 && whitelist.split(',').contains(namespace)
    }

    /**
     * Stores app-specific params as dynamicParams. Returns -1 when the package is not registered
     * under that Android package, 0 when nothing changes, and otherwise the number of rows
     * updated.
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
            if (updated > 0) {
                // A change to dynamic params changes the next sync request for this package, so
                // its revision is dropped.
                invalidateSyncRegistration(packageName)
            }
            database.setTransactionSuccessful()
            return updated
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Replaces runtimeProperties under the same return rules as setAppSpecificProperties: -1 for
     * an unknown package or owner, 0 for no change, otherwise the rows updated.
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


    /**
     * Every sync request carries the app-wide properties, so any change invalidates all package
     * revisions rather than one.
     */
    fun setAppWideProperties(
        androidPackageName: String,
        properties: ByteArray?
    ) {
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
            // Equal bytes, including null against no row, leave the table untouched and
            // registrations valid.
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
            invalidateSyncRegistrations()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }


    /**
     * Returns the single stored token, or null when the row or its value is missing.
     */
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


    /**
     * Reads the timestamp stored under last_sync, or -1 when no fetch was recorded.
     */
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

    /**
     * Replaces the single token row and invalidates every package revision, because
     * createSyncRequest puts the token into each request's client info.
     */
    fun setDogfoodsToken(token: ByteArray?) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Equal values return before writing, and the transaction ends without being marked
            // successful, which is harmless because nothing was written.
            if (getDogfoodsToken().contentEquals(token)) return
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

    /**
     * Builds one sync request from stored rows and ties it to registration revisions. The versions
     * passed in must still match Packages, or IllegalStateException is thrown.
     */
    fun createSyncRequest(
        packageVersions: Map<String, Long>,
        users: List<String>,
        reason: FetchReason,
    ): SyncRequestSnapshot {
        // Per-package data read once and reused for every user's PackageRequest.
        class RequestRegistration(
            val version: PackageVersion,
            val params: ByteString?,
            val heterodyne: ByteString?,
            val runtime: ByteString?,
        )

        // At least one user, none repeated. The empty string stands for the default user.
        require(users.isNotEmpty() && users.distinct().size == users.size) { "Invalid request accounts" }
        val db = readableDatabase
        db.beginTransaction()
        try {
            // Empty users are dropped, so a named user's index is its position among named users
            // only. Example: users ["", "a", "b"] give "" index -1, "a" 0 and "b" 1.
            val userIds = users.filter(String::isNotEmpty)
            // Packages whose names start with __internal., such as the external-experiment
            // packages, never appear in a request.
            val packageNames = packageVersions.keys.filterNot { it.startsWith("__internal.") }
            val registrationRows = mutableMapOf<String, RequestRegistration>()
            val packageTags = mutableMapOf<ConfigurationKey, MutableList<PartitionTag>>()
            val tokenRows = mutableMapOf<ConfigurationKey, ByteString>()
            packageNames.chunked(SYNC_QUERY_BATCH_SIZE).forEach { packageChunk ->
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
                        // A package whose stored version differs from the requested one aborts the
                        // whole request.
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
                                version = version,
                                baselineCl = cursor.getLong(5),
                                androidPackageName = resolveTargetGooglePackage(cursor.getString(2)),
                            ),
                            // Dynamic params are only sent when there are no runtime properties
                            params = if (runtimeProperties != null || dynamicParams == null) params else dynamicParams,
                            heterodyne = heterodyneParams,
                            runtime = runtimeProperties,
                        )
                    }
                }
                // A requested package that has no Packages row fails here rather than later in
                // getValue.
                check(packageChunk.all(registrationRows::containsKey)) { "Registration changed before sync" }
                users.chunked(SYNC_QUERY_BATCH_SIZE).forEach { userChunk ->
                    val userPlaceholders = userChunk.joinToString(",") { "?" }
                    // Package names come first, then user names, in the same order as the two IN
                    // clauses in selection.
                    val arguments = packageChunk + userChunk
                    val selection = "p.packageName IN ($packagePlaceholders) AND t.user IN ($userPlaceholders)"
                    // Tags join Packages on the current version only, and partitionId ordering
                    // keeps each list in ascending partition order.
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
                                    ordinal = cursor.getLong(3),
                                    tag = cursor.getBlob(4).toByteString(),
                                ),
                            )
                        }
                    }
                    // Only pending token rows supply tokensTag; a row with no tag leaves the key
                    // absent.
                    db.query(
                        "ExperimentTokens t INNER JOIN Packages p ON t.packageName = p.packageName AND t.version = p.version",
                        arrayOf("t.packageName", "t.version", "t.user", "t.tokensTag"),
                        "$selection AND t.isCommitted = 0",
                        arguments.toTypedArray(),
                        null, null, null,
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(3)) {
                                tokenRows[ConfigurationKey(cursor.getString(0), cursor.getLong(1), cursor.getString(2))] =
                                    cursor.getBlob(3).toByteString()
                            }
                        }
                    }
                }
            }
            // Builds one PackageRequest per package and user, in package order and then user
            // order.
            val packageRequests = packageNames.flatMap { packageName ->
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
                        tokensTag = tokenRows[key],
                        heterodyneInfo = registration.heterodyne,
                        runtimeProperties = registration.runtime,
                    )
                }
            }
            val appWideProperties = mutableMapOf<String, AppWideProperties>()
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
                    // A malformed properties blob is logged and skipped, so one bad row does not
                    // block the request.
                    try {
                        appWideProperties[cursor.getString(0)] = AppWideProperties(
                            properties = AppWideProperties.ADAPTER.decode(cursor.getBlob(1)).properties ?: ByteString.EMPTY,
                        )
                    } catch (e: IOException) {
                        Log.w("PhenotypeService", "Ignoring malformed application-wide properties")
                    }
                }
            }
            // A multi-user request uses the ALL_USERS tag, a single-user request uses that user's
            // tag, and a missing or null tag is sent as empty bytes.
            val requestTag = db.query(
                "RequestTags",
                arrayOf("bytesTag"),
                "user = ?",
                arrayOf(if (users.size > 1) "ALL_USERS" else users.single()),
                null, null, null,
            ).use { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getBlob(0).toByteString() else ByteString.EMPTY }
            return SyncRequestSnapshot(
                request = SyncRequest(
                    clientInfo = ClientInfo(
                        numAccounts = if (users.size == 1) userIds.size.toLong() else null,
                        dogfoodsToken = getDogfoodsToken()?.toByteString() ?: ByteString.EMPTY,
                    ),
                    packages = packageRequests,
                    bytesTag = requestTag,
                    fetchReason = reason,
                    appProperties = appWideProperties,
                ),
                registrationRevisions = synchronized(syncRegistrations) {
                    // Packages that already have a revision keep it, so requests built at the same
                    // time share a number. New entries come from the counter. Example:
                    // nextRevision 5, A holding 2 and B absent give {A=2, B=6}.
                    packageNames.associateWith { packageName ->
                        syncRegistrations.revisions.getOrPut(packageName) { ++syncRegistrations.nextRevision }
                    }
                },
            )
        } finally {
            db.endTransaction()
        }
    }


    /**
     * Stores the tag returned for a request on the caller's database. A null or empty tag is
     * ignored.
     */
    fun updateRequestTag(
        db: SQLiteDatabase,
        users: List<String>,
        tag: ByteString?,
    ) {
        if (tag == null || tag.size == 0) return
        val target = if (users.size > 1) "ALL_USERS" else users.single()
        val existing =
            db.query("RequestTags", arrayOf("bytesTag"), "user = ?", arrayOf(target), null, null, null).use {
                if (it.moveToFirst() && !it.isNull(0)) it.getBlob(0).toByteString() else null
            }
        // An equal tag returns here, before the per-user rows below are rewritten.
        if (existing == tag) return
        db.delete("RequestTags", "user = ?", arrayOf(target))
        writeRequestTag(db, target, tag.toByteArray())
        // For several users, ALL_USERS gets the tag and each user gets an empty row. That row
        // makes the user count as known in registerPackage and in
        // publishSharedConfigurationsForKnownUsers. Example: users [a, b] give ALL_USERS=tag,
        // a=empty, b=empty.
        if (users.size > 1) {
            for (user in users) {
                db.delete("RequestTags", "user = ?", arrayOf(user))
                writeRequestTag(db, user, ByteArray(0))
            }
            return
        }
        // A single-user result removes the shared ALL_USERS row.
        db.delete("RequestTags", "user = ?", arrayOf("ALL_USERS"))
    }

    /**
     * insertOrThrow fails on an existing user, so every caller deletes that user's row first.
     */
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

    /**
     * Registers an internal package for the namespace under the calling Android package, then
     * stores the encoded token list for that namespace. Both happen in one transaction, which
     * registerPackage joins.
     */
    fun setExternalExperiments(
        androidPackageName: String,
        namespace: String,
        tokens: List<ByteArray>,
    ) {
        require(androidPackageName.isNotEmpty()) { "No calling package" }
        val encodedTokens =
            ExternalExperimentTokenList(tokens.map { it.toByteString() }).encode()
        val db = writableDatabase
        db.beginTransaction()
        try {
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
            // CONFLICT_REPLACE on the namespace key means a later call from any caller replaces
            // the whole token list.
            check(db.insertWithOnConflict("ExternalExperiments", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L) {
                "External experiments write failed"
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns null when the namespace has no row. A blob that fails to decode throws IOException
     * from the adapter.
     */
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

    /**
     * LIMIT 1 stops at the first row, since only existence matters.
     */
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

    /**
     * Returns configuration package to Android package for the names that are registered; unknown
     * names are simply absent, and an empty input runs no query.
     */
    fun getAndroidPackageNames(packageNames: Collection<String>): Map<String, String> {
        val orderedPackageNames = packageNames.distinct()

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
        // The filter is appended after the WHERE (...) group, and the argument array is only built
        // when the filter is present.
        val filterClause = if (androidPackageName == null) "" else "AND packages.androidPackageName = ?"
        val args = androidPackageName?.let { arrayOf(it) }

        // A pending row is compared with the committed row for the same user, or with the default
        // user when nothing is committed. Example: stored version 5, pending tokens at 3 and 6,
        // and a committed token row: version 3 is chosen, and the package is listed if any of the
        // three columns differ.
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

    /**
     * Removes every row of one configuration package and returns the total row count. Deleting
     * rows in ExternalExperiments is not counted.
     */
    private fun deletePackageRows(
        db: SQLiteDatabase,
        packageName: String,
    ): Int {
        invalidateSyncRegistration(packageName)
        val args = arrayOf(packageName)
        // Cross-logged rows are removed whether the package is the source or the target.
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
        if (packageName.startsWith("__internal.external_ids#")) {
            db.delete(
                "ExternalExperiments",
                "namespace = ?",
                arrayOf(packageName.removePrefix("__internal.external_ids#")),
            )
        }
        // Any deletion invalidates every package's revision, not only this one.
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
        // Nothing to mirror below API 24, or when this helper already is the device-protected one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || storageContext.isDeviceProtectedStorage) return
        val directBootPackages = packageNames.filter { isDirectBootAware(it) }
        if (directBootPackages.isEmpty()) return
        // The short-lived helper has its own registry (its canonical path differs), so its
        // deletePackageRows invalidates revisions in the device-protected copy only.
        PhenotypeDatabase(storageContext.createDeviceProtectedStorageContext()).use { database ->
            val db = database.writableDatabase
            db.beginTransaction()
            try {
                var deleted = 0
                for (packageName in directBootPackages) {
                    // Full unregistering removes everything. Otherwise only committed flags,
                    // tokens, overrides and cross-logged rows are removed, along with the
                    // application and experiment states, and pending rows stay.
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
                // Only a full removal clears RequestTags in the device copy.
                if (deleted > 0) {
                    db.delete("RequestTags", null, null)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Removes a configuration package and, once its Android package owns no other one, that
     * package's storage secrets and shared files, then mirrors the removal. Returns false if
     * either the database step or the mirror step throws.
     */
    fun unregisterPackage(
        packageName: String,
        androidPackageName: String? = null,
    ): Boolean {
        synchronized(sharedPublicationLock) {
            val db = writableDatabase
            var info: StorageInfo? = null
            val removed =
                try {
                    db.beginTransaction()
                    try {
                        // The owner is looked up before deletePackageRows removes the Packages row
                        // that records it.
                        val resolvedAndroidPackageName = androidPackageName ?: getAndroidPackageName(packageName)
                        var deleted = deletePackageRows(db, packageName)
                        // Storage info is only dropped once no config package of the app remains
                        if (resolvedAndroidPackageName != null &&
                            getConfigPackageNamesByAndroidPackage(resolvedAndroidPackageName).isEmpty()
                        ) {
                            // The secrets are read before their row is deleted, so the shared
                            // files can still be located after the transaction.
                            info = getStorageInfo(resolvedAndroidPackageName)
                            deleted +=
                                db.delete(
                                    "StorageInfos",
                                    "androidPackageName = ?",
                                    arrayOf(resolvedAndroidPackageName),
                                )
                        }
                        // Any removal clears every request tag, so the next sync request carries
                        // no tag.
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
            if (!removed) return false
            // Files are deleted only after the database transaction has ended.
            info?.let { PhenotypeSharedStorage.delete(storageContext, it) }
            return try {
                deleteDeviceProtectedPackageState(listOf(packageName), true)
                true
            } catch (e: Exception) {
                Log.e("PhenotypeService", "Failed to remove direct-boot state for $packageName", e)
                false
            }
        }
    }

    /**
     * Removes every configuration package of an Android package along with its external
     * experiments, app-wide properties and secrets. Returns how many configuration packages were
     * found.
     */
    fun unregisterByAndroidPackage(androidPackageName: String): Int {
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
                db.delete("ExternalExperiments", "androidPackageName = ?", arrayOf(androidPackageName))
                // Removing app-wide properties changes every request, so all revisions are
                // dropped.
                if (db.delete("AppWideProperties", "androidPackageName = ?", arrayOf(androidPackageName)) > 0) {
                    invalidateSyncRegistrations()
                }
                db.delete("StorageInfos", "androidPackageName = ?", arrayOf(androidPackageName))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            storageInfo?.let { PhenotypeSharedStorage.delete(storageContext, it) }
            // Mirrors full removal into device-protected storage; the helper only acts on
            // direct-boot-aware names.
            deleteDeviceProtectedPackageState(configPackageNames, true)
            return configPackageNames.size
        }
    }


    /**
     * Drops the committed state of every configuration package of an Android package, while
     * keeping registrations and pending rows. The Android package's secrets and shared files are
     * also removed, and the same committed cleanup is mirrored.
     */
    fun clearCommittedConfigurations(androidPackageName: String) {
        synchronized(sharedPublicationLock) {
            val db = writableDatabase
            var roomsRemovedPackages = emptyList<String>()
            var storageInfo: StorageInfo? = null

            db.beginTransaction()
            try {
                val configPackages = getConfigPackageNamesByAndroidPackage(androidPackageName)
                configPackages.forEach { configPackage ->
                    db.delete("Flags", "packageName = ? AND committed = 1", arrayOf(configPackage))
                    db.delete(
                        "ExperimentTokens",
                        "packageName = ? AND isCommitted = 1",
                        arrayOf(configPackage)
                    )
                    db.delete(
                        "FlagOverrides",
                        "packageName = ? AND committed = 1",
                        arrayOf(configPackage)
                    )
                    db.delete("ApplicationStates", "packageName = ?", arrayOf(configPackage))
                    // Experiment states are kept but no longer marked committed, so later snapshot
                    // tokens see no committed base.
                    db.update("ExperimentStates", ContentValues().apply {
                        put("committed", 0)
                    }, "packageName = ?", arrayOf(configPackage))
                    db.delete(
                        "CrossLoggedExperimentTokens",
                        "fromPackageName = ? AND isCommitted = 1",
                        arrayOf(configPackage)
                    )
                }

                if (configPackages.isNotEmpty()) {
                    // If any config packages were cleared, drop the package's storage info as well
                    storageInfo = getStorageInfo(androidPackageName)
                    db.delete(
                        "StorageInfos",
                        "androidPackageName = ?",
                        arrayOf(androidPackageName)
                    )
                }
                roomsRemovedPackages = configPackages
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            if (storageInfo != null) {
                PhenotypeSharedStorage.delete(storageContext, storageInfo)
            }
            deleteDeviceProtectedPackageState(roomsRemovedPackages, unregister = false)
        }
    }

    /**
     * Matches the user exactly. Callers that want the default user's flags underneath a named user
     * query "" separately and merge.
     */
    fun getFlags(
        packageName: String,
        version: Long,
        user: String = "",
        committed: Int = DEFAULT_COMMITTED
    ): List<Flag> = readFlags(
        "Flags",
        "packageName = ? AND version = ? AND user = ? AND committed = ?",
        arrayOf(
            packageName,
            "$version",
            user,
            "$committed"
        )
    )

    /**
     * Relies on the column order in readFlags' projection. The first non-null value column picks
     * the Flag overload, and a row with no value at all yields null.
     */
    private fun Cursor.parseSingleFlagFromCurrentRow(): Flag? {
        val type = getInt(0)
        val name = getString(1)
        return when {
            !isNull(2) -> {
                Flag(name, getLong(2), type)
            }
            !isNull(3) -> {
                // reading 0|1 signed Int to bool seems to be correct here
                Flag(name, getInt(3) != 0, type)
            }
            !isNull(4) -> {
                Flag(name, getDouble(4), type)
            }
            !isNull(5) -> {
                Flag(name, getString(5), type)
            }
            !isNull(6) -> {
                Flag(name, getBlob(6), type)
            }
            else -> null
        }
    }

    /**
     * Rows come back ordered by name unless another order is given.
     */
    private fun readFlags(
        tableName: String,
        selection: String,
        selectionArgs: Array<String>,
        orderBy: String = "name"
    ) = readableDatabase.query(
        tableName,
        arrayOf("flagType", "name", "intVal", "boolVal", "floatVal", "stringVal", "extensionVal"),
        selection,
        selectionArgs,
        null,
        null,
        orderBy // orderBy ASC
    ).use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                cursor.parseSingleFlagFromCurrentRow()?.let { add(it) }
            }
        }
    }

    /**
     * Merges committed flags with committed overrides, where an override of the same type and name
     * wins. When no type is given and several types match, the smallest flagType is returned.
     * Example: type 0 and type 3 with the same name give the type 0 flag.
     */
    fun getCommittedFlag(
        packageName: String,
        name: String,
        flagType: Int? = null,
    ): Flag? {
        val finalSelection =
            "packageName = ? AND name = ? AND committed = 1${
                if (flagType != null) " AND flagType = ?" else ""
            }"
        val finalArgs = if (flagType == null) {
            arrayOf(packageName, name)
        } else {
            arrayOf(packageName, name, flagType.toString())
        }
        return mergeFlags(
            readFlags("Flags", finalSelection, finalArgs),
            readFlags("FlagOverrides", finalSelection, finalArgs),
        ).values.minByOrNull { it.flagType }
    }

    // Overrides replace flags with the same flag type and name
    private fun mergeFlags(
        flags: List<Flag>, overrides: List<Flag>
    ) = (flags + overrides).associateBy {
        val keyStruct = it.flagType to it.name
        keyStruct
    }


    /**
     * Doubles are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 count as
     * different.
     */
    private fun flagsEqual(flag: Flag, another: Flag): Boolean =
        flag.name == another.name && flag.flagType == another.flagType && flag.dataType == another.dataType && when (flag.dataType) {
            1 -> flag.getLong() == another.getLong()
            2 -> flag.getBool() == another.getBool()
            3 -> flag.getDouble().compareTo(another.getDouble()) == 0
            4 -> flag.getString() == another.getString()
            5 -> flag.getBytes().contentEquals(another.getBytes())
            else -> false
        }


    /**
     * With any override present, the experiment token is dropped and servingVersion becomes 0. The
     * server token comes from the override flag when there is one, else from the original tokens,
     * else "".
     */
    private fun tokensWithOverrides(
        originalTokenInfo: TokenInfo?, committedFlagOverrides: List<Flag>
    ): TokenInfo {
        if (committedFlagOverrides.isEmpty()) return originalTokenInfo ?: TokenInfo.EMPTY
        val serverTokenFlag =
            committedFlagOverrides.firstOrNull { it.name == SERVER_TOKEN_FLAG_NAME && it.dataType == 4 }
        val tokenString = serverTokenFlag?.getString() ?: originalTokenInfo?.serverToken ?: ""
        return TokenInfo(
            experimentToken = null,
            serverToken = tokenString,
            servingVersion = 0L,
        )
    }


    /**
     * Returns every registration as one configuration with id 0. Each flag is named after its
     * package, with the encoded registration as its bytes value.
     */
    fun getRegistrationSnapshot(): Configurations {
        val flags = readableDatabase.query(
            "Packages",
            arrayOf("packageName", "version", "androidPackageName"),
            null,
            null,
            null,
            null,
            null
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    val packageName = c.getString(0)
                    val registration =
                        DeclarativeRegistration(
                            configPackage = packageName,
                            versionCode = c.getLong(1),
                            androidPackage = c.getString(2),
                        )
                    val flag = Flag(packageName, registration.encode(), 0)
                    add(flag)
                }
            }
        }
        val resultConfiguration = Configurations().apply {
            snapshotToken = ""
            serverToken = ""
            configurations = buildList {
                add(Configuration().apply {
                    id = 0
                    this.flags = flags.toTypedArray()
                    this.removeNames = emptyArray()
                })
            }.toTypedArray()
        }
        return resultConfiguration
    }

    /**
     * Returns the committed flags merged with committed overrides, plus committed tokens. Returns
     * null for an unregistered package.
     */
    fun getCommittedConfiguration(packageName: String): Configurations? {
        val db = readableDatabase
        val inTransaction = db.inTransaction()
        if (!inTransaction) {
            db.beginTransaction()
        }
        try {
            if (!packageExists(packageName)) return null
            val selectionArgs = arrayOf(packageName)
            val committedFlagOverrides =
                readFlags("FlagOverrides", "packageName = ? AND committed = 1", selectionArgs)
            val committedFlags =
                readFlags("Flags", "packageName = ? AND committed = 1", selectionArgs)

            val mergedFlags =
                mergeFlags(committedFlags, committedFlagOverrides).values

            // No order is set, so the first committed token row the query returns supplies the
            // tokens.
            val recentToken =
                db.query(
                    "ExperimentTokens",
                    arrayOf(
                        "experimentToken",
                        "serverToken",
                        "servingVersion",
                    ),
                    "packageName = ? AND isCommitted = 1",
                    selectionArgs,
                    null,
                    null,
                    null,
                    "1", // limit
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        TokenInfo(
                            experimentToken = if (cursor.isNull(0)) null else cursor.getBlob(0),
                            serverToken = cursor.getString(1) ?: "",
                            servingVersion = cursor.getLong(2),
                        )
                    } else null
                }
            return configurationResult(
                flags = mergedFlags,
                deleteFlags = emptyList(),
                snapshotToken = "",
                tokens = tokensWithOverrides(
                    recentToken,
                    committedFlagOverrides
                ),
                delta = false,
            )
        } finally {
            // Read-only access: the transaction is never marked successful
            if (!inTransaction) {
                db.endTransaction()
            }
        }
    }


    /**
     * Groups flags by flagType into one Configuration per type, sorted by id, with flags and
     * remove names sorted by name. A type that has only deletions still gets a Configuration with
     * an empty flag list.
     */
    private fun configurationResult(
        flags: Collection<Flag>, deleteFlags: Collection<Flag>,
        snapshotToken: String,
        tokens: TokenInfo,
        delta: Boolean
    ): Configurations {
        val group = flags.groupBy { it.flagType }
        val groupDelete = deleteFlags.groupBy { it.flagType }
        val configurations = Configurations().apply {
            this.snapshotToken = snapshotToken
            this.serverToken = tokens.serverToken
            this.version = tokens.servingVersion
            this.configurations =
                (group.keys union groupDelete.keys).sorted().mapTo(ArrayList()) { id ->
                    Configuration().apply {
                        this.id = id
                        this.flags = group[id].orEmpty()
                            .sortedBy { it.name }
                            .toTypedArray()
                        this.removeNames = groupDelete[id].orEmpty()
                            .map { it.name }
                            .sorted()
                            .toTypedArray()
                    }
                }.toTypedArray()
            this.isDelta = delta
            this.experimentToken = tokens.experimentToken
        }
        return configurations
    }



    /**
     * Collects the experiment tokens to log for one configuration package or one log source of the
     * caller. Returns null when no package matches, one ExperimentTokens for a single match and a
     * merged one for several.
     */
    @Throws(IOException::class, PhenotypeException::class)
    fun getExperimentTokens(packageName: String?, logSourceName: String?, caller: String?): ExperimentTokens? {
        if ((packageName == null) == (logSourceName == null)) {
            throw PhenotypeException(29500, "Exactly one configuration package or log source is required")
        }
        if (caller == null) {
            throw PhenotypeException(29500, "Calling package must be specified")
        }
        val db = readableDatabase
        val inTransaction = db.inTransaction()
        if (!inTransaction) {
            db.beginTransaction()
        }
        try {
            // A null log source never matches the set, so in the package path only ".metrics"
            // selects every package. The list comes from a committed internal flag, or from the
            // built-in set when that flag is absent or invalid.
            val flagAllLogSources = packageName == ".metrics" || experimentLogSources("DeviceScopeConfig__log_sources", setOf(
                    "BATTERY_STATS",
                    "DISK_STATS",
                    "DROP_BOX",
                    "DROP_BOX_EASTWORLD",
                    "EASTWORLD_BATTERY",
                    "FINGERPRINT_STATS",
                    "GNSS_PLATFORM_STATS",
                    "GRAPHICS_STATS",
                    "IPCONNECTIVITY_PLATFORM_STATS",
                    "LAUNCHER_STATS",
                    "NETSTATS",
                    "NOTIFICATION_STATS",
                    "PROC_STATS",
                    "SETTINGS_STATS",
                    "STORAGED",
                    "TELECOM_PLATFORM_STATS",
                    "TELEPHONY_PLATFORM_STATS",
                    "WESTWORLD",
                    "WESTWORLD_METADATA",
                    "WIFI_PLATFORM_STATS",
            )).contains(logSourceName)
            // The caller name is escaped like configurationMetadata's keys, so a committed flag
            // can list the log sources open to that caller.
            val appSpecificLogSources = experimentLogSources("dynamic_ph_appcfg_${caller.replace("_", "_u_").replace(".", "_d_").replace("#", "_p_")}", emptySet())
            val allLogSourcesForApp = packageName != null && packageName.startsWith("app:") || logSourceName != null && (logSourceName in appSpecificLogSources || appSpecificLogSources.contains("_ALL_APP_LOG_SOURCES"))
            val packageNames = if (flagAllLogSources) {
                db.query("Packages", arrayOf("packageName"), null, null, null, null, "packageName").use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(cursor.getString(0))
                        }
                    }
                }
            } else if (allLogSourcesForApp) {
                // substring(4) strips the app: prefix. A log-source call uses the caller as the
                // Android package.
                getConfigPackageNamesByAndroidPackage(packageName?.substring(4) ?: caller)
            } else if (packageName != null) {
                 listOf(resolvePackageName(packageName, caller))
            } else {
                // A plain log-source lookup only returns packages of the calling Android package
                // that registered that source.
                db.rawQuery("SELECT DISTINCT p.packageName FROM Packages p\n                    JOIN LogSources l ON p.packageName = l.packageName\n                    WHERE l.logSourceName = ? AND p.androidPackageName = ? ORDER BY p.packageName", arrayOf(logSourceName, caller)).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(cursor.getString(0))
                        }
                    }
                }
            }
            // True if any committed override exists anywhere in the database; every result then
            // carries only weak ids plus one fixed id.
            val useFallbackTokens = db.query("FlagOverrides", arrayOf("packageName"), "committed = 1", null, null, null, null, "1").use { cursor ->
                cursor.moveToFirst()
            }
            val multiPackage = packageNames.size > 1
            val packageNamesSet = packageNames.toHashSet()
            val packageVersions: MutableMap<String, Long>
            val applicationStates: MutableMap<String, Pair<String, Long>>
            val experimentTokens: MutableMap<ConfigurationKey, ByteArray?>
            val experimentIds: MutableMap<String, MutableList<Int>>
            val externalExperimentsMap: MutableMap<String, List<ByteArray>>
            // For several packages, whole tables are read once and filtered in memory instead of
            // running several queries per package.
            if (multiPackage) {
                packageVersions = mutableMapOf()
                db.query("Packages", arrayOf("packageName", "version"), null, null, null, null, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val pkg = cursor.getString(0)
                        if (pkg in packageNamesSet) {
                            packageVersions[pkg] = cursor.getLong(1)
                        }
                    }
                }
                applicationStates = mutableMapOf()
                db.query("ApplicationStates", arrayOf("packageName", "user", "version"), null, null, null, null, "packageName, user").use { cursor ->
                    while (cursor.moveToNext()) {
                        val pkg = cursor.getString(0)
                        // Rows are ordered by package and user, so the first user row per package
                        // is kept.
                        if (pkg in packageNamesSet && !applicationStates.containsKey(pkg)) {
                            val user = cursor.getString(1)
                            applicationStates[pkg] = (user ?: "") to cursor.getLong(2)
                        }
                    }
                }
                experimentTokens = mutableMapOf()
                db.query("ExperimentTokens", arrayOf("packageName", "version", "user", "experimentToken"), "isCommitted = 1", null, null, null, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val pkg = cursor.getString(0)
                        if (pkg in packageNamesSet) {
                            val version = cursor.getLong(1)
                            val user = cursor.getString(2)
                            experimentTokens[ConfigurationKey(pkg, version, user ?: "")] = if (cursor.isNull(3)) null else cursor.getBlob(3)
                        }
                    }
                }
                experimentIds = mutableMapOf()
                db.query("WeakExperimentIds", arrayOf("packageName", "experimentId"), null, null, null, null, "packageName, experimentId").use { cursor ->
                    while (cursor.moveToNext()) {
                        val pkg = cursor.getString(0)
                        if (pkg in packageNamesSet) {
                            experimentIds.getOrPut(pkg){mutableListOf()}.add(cursor.getInt(1))
                        }
                    }
                }
                externalExperimentsMap = mutableMapOf()
                // External experiments are only read for the all-packages path without fallback
                // tokens.
                if (flagAllLogSources && !useFallbackTokens) {
                    val externalIds = packageNames.mapTo(HashSet()) { it.removePrefix("__internal.external_ids#") }
                    db.query("ExternalExperiments", arrayOf("namespace", "tokens"), null, null, null, null, null).use { cursor ->
                        while (cursor.moveToNext()) {
                            val namespace = cursor.getString(0)
                            if (namespace in externalIds) {
                                externalExperimentsMap[namespace] = ExternalExperimentTokenList.ADAPTER.decode(cursor.getBlob(1)).tokens.map { it.toByteArray() }
                            }
                        }
                    }
                }
            } else {
                // A single package leaves these maps empty, and the lookups below run per-package
                // queries instead.
                packageVersions = emptyMap<String, Long>().toMutableMap()
                applicationStates = emptyMap<String, Pair<String, Long>>().toMutableMap()
                experimentTokens = emptyMap<ConfigurationKey, ByteArray?>().toMutableMap()
                experimentIds = emptyMap<String, MutableList<Int>>().toMutableMap()
                externalExperimentsMap = emptyMap<String, List<ByteArray>>().toMutableMap()
            }
            val tokensList = packageNames.mapNotNull {pkgName ->
                val user: String
                val version: Long
                val applicationState = if (multiPackage) {
                    applicationStates[pkgName]
                } else {
                    db.query("ApplicationStates", arrayOf("user", "version"), "packageName = ?", arrayOf(pkgName), null, null, null).use { cursor ->
                        if (cursor.moveToFirst()) (cursor.getString(0) ?: "") to cursor.getLong(1) else null
                    }
                }
                // Without an application state, the default user and the registered version are
                // used. A missing package or a negative version drops the entry.
                if (applicationState == null) {
                    user = ""
                    version = (if (multiPackage) packageVersions[pkgName] else getPackageVersion(pkgName)) ?: return@mapNotNull null
                    if (version < 0) {
                        return@mapNotNull null
                    }
                } else {
                    user = applicationState.first
                    version = applicationState.second
                }
                // Stored experiment tokens are only looked up for packages with a known application state
                val direct = if (applicationState == null) {
                    null
                } else if (!multiPackage) db.query("ExperimentTokens", arrayOf("experimentToken"), "packageName = ? AND version = ? AND user = ? AND isCommitted = 1", arrayOf(pkgName, version.toString(), user), null, null, null, "1").use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getBlob(0) else null
                } else {
                    experimentTokens[ConfigurationKey(pkgName, version, user)]
                }
                // Weak ids are only reported when no direct token was found; a package without any
                // gets an empty array, not null.
                val weak = if (direct != null) {
                    null
                } else if (multiPackage) {
                    experimentIds[pkgName].orEmpty().toIntArray()
                } else {
                    db.query("WeakExperimentIds", arrayOf("experimentId"), "packageName = ?", arrayOf(pkgName), null, null, "experimentId").use { cursor ->
                        buildList {
                            while (cursor.moveToNext()) {
                                add(cursor.getInt(0))
                            }
                        }
                    }.toIntArray()
                }
                val tokens = ExperimentTokens()
                tokens.user = user
                tokens.gaia = emptyArray()
                tokens.pseudo = emptyArray()
                tokens.always = emptyArray()
                tokens.other = emptyArray()
                tokens.weak = weak
                if (useFallbackTokens) {
                    // The fixed id is added to any weak ids and the token is returned without
                    // direct, cross-logged or external tokens.
                    tokens.weak = (weak ?: intArrayOf()) + 14900366
                    return@mapNotNull tokens
                }
                tokens.direct = direct
                if (!flagAllLogSources) {
                    // Cross-logged tokens grouped by provenance: 1 gaia, 2 pseudo, 3 always, 4 other
                    val tokensByProvenance = mutableMapOf<Int, MutableList<ByteArray>>()
                    // distinct=true stops identical rows from being counted twice.
                    db.query(true, "CrossLoggedExperimentTokens", arrayOf("token", "provenance", "fromUser"), "toPackageName = ? AND toVersion = ? AND isCommitted = 1", arrayOf(pkgName, version.toString()), null, null, null, null).use { cursor ->
                        while (cursor.moveToNext()) {
                            tokensByProvenance.getOrPut(cursor.getInt(1)) { mutableListOf() }.add(cursor.getBlob(0))
                        }
                    }
                    tokens.gaia = tokensByProvenance[1].orEmpty().toTypedArray()
                    tokens.pseudo = tokensByProvenance[2].orEmpty().toTypedArray()
                    tokens.always = tokensByProvenance[3].orEmpty().toTypedArray()
                    tokens.other = tokensByProvenance[4].orEmpty().toTypedArray()
                } else {
                    // removePrefix leaves names without the internal prefix unchanged, so the
                    // lookup uses the package name itself.
                    tokens.external = (if (multiPackage) externalExperimentsMap[pkgName.removePrefix("__internal.external_ids#")] else getExternalExperiments(pkgName.removePrefix("__internal.external_ids#")))?.toTypedArray()
                }
                tokens
            }
            // Merging keeps the user only when every entry shares it, concatenates the arrays, and
            // leaves weak, directs and external null when no entry had any.
            return when {
                tokensList.isEmpty() -> null
                tokensList.size == 1 -> tokensList.single()
                else -> ExperimentTokens().apply {
                    val user = tokensList.first().user
                    this.user = if (tokensList.all { it.user == user }) user ?: "" else ""
                    gaia = (tokensList.flatMap { it.gaia?.toList() ?: emptyList() }).toTypedArray()
                    pseudo = (tokensList.flatMap { it.pseudo?.toList() ?: emptyList() }).toTypedArray()
                    always = (tokensList.flatMap { it.always?.toList() ?: emptyList() }).toTypedArray()
                    other = (tokensList.flatMap { it.other?.toList() ?: emptyList() }).toTypedArray()
                    weak = if (tokensList.any { it.weak != null}) (tokensList.flatMap { it.weak?.toList() ?: emptyList() }).toIntArray() else null
                    directs = tokensList.mapNotNull { it.direct }.let { if (it.isEmpty()) null else it.toTypedArray() }
                    external = if (tokensList.any { it.external != null }) (tokensList.flatMap { it.external?.toList() ?: emptyList() }).toTypedArray() else null
                }
            }
        } finally {
            if (!inTransaction) {
                db.endTransaction()
            }
        }
    }

    /**
     * Decodes a committed bytes flag into a set of names. A missing flag, any other type or a
     * decode error yields the default.
     */
    private fun experimentLogSources(flagName: String, default: Set<String>): Set<String> {
        val current = internalFlag(flagName)
        if (current == null || current.dataType != 5) return default
        return try {
            ExperimentLogSources.ADAPTER.decode(current.bytes).names.toSet()
        } catch (e: IOException) {
            android.util.Log.w("PhenotypeService", "Invalid experiment log-source metadata")
            default
        }
    }

    /**
     * Clears the pending rows of one partition, user and version; committed rows stay.
     */
    fun deleteUncommittedFlagsByPartition(db: SQLiteDatabase, packageName: String, version: Long, user: String, partitionId: Long): Int {
        return db.delete("Flags", "packageName = ? AND version = ? AND user = ? AND partitionId = ? AND committed = 0", arrayOf(packageName, version.toString(), user, partitionId.toString()))
    }

    /**
     * Writes one pending or committed flag on the caller's database. Only non-null values are put,
     * and CONFLICT_REPLACE deletes the conflicting row first, so value columns not set here end up
     * NULL rather than keeping old data.
     */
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
        if (intVal != null) cv.put("intVal", intVal)
        if (boolVal != null) cv.put("boolVal", if (boolVal) 1 else 0)
        if (floatVal != null) cv.put("floatVal", floatVal)
        if (stringVal != null) cv.put("stringVal", stringVal)
        if (extensionVal != null) cv.put("extensionVal", extensionVal)
        if (db.insertWithOnConflict("Flags", null, cv, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
            throw IllegalStateException("Flag write failed")
        }
    }

    /**
     * Writes one token row on the caller's database and, for pending rows, may record a new
     * experiment state.
     */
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
        // A state is recorded when the configuration changed, or when the package, user and
        // version have none yet, so commitConfiguration always finds a state to pin.
        if (committed == 0 && (configurationChanged || latestExperimentState(packageName, user, version) == null)) {
            recordExperimentState(db, packageName, user, version, configHash)
        }
    }

    /**
     * Removes rows of packages that are no longer registered, then keeps only the newest
     * uncommitted state per package, user and version. Committed states stay. Example: uncommitted
     * states 4, 7 and 9 of one key leave 9.
     */
    fun pruneHistory(db: SQLiteDatabase) {
        listOf("Flags", "ExperimentTokens", "ApplicationTags", "ExperimentStates").forEach { table ->
            db.delete(table, "packageName NOT IN (SELECT packageName FROM Packages)", null)
        }
        db.delete("CrossLoggedExperimentTokens", "toPackageName NOT IN (SELECT packageName FROM Packages)", null)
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

    /**
     * Each call adds a new, higher stateId, which makes earlier tokens for that key fail the
     * latest-state check in commitConfiguration.
     */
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
     * Returns the highest stateId recorded for a package, user and version, or null.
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
     * Returns the newest state marked committed for a package, whatever its user.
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

    /**
     * Looks up one state by id, and also requires the package and user to match.
     */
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

    /**
     * Records a fresh state after overrides change, which makes older state-based snapshot tokens
     * stale. The user "*" expands to "", "*" and every user seen in tokens, application states and
     * request tags, except ALL_USERS.
     */
    private fun recordOverrideStates(db: SQLiteDatabase, packageName: String, user: String) {
        // pendingVersionAndToken throws for an unregistered package, so such packages are skipped
        // first.
        if (!packageExists(packageName)) return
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
            val (version, pendingToken) = pendingVersionAndToken(packageName, recordUser)
            recordExperimentState(db, packageName, recordUser, version, pendingToken?.configHash ?: "")
        }
    }

    /**
     * Exactly one row must match package and version; zero means the registration changed during
     * the sync, and IllegalStateException is thrown.
     */
    fun markPackageSyncedDirect(db: SQLiteDatabase, packageName: String, version: Long) {
        val cv = ContentValues()
        cv.put("isSynced", 1)
        if (db.update("Packages", cv, "packageName = ? AND version = ?", arrayOf(packageName, version.toString())) != 1) {
            throw IllegalStateException("Registration changed during sync")
        }
    }

    /**
     * Returns the token row for one package, version, user and committed state, or null.
     */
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
        return null
    }

    /**
     * "*" overrides apply to every user, and a user's own override of the same type and name beats
     * them. "*" rows are ordered first, so mergeFlags keeps the user's row. Example: "*" sets x=1
     * and "a" sets x=2, so user "a" gets x=2. Asking for "*" itself returns only the "*" rows.
     */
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

    /**
     * flagType -1000 is stored as 0. dataType picks the value column, and an unknown dataType
     * throws.
     */
    private fun overrideValues(packageName: String, user: String, flag: Flag, committed: Int): ContentValues {
        require(!flag.name.isNullOrEmpty()) { "No flag name" }
        val cv = ContentValues()
        cv.put("packageName", packageName)
        cv.put("user", user)
        cv.put("name", flag.name)
        cv.put("flagType", flag.flagType.takeIf { it != -1000 } ?: 0)
        cv.put("committed", committed)
        when (flag.dataType) {
            1 -> cv.put("intVal", flag.long)
            2 -> cv.put("boolVal", if (flag.bool) 1 else 0)
            3 -> cv.put("floatVal", flag.double)
            4 -> cv.put("stringVal", requireNotNull(flag.string))
            5 -> cv.put("extensionVal", requireNotNull(flag.bytes))
            else -> throw IllegalArgumentException("Unrecognized flag type")
        }
        return cv
    }

    /**
     * Writes pending overrides; flagType -1000 also writes a committed copy and needs user "*".
     * Returns true if any committed copy was written.
     */
    fun setFlagOverrides(packageName: String, user: String, flags: List<Flag>): Boolean {
        require(packageName.length > 0) { "No package name" }
        require(flags.none { it.flagType == -1000 } || user == "*") { "Flag commit requires user *" }
        // Values are built before the transaction, so an invalid flag throws before anything is
        // written.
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
                    value.put("committed", 1)
                    if (db.insertWithOnConflict("FlagOverrides", null, value, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                        throw IllegalStateException("Committed override write failed")
                    }
                    commit = true
                }
            }
            // Bumping the change count and recording new states both make earlier snapshot tokens
            // of the package stale.
            incrementChangeCount(db, packageName)
            recordOverrideStates(db, packageName, user)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return commit
    }


    /**
     * Lists overrides filtered by any non-null field, ordered by package, user, name and committed
     * state. A name ending in '*' is rejected.
     */
    fun listFlagOverrides(
        packageName: String?,
        user: String?,
        name: String?,
        pendingOnly: Boolean
    ): List<FlagOverride> {
        if (name != null && name.endsWith("*")) {
            throw PhenotypeException(29500, "Prefix searches are no longer supported")
        }

        val constraints = ArrayList<String>()
        val args = ArrayList<String>()
        listOf("packageName" to packageName, "user" to user, "name" to name).forEach { (column, value) ->
            if (value != null) {
                constraints.add("$column = ?")
                args.add(value)
            }
        }

        if (pendingOnly) {
            constraints.add("committed = 0")
        }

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
                // An override row with no value column set fails the whole listing.
                val flag = cursor.parseSingleFlagFromCurrentRow() ?: throw IllegalStateException("Override has no value")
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
     * Deletes only pending overrides that match the filters and returns them. Committed copies
     * stay.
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
            // Each affected package gets one change-count bump, and each package and user pair one
            // new state, so snapshots taken earlier go stale.
            overrides.map { it.packageName }.distinct().forEach { incrementChangeCount(db, it) }
            overrides.map { it.packageName to it.user }.distinct().forEach { recordOverrideStates(db, it.first, it.second) }
            db.setTransactionSuccessful()
            return overrides
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Picks the highest pending token version not above the registered version, falling back to
     * the registered version, and returns that version with its pending token for the user.
     * Example: registered 7, pending tokens at 5 and 9: version 5 and its token. No pending
     * tokens: 7 and null. An unregistered package throws 29503.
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
     * Returns null when the package has no application state, and "" when it has one but no
     * matching committed token.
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

    /**
     * Builds the snapshot token for a package and user and decides whether the result can be a
     * delta against the caller's base token.
     */
    private fun snapshotMetadata(
        packageName: String,
        user: String,
        currentVersion: Long,
        currentConfigHash: String,
        baseSnapshotToken: String?,
        hasOverrides: Boolean
    ): SnapshotMetadata {
        // The (SELECT 1) seed guarantees one row even when every join finds nothing, and missing
        // parts come back NULL.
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
            val baseHash = if (cursor.isNull(0)) null else cursor.getString(0).orEmpty()
            val latestStateId = if (cursor.isNull(1)) -1L else cursor.getLong(1)
            val committedStateId = if (cursor.isNull(3)) -1L else cursor.getLong(3)
            val parsedBase = SnapshotTokenInfo.parse(baseSnapshotToken, checkExpired = true)
            // A delta needs no overrides and a parsed base token for the same package. With
            // experiment states, the base must be state-based and its pinned committed state must
            // equal the current one. Without states, the base's config hash must equal the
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
     * Checks a snapshot token against the current state and copies its pending rows into committed
     * rows in one transaction. Returns the target package.
     */
    fun commitConfiguration(snapshotToken: String): String {
        val db = writableDatabase
        var token = snapshotToken
        var target: String
        db.beginTransaction()
        try {
            if (token.startsWith("CURRENT:")) {
                // limit = 3 keeps any ':' inside the package name in parts[2].
                val parts = token.split(':', limit = 3)
                // Invariant: CURRENT snapshots are generated as CURRENT:<user>:<package>.
                if (parts.size != 3 || parts[2].isEmpty()) throw PhenotypeException(29500, "Invalid snapshot token")
                if (!packageExists(parts[2])) throw PhenotypeException(29503, "Package not registered")
                // Builds a fresh snapshot for that user and package and commits its token.
                token = getConfigurationSnapshot(parts[2], parts[1]).snapshotToken
            }

            var info = SnapshotTokenInfo.parse(token, checkExpired = true)
                ?: throw PhenotypeException(29500, "Invalid snapshot token")
            // Only snapshots whose source and target are the same package can be committed.
            if (info.source.isEmpty() || info.source != info.target) {
                throw PhenotypeException(29500, "Invalid snapshot target")
            }
            if (!packageExists(info.target)) throw PhenotypeException(29503, "Package not registered")

            // The version the token must match is the one pendingVersionAndToken picks now.
            val currentVersion = pendingVersionAndToken(info.target, info.user).first
            run {
                // State-based tokens must name the current version and the newest state of that
                // version. A delta token must also still match the committed state it was built
                // against.
                if (info.isPhixitToken) {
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
                    info = info.copy(configHash = snapshotState.configHash)
                } else {
                    // Tokens without states are checked by version and change count, and delta
                    // tokens also by the committed config hash.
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

            // Read before the committed rows are replaced: the merged "*" and user overrides
            // become the new committed overrides.
            val newOverrides = getFlagOverrides(info.target, info.user)
            db.delete("Flags", "packageName = ? AND committed = 1", arrayOf(info.target))
            // Copies the pending flags of the user and of the default user at that version. user
            // is part of the key, so both sets are kept as separate committed rows.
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
                if (id == -1L) throw IllegalStateException("Committed override write failed")
            }

            // Tokens and cross-logged rows are only replaced when there are no overrides.
            // Otherwise the old committed rows stay, and readers swap in the override server token
            // through tokensWithOverrides.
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
            // Leaves exactly one application state for the package, pointing at the committed user
            // and version.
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
            // Moves the committed mark to the state named by the token; check fails if that state
            // was removed in between.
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

    /**
     * Reads the snapshot and passes it through LegacyConfigurationOptions.apply before returning
     * it.
     */
    fun getConfigurationSnapshot(
        packageName: String,
        user: String = "",
        baseSnapshotToken: String? = null
    ): Configurations {
        val snapshot = readConfigurationSnapshot(packageName, user, baseSnapshotToken)
        return LegacyConfigurationOptions.apply(packageName, snapshot)
    }


    private fun readConfigurationSnapshot(packageName: String, user: String, baseSnapshotToken: String?): Configurations {
        // Named users are refused for direct-boot-aware packages.
        if (user.isNotEmpty() && isDirectBootAware(packageName)) {
            throw PhenotypeException(
                29500,
                "Can't commit to $user for direct boot aware package $packageName"
            )
        }
        val db = readableDatabase
        val alreadyInTransaction = db.inTransaction()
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
                    Pair(pendingVersion, fallback.second ?: pendingToken)
                } else {
                    Pair(pendingVersion, pendingToken)
                }
                val version = selectedToken.first
                val tokens = selectedToken.second
                // Default-user flags go first and the user's own flags after them, so on the same
                // type and name the user's value wins in mergeFlags.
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
                if (metadata.delta) {
                    // Reaching this point means pendingVersionAndToken found the package, so a
                    // committed configuration object is returned.
                    val committed = getCommittedConfiguration(packageName)!!
                    val baseFlags = ArrayList<Flag>()
                    for (configuration in committed.configurations ?: emptyArray()) {
                        baseFlags.addAll((configuration.flags ?: emptyArray()).toList())
                    }
                    val baseFlagMap = mergeFlags(baseFlags, emptyList())
                    val upserts = LinkedHashMap<Pair<Int, String>, Flag>()
                    for ((key, flag) in flagMap) {
                        val baseFlag = baseFlagMap[key]
                        // Flags that are new or changed go out as upserts, and committed flags
                        // missing from the current map go out as removals.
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
                // A full snapshot asked for with a base token also lists as removals the stored
                // flags of any version, user or committed state that are not in the current map.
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
                // An unregistered package yields an empty result with an empty snapshot token,
                // which getConfigurationAndCommit treats as nothing to commit.
                if (e.statusCode == 29503) {
                    return Configurations().apply {
                        snapshotToken = ""
                        serverToken = ""
                        configurations = emptyArray()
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
     * Reads and commits the current snapshot in one transaction; returns null when the package is
     * not registered.
     */
    fun getConfigurationAndCommit(packageName: String, user: String): Configurations? {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val configuration = getConfigurationSnapshot(packageName, user)
            val snapshotToken: String = configuration.snapshotToken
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
        // Only direct-boot-aware packages on API 24 and above are copied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isDirectBootAware(packageName)) {
            return
        }
        val sourceDatabase = readableDatabase
        val alreadyInTransaction = sourceDatabase.inTransaction()
        if (!alreadyInTransaction) {
            sourceDatabase.beginTransaction()
        }
        try {
            val deviceContext = context.createDeviceProtectedStorageContext()
            val deviceDatabaseHelper = PhenotypeDatabase(deviceContext)
            deviceDatabaseHelper.use { helper ->
                val deviceDatabase = helper.writableDatabase
                deviceDatabase.beginTransaction()
                try {
                    deviceDatabase.delete("LogSources", "packageName = ?", arrayOf(packageName))
                    deviceDatabase.delete("Flags", "packageName = ? AND committed = 1", arrayOf(packageName))
                    deviceDatabase.delete("FlagOverrides", "packageName = ? AND committed = 1", arrayOf(packageName))
                    deviceDatabase.delete("ExperimentTokens", "packageName = ? AND isCommitted = 1", arrayOf(packageName))
                    deviceDatabase.delete("CrossLoggedExperimentTokens", "fromPackageName = ? AND isCommitted = 1", arrayOf(packageName))
                    deviceDatabase.delete("ApplicationStates", "packageName = ?", arrayOf(packageName))
                    deviceDatabase.delete("ExperimentStates", "packageName = ?", arrayOf(packageName))
                    // The device helper has its own registry, so its revision for this package is
                    // dropped there.
                    helper.invalidateSyncRegistration(packageName)
                    // Packages is not cleared first; copyRows replaces the row. Only committed
                    // flags, tokens, overrides and states are copied, with all log sources and
                    // application states.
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

    /**
     * Mirrors the package, then notifies content observers of the package URI and sends a commit
     * broadcast to each listed receiver package that is installed.
     */
    fun publishCommittedConfiguration(context: Context, packageName: String) {
        copyCommittedPackageToDeviceStorage(context, packageName)
        val uri = Uri.Builder()
            .scheme("content")
            .authority("com.google.android.gms.phenotype")
            .appendPath(packageName)
            .build()
        context.contentResolver.notifyChange(uri, null)
        for (receiver in listOf(
            "com.google.android.apps.internal.mobdog",
            "com.google.android.apps.mobileutilities"
        )) {
            try {
                // getApplicationInfo throws NameNotFoundException for an absent package, and that
                // skips the broadcast.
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
        // Each cell keeps its SQLite type, so blobs, reals and NULLs arrive unchanged.
        source.query(table, null, selection, selectionArgs, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues(cursor.columnCount)
                for (index in cursor.columnNames.indices) {
                    val name = cursor.columnNames[index]
                    when (cursor.getType(index)) {
                        Cursor.FIELD_TYPE_INTEGER -> values.put(name, cursor.getLong(index))
                        Cursor.FIELD_TYPE_FLOAT -> values.put(name, cursor.getDouble(index))
                        Cursor.FIELD_TYPE_STRING -> values.put(name, cursor.getString(index))
                        Cursor.FIELD_TYPE_BLOB -> values.put(name, cursor.getBlob(index))
                        Cursor.FIELD_TYPE_NULL -> values.putNull(name)
                    }
                }
                if (target.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                    throw IllegalStateException("Failed to publish $table")
                }
            }
        }
    }

    /**
     * Returns the Android package's secrets, creating any that are missing. A created secret
     * republishes that package's shared files for all known users.
     */
    fun getOrCreateStorageInfo(context: Context, androidPackageName: String): StorageInfo {
        var needsWrite = true
        synchronized(sharedPublicationLock) {
            val db = writableDatabase
            db.beginTransaction()
            val info = try {
                var secret: ByteArray? = null
                var deviceEncryptedSecret: ByteArray? = null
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
                        secret = if (cursor.isNull(0)) null else cursor.getBlob(0)
                        deviceEncryptedSecret = if (cursor.isNull(1)) null else cursor.getBlob(1)
                    }
                }
                // A stored secret is kept and only the missing one is generated, so a row with one
                // secret keeps it.
                val storageInfo = StorageInfo(secret ?: generateSecret(), (deviceEncryptedSecret ?: generateSecret()))
                if (secret != null && deviceEncryptedSecret != null) {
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
                publishSharedConfigurationsForKnownUsers(
                    context = context,
                    packageNames = getConfigPackageNamesByAndroidPackage(androidPackageName)
                )
            }
            return info
        }
    }

    private fun generateSecret(): ByteArray {
        // 16 bytes, 128 bits, filled by SecureRandom.
        val secret = ByteArray(16)
        SecureRandom().nextBytes(secret)
        return secret
    }

    /**
     * Writes one shared file per distinct package and user pair. Packages without both secrets are
     * skipped. After a failure the loop keeps going, then throws with the first failure as cause;
     * files written before that stay on disk.
     */
    fun publishSharedConfigurations(context: Context, configurations: Collection<Pair<String, String>>, serverTimestamp: Long): List<File> {
        synchronized(sharedPublicationLock) {
            val distinctConfigurations = configurations.distinct()
            if (distinctConfigurations.isEmpty()) {
                return emptyList()
            }
            val storageInfos = sharedStorageInfos()
            val files = ArrayList<File>()
            var firstFailure: Exception? = null
            var failures = 0
            for ((packageName, user) in distinctConfigurations) {
                val storageInfo = storageInfos[packageName] ?: continue
                try {
                    files.add(publishSharedConfiguration(context, packageName, user, serverTimestamp, storageInfo))
                } catch (e: Exception) {
                    failures++
                    if (firstFailure == null) {
                        firstFailure = e
                    }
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
        // Known users come from RequestTags, minus ALL_USERS, plus the extra users minus "*". The
        // default user is used only when nobody is known. Example: tags for a and b with extra c
        // give a, b, c; no tags and no extras give "".
        val users = LinkedHashSet<String>()
        readableDatabase.query("RequestTags", arrayOf("user"), "user != ?", arrayOf("ALL_USERS"), null, null, "user").use { cursor ->
            while (cursor.moveToNext()) {
                users.add(cursor.getString(0))
            }
        }
        users.addAll(additionalUsers.filter { it != "*" })
        if (users.isEmpty()) {
            users.add("")
        }
        val configurations = packageNames.distinct().flatMap { packageName -> users.map { user -> packageName to user } }
        return publishSharedConfigurations(context, configurations, serverTimestamp)
    }

    /**
     * Republishes every package whose Android package has a storage row;
     * publishSharedConfigurations then skips rows missing either secret.
     */
    fun republishSharedConfigurations(context: Context) {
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

    /**
     * Builds one package and user file from pending data, mirroring readConfigurationSnapshot, and
     * writes it with the matching secret and storage context.
     */
    private fun publishSharedConfiguration(
        context: Context,
        packageName: String,
        user: String,
        serverTimestamp: Long,
        storageInfo: StorageInfo,
    ): File {
        // Direct-boot-aware packages use the device-encrypted secret and device-protected storage.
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
        val inTransaction = database.inTransaction()
        if (!inTransaction) database.beginTransaction()
        val sharedMetadata = try {
            val pendingVersionAndToken = pendingVersionAndToken(packageName, user)
            val version = pendingVersionAndToken.first
            // As in a snapshot, a named user falls back to the default user's tokens and gets the
            // default user's flags under its own.
            val tokenInfo = pendingVersionAndToken.second ?: if (user.isNotEmpty()) pendingVersionAndToken(packageName, "").second else null
            val commonFlags = if (user.isNotEmpty()) getFlags(packageName, version, "") else emptyList()
            val flags = LegacyConfigurationOptions.mergeFlags(
                packageName,
                mergeFlags(commonFlags, getFlags(packageName, version, user)).values.toList(),
            )
            val overrideFlags = getFlagOverrides(packageName, user)
            val overrides = LinkedHashMap<String, Flag>()
            // Preset overrides are left out. Overrides are keyed by name alone, so when one name
            // has several flag types, the last in list order wins.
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

    /**
     * Maps each registered configuration package to its Android package's secrets, only when both
     * secrets are stored.
     */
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
        buildMap {
            while (it.moveToNext()) {
                put(it.getString(0), StorageInfo(it.getBlob(1), it.getBlob(2)))
            }
        }
    }

    /**
     * Returns null when no row exists or either secret is NULL.
     */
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
        if (!it.moveToFirst() || it.isNull(0) || it.isNull(1)) return@use null
        StorageInfo(it.getBlob(0), it.getBlob(1))
    }

    /**
     * Converts an override into the shared-file form, picking the field by dataType; unknown types
     * throw.
     */
    private fun Flag.toSharedOverride(name: String): SharedOverrideValue = when (dataType) {
        1 -> SharedOverrideValue(longValue = getLong(), name = name)
        2 -> SharedOverrideValue(boolValue = getBool(), name = name)
        3 -> SharedOverrideValue(doubleValue = getDouble(), name = name)
        4 -> SharedOverrideValue(stringValue = requireNotNull(getString()), name = name)
        5 -> SharedOverrideValue(bytesValue = requireNotNull(getBytes()).toByteString(), name = name)
        else -> throw IllegalArgumentException("Unrecognized flag type: $dataType")
    }

    /**
     * Passing no Android package makes unregisterPackage read the owner from the Packages row.
     */
    fun unregisterPackage(packageName: String) = unregisterPackage(packageName, null)

    /**
     * registrationRevisions is meant for checkSyncRegistrations once the sync result is written,
     * to detect registrations that changed meanwhile.
     */
    data class SyncRequestSnapshot(
        val request: SyncRequest,
        val registrationRevisions: Map<String, Long>,
    )
}

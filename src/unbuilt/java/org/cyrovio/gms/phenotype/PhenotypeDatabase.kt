package org.cyrovio.gms.phenotype

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class PhenotypeDatabase(private val storageContext: Context) :
    SQLiteOpenHelper(storageContext, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Thrown by checkSyncRegistrations when a recorded revision no longer matches.
     */
    private class SyncRegistrationChangedException : IllegalStateException("Registration changed during sync")

    /**
     * Revisions for one database file, keyed by Android package name. Always accessed while
     * synchronized on this object.
     */
    private class SyncRegistrations {
        var nextRevision: Long = 0
        val revisions: MutableMap<String, Long> = LinkedHashMap()
    }

    private val sharedPublicationLock = Any()

    // Shared by all helpers that open the same database file.
    private val syncRegistrations: SyncRegistrations = run {
        // Keyed by canonical path so that helpers whose contexts resolve to the same database file
        // share one registry, while a context whose database directory differs gets its own.
        val canonicalPath = storageContext.getDatabasePath(DATABASE_NAME).canonicalPath
        // The companion map is a plain mutable map shared by every instance, so reads and inserts
        // are guarded by its own monitor.
        synchronized(syncRegistrationsByDatabase) {
            syncRegistrationsByDatabase.getOrPut(canonicalPath) { SyncRegistrations() }
        }
    }

    /**
     * Reruns the IF NOT EXISTS statements, so upgrading only creates missing tables and indexes.
     * Existing tables and their rows are kept unchanged.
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
        /**
         * Tables default this column to '', so rows that omit a user share the '' key.
         */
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
         * Values stored in the flagType column of Flags and FlagOverrides.
         */
        const val FLAG_TYPE_INT: Int = 1
        const val FLAG_TYPE_BOOL: Int = 2
        const val FLAG_TYPE_FLOAT: Int = 3
        const val FLAG_TYPE_STRING: Int = 4
        const val FLAG_TYPE_BYTES: Int = 5

        private const val COL_CLIENT_DECLARATIVE = "serializedDeclarativeRegInfo"
        private const val COL_DECLARATIVE = "declarativeRegistrationInfo"
        private const val EXTERNAL_IDS_PACKAGE_PREFIX = "__internal.external_ids#"
        private const val ALL_USERS = "ALL_USERS"
        private const val DATABASE_NAME = "phenotype.db"
        private const val DATABASE_VERSION = 1
        private const val SYNC_QUERY_BATCH_SIZE = 400
        private const val SYNC_SCOPE_PACKAGE = 0
        private const val SYNC_SCOPE_APPLICATION = 1
        private const val TABLE_EXTERNAL_EXPERIMENTS = "ExternalExperiments"
        private const val TABLE_LAST_SYNC_AFTER = "LastSyncAfterRequest"
        private const val TABLE_DOGFOODS_TOKEN = "DogfoodsToken"
        /**
         * Volatile so that a write from one thread is seen by readers on other threads.
         */
        @Volatile
        private var deviceInstance: PhenotypeDatabase? = null
        @Volatile
        private var credentialInstance: PhenotypeDatabase? = null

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
         * Guarded by synchronizing on the map itself.
         */
        private val syncRegistrationsByDatabase = mutableMapOf<String, SyncRegistrations>()
    }

    /**
     * Drops one package's revision, so any later check that still carries the old revision for it
     * throws.
     */
    private fun invalidateSyncRegistration(androidPackageName: String) {
        synchronized(syncRegistrations) {
            syncRegistrations.revisions.remove(androidPackageName)
        }
    }

    /**
     * Empties the registry, so every later check with a non-empty map throws.
     */
    private fun invalidateSyncRegistrations() {
        synchronized(syncRegistrations) {
            syncRegistrations.revisions.clear()
        }
    }

    /**
     * Throws if any given package's revision differs from the registry. A package that has been
     * invalidated is absent, so its null never equals the caller's revision. Example: with the
     * registry {a=3}, passing {a=3} returns, while {a=2} or {b=1} throws. An empty map always
     * passes.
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
     * Every statement is CREATE ... IF NOT EXISTS, so this can run again on an existing file, as
     * onUpgrade does.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // "key" is quoted because KEY is an SQL keyword; the same applies in the other tables.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_DOGFOODS_TOKEN ("key" INTEGER NOT NULL PRIMARY KEY, token BLOB)""")
        // AUTOINCREMENT never reuses a stateId, so a larger id always means a later insert.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_EXPERIMENT_STATES (
            stateId INTEGER PRIMARY KEY AUTOINCREMENT,
            packageName TEXT NOT NULL,
            user TEXT NOT NULL DEFAULT '',
            version INTEGER NOT NULL,
            configHash TEXT NOT NULL DEFAULT '',
            committed INTEGER NOT NULL DEFAULT 0
        )""".trimIndent())
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_CROSS_TOKENS (
            fromPackageName TEXT NOT NULL, fromVersion INTEGER NOT NULL, fromUser TEXT NOT NULL,
            toPackageName TEXT NOT NULL, toVersion INTEGER NOT NULL, isCommitted INTEGER NOT NULL,
            token BLOB NOT NULL, provenance INTEGER NOT NULL)""".trimIndent())
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_CHANGE_COUNTS (packageName TEXT PRIMARY KEY, count INTEGER NOT NULL DEFAULT 0)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_APP_WIDE_PROPERTIES (androidPackageName TEXT PRIMARY KEY, properties BLOB)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_EXTERNAL_EXPERIMENTS (namespace TEXT PRIMARY KEY, androidPackageName TEXT NOT NULL, tokens BLOB NOT NULL)""")
        // One serving version per (scope, key) pair.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_LAST_SYNC_AFTER (scope INTEGER NOT NULL, "key" TEXT NOT NULL, servingVersion INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (scope, "key"))""")
        // androidPackageName is not unique here, so several config packages can belong to one
        // Android package.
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
        // committed and flagType are part of the key, so committed and uncommitted copies of a
        // flag, and same-named flags of different types, are separate rows.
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
        // One token row per package, version, user and committed state.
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
        // The key has no version, so one override per package, user, name and committed state
        // covers every version.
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
        // Holds a single version per package and user.
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_APPLICATION_STATES (
    $COL_PACKAGE_NAME TEXT NOT NULL,
    $COL_USER TEXT NOT NULL DEFAULT '',
    $COL_VERSION INTEGER NOT NULL,
    PRIMARY KEY($COL_PACKAGE_NAME, $COL_USER)
)""")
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
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_REQUEST_TAGS (
    $COL_USER TEXT NOT NULL PRIMARY KEY,
    bytesTag BLOB
)""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS $TABLE_STORAGE_INFOS (
    $COL_ANDROID_PACKAGE_NAME TEXT NOT NULL PRIMARY KEY,
    $COL_SECRET BLOB,
    $COL_DEVICE_ENCRYPTED_SECRET BLOB
)""")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_flags_package ON $TABLE_FLAGS($COL_PACKAGE_NAME)")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_flags_package_version ON $TABLE_FLAGS($COL_PACKAGE_NAME, $COL_VERSION)")
        // Ends with stateId so the states of one package and user can be read in insertion order.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_experiment_states_package_user ON $TABLE_EXPERIMENT_STATES($COL_PACKAGE_NAME, $COL_USER, stateId)")
    }

}

package org.cyrovio.gms.phenotype

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.gms.phenotype.ExperimentTokens
import java.io.IOException

class PhenotypeDatabase(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    @Throws(IOException::class, PhenotypeException::class)
    fun getExperimentTokens(packageName: String?, logSourceName: String?, caller: String?): ExperimentTokens? {
        // The nullness comparison is an exclusive-or: it throws when both are null or both are
        // set, so exactly one of packageName or logSourceName reaches the code below.
        if ((packageName == null) == (logSourceName == null)) {
            throw PhenotypeException(29500, "Exactly one configuration package or log source is required")
        }
        if (caller == null) {
            throw PhenotypeException(29500, "Calling package must be specified")
        }
        val db = readableDatabase
        // If a caller already holds a transaction, the reads join it and ending it is left to that
        // caller; otherwise all queries below run inside one transaction opened here.
        var inTranscact = db.inTransaction()
        if (!inTranscact) {
            db.beginTransaction()
        }
        try {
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
            // Underscores are escaped first so the underscores added by the later replacements are
            // not escaped again. For example, "com.ex_a#1" becomes "com_d_ex_u_a_p_1".
            val appSpecificLogSources = experimentLogSources("dynamic_ph_appcfg_${caller.replace("_", "_u_").replace(".", "_d_").replace("#", "_p_")}", emptySet())
            // && binds tighter than ||: either packageName has the "app:" prefix, or the log
            // source is listed for the caller (or the caller has the "_ALL_APP_LOG_SOURCES"
            // marker).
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
                // substring(4) strips "app:". When the match came from the log source, packageName
                // is null and the caller's own package is used.
                getConfigPackageNamesByAndroidPackage(packageName?.substring(4) ?: caller)
            } else if (packageName != null) {
                 listOf(resolvePackageName(packageName, caller))
            } else {
                db.rawQuery("SELECT DISTINCT p.packageName FROM Packages p\n                    JOIN LogSources l ON p.packageName = l.packageName\n                    WHERE l.logSourceName = ? AND p.androidPackageName = ? ORDER BY p.packageName", arrayOf(logSourceName, caller)).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(cursor.getString(0))
                        }
                    }
                }
            }
            // This is true when any committed FlagOverrides row exists (limit "1"); each result
            // then gets only weak ids plus the fixed extra id.
            val useFallbackTokens = db.query("FlagOverrides", arrayOf("packageName"), "committed = 1", null, null, null, null, "1").use { cursor ->
                cursor.moveToFirst()
            }
            // With several packages, whole tables are read once and filtered by the set instead of
            // running per-package queries inside the loop.
            val multiPackage = packageNames.size > 1
            val packageNamesSet = packageNames.toHashSet()
            val packageVersions: MutableMap<String, Long>
            val applicationStates: MutableMap<String, Pair<String, Long>>
            val experimentTokens: MutableMap<ConfigurationKey, ByteArray?>
            val experimentIds: MutableMap<String, MutableList<Int>>
            val externalExperimentsMap: MutableMap<String, List<ByteArray>>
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
                        // Rows are sorted by packageName, user, so only the first user row per
                        // package is kept.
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
                            // A NULL token is stored as a null value, which later reads as "no
                            // direct token".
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
                if (flagAllLogSources && !useFallbackTokens) {
                    // removePrefix leaves names without the prefix unchanged, so they match
                    // namespaces as they are.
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
                // In single-package mode these maps stay empty; the loop queries each table
                // directly.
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
                if (applicationState == null) {
                    user = ""
                    // Without an application state, the package's own version is used with an
                    // empty user; an unknown or negative version drops the package from the
                    // result.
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
                // Weak experiment ids are gathered only when no direct token was found.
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
                tokens.field2 = user
                tokens.gaia = emptyArray()
                tokens.pseudo = emptyArray()
                tokens.always = emptyArray()
                tokens.other = emptyArray()
                tokens.weak = weak
                if (useFallbackTokens) {
                    // This returns early, so direct, cross-logged and external tokens are never
                    // attached in fallback mode.
                    tokens.weak = (weak ?: intArrayOf()) + 14900366
                    return@mapNotNull tokens
                }
                tokens.direct = direct
                if (!flagAllLogSources) {
                    // Cross-logged tokens grouped by provenance: 1 gaia, 2 pseudo, 3 always, 4 other
                    val tokensByProvenance = mutableMapOf<Int, MutableList<ByteArray>>()
                    // The distinct query drops duplicate token/provenance/fromUser rows before
                    // grouping.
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
                    // External tokens are keyed by namespace, which is the package name without
                    // the internal prefix.
                    tokens.external = (if (multiPackage) externalExperimentsMap[pkgName.removePrefix("__internal.external_ids#")] else getExternalExperiments(pkgName.removePrefix("__internal.external_ids#")))?.toTypedArray()
                }
                tokens
            }
            // No usable package gives null, a single one is returned as is, and several are merged
            // into one object.
            return when {
                tokensList.isEmpty() -> null
                tokensList.size == 1 -> tokensList.single()
                else -> ExperimentTokens().apply {
                    val user = tokensList.first().field2
                    // The user is kept only when every package agrees on it; otherwise it becomes
                    // empty.
                    field2 = if (tokensList.all { it.field2 == user }) user ?: "" else ""
                    gaia = (tokensList.flatMap { it.gaia?.toList() ?: emptyList() }).toTypedArray()
                    pseudo = (tokensList.flatMap { it.pseudo?.toList() ?: emptyList() }).toTypedArray()
                    always = (tokensList.flatMap { it.always?.toList() ?: emptyList() }).toTypedArray()
                    other = (tokensList.flatMap { it.other?.toList() ?: emptyList() }).toTypedArray()
                    // This is null only when every entry has null weak ids; an empty array counts
                    // as present.
                    weak = if (tokensList.any { it.weak != null}) (tokensList.flatMap { it.weak?.toList() ?: emptyList() }).toIntArray() else null
                    // Per-package direct tokens go into directs; the merged object's own direct is
                    // left unset.
                    directs = tokensList.mapNotNull { it.direct }.let { if (it.isEmpty()) null else it.toTypedArray() }
                    external = if (tokensList.any { it.external != null }) (tokensList.flatMap { it.external?.toList() ?: emptyList() }).toTypedArray() else null
                }
            }
        } finally {
            // The transaction is ended without being marked successful, which is harmless here
            // because the method only reads.
            if (!inTranscact) {
                db.endTransaction()
            }
        }
    }

}

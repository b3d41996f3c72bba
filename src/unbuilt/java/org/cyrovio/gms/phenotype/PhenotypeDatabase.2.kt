package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper

class PhenotypeDatabase : SQLiteOpenHelper {

    fun registerPackage(registration: DeclarativeRegistration, user: String?, resource: DeclarativeRegistration?, baselineCl: Long?): FetchReason {
        val packageName = registration.configPackage ?: ""
        val androidPackageName = registration.androidPackage ?: ""
        // The version falls back to versionCode, then to 0.
        val version = registration.version?.toLong() ?: registration.versionCode ?: 0L
        val weak = if (registration.weak == true) 1 else 0
        if (packageName.isEmpty()) throw PhenotypeException(29500, "No package name")
        if (androidPackageName.isEmpty()) throw PhenotypeException(29500, "No Android package")
        if (registration.logSources.any { it.isEmpty() }) throw PhenotypeException(29500, "Invalid log source")
        if (weak == 0 && registration.weakExperimentIds.isNotEmpty()) throw PhenotypeException(29500, "Experiment ids for weak registration only")
        val registrationType = registration.registrationSource?.value ?: 0
        // Only source values 1 and 2 are accepted.
        if (registrationType !in 1 until 3) throw PhenotypeException(29500, "Unknown registration type")
        val encodedParams = registration.params?.takeIf { it.size > 0 }?.toByteArray()
        val encodedInlineDeclarativeRegistration = resource?.encode()
        // The inline registration is stored for comparison only when the source is CLIENT.
        val storedInlineDeclarativeRegistration = if (registrationType == RegistrationSource.CLIENT.value) encodedInlineDeclarativeRegistration else null
        val heterodyneInfo = registration.heterodyneInfo
        // The registration's own heterodyne info wins, even when empty; the resource only fills in when it is absent
        val encodedHeterodyneInfo = if (heterodyneInfo != null) heterodyneInfo.takeIf { it.size > 0 }?.toByteArray() else resource?.heterodyneInfo?.toByteArray()
        val db = writableDatabase
        // When a caller's transaction is already open, this call joins it and leaves begin, commit
        // and end to that caller.
        val ownsTransaction = !db.inTransaction()
        if (ownsTransaction) db.beginTransaction()
        try {
            val registrationPackageName = resolvePackageName(packageName, androidPackageName)
            // Rows stored under the unresolved name are removed; if any existed, every request tag
            // is cleared, not just this package's.
            if (registrationPackageName != packageName && deletePackageRows(db, packageName) > 0) {
                db.delete("RequestTags", null, null)
            }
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
                    if (cursor.getString(0) != androidPackageName) throw PhenotypeException(29506, "Configuration package is registered with a different Android package")
                    val storedServerDeclarativeRegistration = if (cursor.isNull(8)) null else cursor.getBlob(8)
                    val storedDynamicParams = if (cursor.isNull(3)) null else cursor.getBlob(3)
                    // Stored dynamic params are dropped when deletion is requested or they equal
                    // the new params; otherwise they carry over.
                    if (storedDynamicParams != null && (registration.deleteRuntimeProperties == true || storedDynamicParams.contentEquals(encodedParams))) dynamicParams = null
                    else dynamicParams = storedDynamicParams
                    serializedRuntimeProperties = if (cursor.isNull(9)) null else cursor.getBlob(9)
                    serializedDeclarativeRegistration = if (cursor.isNull(10)) null else cursor.getBlob(10)
                    // Only resource registrations can count as unchanged, by comparing the stored
                    // blob with this registration re-encoded under the resolved package name.
                    declarativeRegistrationUnchanged = registrationType == RegistrationSource.RESOURCE.value && storedServerDeclarativeRegistration.contentEquals(registration.copy(configPackage = registrationPackageName).encode())
                    if (declarativeRegistrationUnchanged) {
                        val storedHeterodyneInfo = if (cursor.isNull(6)) null else cursor.getBlob(6)
                        // Only a non-empty heterodyne info that differs from the stored one is
                        // written; a missing or empty one keeps the stored value.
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
                        hasChanged = !versionMatches || !paramsMatch
                        // Dropping stored dynamic params counts as a change, because the new value
                        // is null.
                        hasChanged = hasChanged || !storedDynamicParams.contentEquals(dynamicParams)
                        hasChanged = hasChanged || isWeak != (weak != 0)
                        // A stored baselineCl is compared only when the caller passes one.
                        hasChanged = hasChanged || baselineCl != null && baselineCl != cursor.getLong(5)
                        hasChanged = hasChanged || !encodedHeterodyneInfo.contentEquals(if (cursor.isNull(6)) null else cursor.getBlob(6))
                        hasChanged = hasChanged || !storedInlineDeclarativeRegistration.contentEquals(storedServerDeclarativeRegistration)
                        // A null isSynced counts as synced, and so does any call with a user.
                        if (user != null || cursor.isNull(7) || cursor.getInt(7) != 0) {
                            syncedPackage = true
                            sameVersion = versionMatches
                            sameParams = paramsMatch
                        }
                    }
                }
            }
            // An unchanged resource registration leaves the package row and its weak experiment
            // ids untouched.
            if (!declarativeRegistrationUnchanged) {
                val declarativeRegistrationChanged = encodedInlineDeclarativeRegistration != null && !encodedInlineDeclarativeRegistration.contentEquals(serializedDeclarativeRegistration)
                if (hasChanged || declarativeRegistrationChanged) {
                    invalidateSyncRegistration(registrationPackageName)
                    val values = ContentValues()
                    values.put("packageName", registrationPackageName)
                    values.put("version", version)
                    values.put("androidPackageName", androidPackageName)
                    values.put("weak", weak)
                    values.put("isSynced", 0)
                    // The caller's baselineCl wins, then the registration's, then 0.
                    values.put("baselineCl", baselineCl ?: registration.baselineCl ?: 0L)
                    values.put("params", encodedParams)
                    values.put("dynamicParams", dynamicParams)
                    values.put("runtimeProperties", serializedRuntimeProperties)
                    values.put("heterodyneInfo", encodedHeterodyneInfo)
                    values.put("registrationSource", registrationType)
                    values.put("serializedDeclarativeRegInfo", storedInlineDeclarativeRegistration)
                    // An existing row keeps its declarative registration info unless the inline
                    // one changed.
                    if (!foundPackage || declarativeRegistrationChanged) values.put("declarativeRegistrationInfo", encodedInlineDeclarativeRegistration)
                    if (foundPackage) {
                        db.update("Packages", values, "packageName = ?", arrayOf(registrationPackageName))
                    } else {
                        db.insertOrThrow("Packages", null, values)
                    }
                }
                // Weak experiment ids are replaced as a whole; distinct() keeps a duplicate id
                // from making insertOrThrow fail.
                db.delete("WeakExperimentIds", "packageName = ?", arrayOf(registrationPackageName))
                registration.weakExperimentIds.distinct().forEach { experimentId ->
                    val values = ContentValues()
                    values.put("packageName", registrationPackageName)
                    values.put("experimentId", experimentId.toInt())
                    db.insertOrThrow("WeakExperimentIds", null, values)
                }
            }
            // The stored set is reused when unchanged, so metadata overrides are still applied to
            // it.
            val registeredLogSources = if (declarativeRegistrationUnchanged) existingLogSources else registration.logSources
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
            // A user counts as new when no request tag exists for it yet.
            val newUser = user != null && !db.query("RequestTags", arrayOf("user"), "user = ?", arrayOf(user), null, null, null, "1").use { it.moveToFirst() }
            // Order matters: an unchanged declarative registration suppresses every other reason,
            // and a new user outranks a new package or version.
            val reason = when {
                declarativeRegistrationUnchanged -> FetchReason.UNSPECIFIED
                newUser -> FetchReason.NEW_USER_SYNC
                !syncedPackage -> if (user == null) FetchReason.NEW_APPLICATION_SYNC else FetchReason.NEW_APPLICATION
                !sameVersion -> if (user == null) FetchReason.NEW_REGISTER_VERSION_SYNC else FetchReason.NEW_REGISTER_VERSION
                // Differing params trigger a fetch only when no dynamic params are kept.
                !sameParams && dynamicParams == null -> if (user == null) FetchReason.NEW_REGISTER_OTHER_SYNC else FetchReason.NEW_REGISTER_OTHER
                else -> FetchReason.UNSPECIFIED
            }
            if (ownsTransaction) db.setTransactionSuccessful()
            return reason
        } finally {
            if (ownsTransaction) db.endTransaction()
        }
    }

    private fun registrationLogSources(packageName: String, registeredLogSources: Collection<String>): Set<String> {
        val overrides = configurationMetadata(packageName)?.logSources ?: run {
            // A name like "a#b" with no metadata of its own falls back to the metadata of "a";
            // without any metadata the registered sources are used as given.
            val mainPackageName = packageName.substringBefore('#').takeIf { it != packageName } ?: return registeredLogSources.toSet()
            configurationMetadata(mainPackageName)?.logSources ?: return registeredLogSources.toSet()
        }
        // With replace set, the metadata names replace the registered sources; otherwise they are
        // added to them.
        return if (overrides.replace == true) {
            overrides.names.toSet()
        } else {
            registeredLogSources.toSet() + overrides.names
        }
    }
}

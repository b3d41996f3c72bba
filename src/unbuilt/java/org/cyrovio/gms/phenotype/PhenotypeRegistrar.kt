package org.cyrovio.gms.phenotype

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.CertData
import com.google.android.gms.phenotype.RegistrationInfo
import java.io.IOException
import org.cyrovio.gms.common.isGooglePackage

object PhenotypeRegistrar {
    /**
     * Signatures feed the Google-signature check in registerForPackage.
     */
    private const val PACKAGE_FLAGS = PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA

    fun register(
        context: Context,
        registration: DeclarativeRegistration,
        user: String? = null,
    ): FetchReason {
        // A registration that already comes from resources is reused. Otherwise the declaration is
        // read from resources.
        val resource = registration.takeIf { it.registrationSource == RegistrationSource.RESOURCE }
            ?: PhenotypeResourceReader(context).readRegistration(
                androidPackage = registration.androidPackage.orEmpty(),
                configPackage = registration.configPackage.orEmpty(),
            )
        return register(context, registration, user, resourceRegistration = resource)
    }

    private fun register(
        context: Context,
        registration: DeclarativeRegistration,
        user: String?,
        resourceRegistration: DeclarativeRegistration?,
    ): FetchReason {
        val database = PhenotypeDatabase.getInstance(context)
        // The declared baseline is preferred. A missing or unreadable resource yields null, not an
        // error.
        val baselineCl = resourceRegistration?.baselineCl
            ?: readBaselineCl(PhenotypeResourceReader(context), registration.androidPackage.orEmpty())
        return database.registerPackage(
            registration = registration,
            user = user,
            resourceRegistration = resourceRegistration,
            baselineCl = baselineCl,
        )
    }

    private fun readBaselineCl(reader: PhenotypeResourceReader, androidPackage: String): Long? = try {
        reader.readBaselineCl(androidPackage)
    } catch (_: IOException) {
        null
    } catch (_: Resources.NotFoundException) {
        null
    }

    fun registerForPackage(context: Context, packageName: String, triggerSync: Boolean) {
        val packageInfo = try {
            context.packageManager.getPackageInfo(packageName, PACKAGE_FLAGS)
        } catch (_: PackageManager.NameNotFoundException) {
            // An unknown package registers nothing and leaves existing rows untouched.
            return
        }
        val fetchReason = registerForPackage(context, packageInfo)
        // Sync runs only when requested and some non-internal registration raised the reason.
        if (triggerSync && fetchReason != FetchReason.UNSPECIFIED) {
            PhenotypeSyncDebouncer.trigger(context, fetchReason)
        }
    }

    private fun registerForPackage(
        context: Context,
        info: PackageInfo,
    ): FetchReason {
        val packageName = info.packageName
        val targetGooglePackage = resolveTargetGooglePackage(packageName)
        // Null signatures count as unsigned.
        val signedByGoogle = (info.signatures ?: emptyArray()).any { signature ->
            @Suppress("DEPRECATION")
            CertData(signature.toByteArray()).let {
                isGooglePackage(targetGooglePackage, it)
            }
        }
        // Packages neither Google-signed nor modded return before touching the database, so their
        // stale resource rows are left in place.
        if (!signedByGoogle && !isModdedGooglePackage(packageName)) return FetchReason.UNSPECIFIED
        val resources = PhenotypeResourceReader(context).readRegistrations(info)
        val database = PhenotypeDatabase.getInstance(context)
        // Internal configuration packages never raise the sync reason
        val reason = resources.fold(FetchReason.UNSPECIFIED) { current, resource ->
            val configPackage = checkNotNull(resource.configPackage)
            // Every resource is registered, including internal ones. Only the reason is ignored
            // for internal ones.
            val fetchReason = register(context, resource, user = null, resourceRegistration = resource)
            if (configPackage.startsWith("__internal.") || fetchReason.value <= current.value) current else fetchReason
        }
        // Names are resolved the same way the database stores them, so the stale-row comparison
        // matches stored names.
        val configPackages = resources.map { resource ->
            database.resolvePackageName(
                requireNotNull(resource.configPackage),
                packageName,
            )
        }.toSet()
        unregisterStaleResources(database, packageName, configPackages)
        // Rows may also be recorded under the target Google package, so those are pruned against
        // the same set.
        if (targetGooglePackage != packageName) {
            unregisterStaleResources(database, targetGooglePackage, configPackages)
        }
        return reason
    }

    fun registerAll(context: Context, triggerSync: Boolean = true) {
        val pm = context.packageManager
        // The map deduplicates by package name and keeps installation order.
        val packages = LinkedHashMap<String, PackageInfo>()
        pm.getInstalledPackages(PACKAGE_FLAGS).forEach { info ->
            packages[info.packageName] = info
        }
        // This adds packages the reader knows about that the installed-packages query did not
        // return. Packages that have vanished are skipped.
        PhenotypeResourceReader(context).registrationPackageNames().forEach { packageName ->
            if (!packages.containsKey(packageName)) {
                try {
                    @Suppress("DEPRECATION")
                    val info = pm.getPackageInfo(packageName, PACKAGE_FLAGS)
                    packages[packageName] = info
                } catch (_: PackageManager.NameNotFoundException) {
                }
            }
        }
        var fetchReason = FetchReason.UNSPECIFIED
        packages.values.forEach { info ->
            try {
                val reason = registerForPackage(context, info)
                if (reason.value > fetchReason.value) {
                    fetchReason = reason
                }
            } catch (exception: Exception) {
                Log.w(TAG, "Failed to read registration resources for ${info.packageName} (${exception.javaClass.simpleName})")
            }
        }
        val database = PhenotypeDatabase.getInstance(context)
        val resourceOwners = database.getResourceRegistrationOwners()
        (resourceOwners - packages.keys).forEach { androidPackage ->
            unregisterStaleResources(database, androidPackage, emptySet())
        }
        // At most one sync is triggered, carrying the highest reason seen.
        if (triggerSync && fetchReason != FetchReason.UNSPECIFIED) {
            PhenotypeSyncDebouncer.trigger(context, fetchReason)
        }
    }

    fun registerBatch(context: Context, infos: List<RegistrationInfo?>): Status {
        try {
            val reader = PhenotypeResourceReader(context)
            val androidPackages = infos.mapNotNull { it?.clientPackageName }.distinct()
            // The resource map is only built when some entry is not resource-sourced. A
            // resource-sourced entry acts as its own resource registration further down.
            val resourceRegistrations = if (infos.any { it != null && it.registrationSource != RegistrationSource.RESOURCE.value }) {
                buildMap {
                    androidPackages.forEach { androidPackage ->
                        val info = try {
                            context.packageManager.getPackageInfo(androidPackage, PackageManager.GET_META_DATA)
                        } catch (e: PackageManager.NameNotFoundException) {
                            // A single missing client package fails the whole batch with 29500
                            // before anything is written.
                            throw PhenotypeException(29500, "Registration APK not found")
                        }
                        reader.readRegistrations(info).forEach { registration ->
                            val key = registration.configPackage.orEmpty() to registration.androidPackage.orEmpty()
                            // The same config and android package pair declared twice throws
                            // IllegalStateException, which is reported as INTERNAL_ERROR.
                            if (put(key, registration) != null) {
                                error("Duplicate declarative registration")
                            }
                        }
                    }
                }
            } else {
                emptyMap()
            }
            // Baselines are read once per distinct client package, before the transaction opens.
            val baselines = androidPackages.associateWith { androidPackage -> readBaselineCl(reader, androidPackage) }
            val database = PhenotypeDatabase.getInstance(context)
            var fetchReason = FetchReason.UNSPECIFIED
            var hasUnresolvedError = false
            val writableDatabase = database.writableDatabase
            // Every entry is written in one transaction. Null entries and entries rejected with
            // PhenotypeException are skipped while the rest still commit, and the call then
            // returns 29507. Any other exception ends the transaction without marking it
            // successful, so the whole batch rolls back and INTERNAL_ERROR is returned.
            writableDatabase.beginTransaction()
            try {
                infos.forEach { info ->
                    if (info == null) {
                        hasUnresolvedError = true
                        return@forEach
                    }
                    val androidPackage = info.clientPackageName.orEmpty()
                    // An unrecognised source value is treated as CLIENT.
                    val registrationSource = RegistrationSource.fromValue(info.registrationSource)
                        ?: RegistrationSource.CLIENT
                    try {
                        val parsed = clientRegistration(
                            configPackage = info.packageName.orEmpty(),
                            version = info.version,
                            androidPackage = androidPackage,
                            flags = info.field3,
                            user = info.field4,
                            weak = info.weak,
                            offlineExp = info.field6,
                            serverTokenBytes = info.clientCertHash,
                            registrationSource = registrationSource.value,
                        )
                        val resourceRegistration = if (registrationSource == RegistrationSource.RESOURCE) {
                            parsed
                        } else {
                            resourceRegistrations[info.packageName.orEmpty() to androidPackage]
                        }
                        val baselineCl = resourceRegistration?.baselineCl ?: baselines[androidPackage]
                        val reason = database.registerPackage(
                            registration = parsed,
                            user = null,
                            resourceRegistration = resourceRegistration,
                            baselineCl = baselineCl,
                        )
                        val resolvedPackage = database.resolvePackageName(info.packageName.orEmpty(), androidPackage)
                        // The internal prefix is checked on the resolved name, so the result
                        // matches the name actually stored.
                        if (!resolvedPackage.startsWith("__internal.") && reason.value > fetchReason.value) {
                            fetchReason = reason
                        }
                    } catch (exception: PhenotypeException) {
                        hasUnresolvedError = true
                        Log.w(TAG, "Batch registration entry rejected: status=${exception.statusCode}")
                    }
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
            // The sync is triggered only after the transaction has ended. Unlike the other entry
            // points, a batch always triggers it when the reason is raised.
            if (fetchReason != FetchReason.UNSPECIFIED) {
                PhenotypeSyncDebouncer.trigger(context, fetchReason)
            }
            return if (hasUnresolvedError) Status(29507) else Status.SUCCESS
        } catch (exception: PhenotypeException) {
            return Status(exception.statusCode, exception.message)
        } catch (exception: Exception) {
            Log.w(TAG, "Batch registration failed", exception)
            return Status.INTERNAL_ERROR
        }
    }

    fun unregisterForPackage(context: Context, packageName: String) {
        PhenotypeDatabase.getInstance(context).unregisterByAndroidPackage(packageName)
    }

    /**
     * This removes resource-sourced config packages of this owner that are no longer declared. An
     * empty set removes them all, and a failed removal throws IllegalStateException.
     */
    private fun unregisterStaleResources(
        database: PhenotypeDatabase,
        androidPackage: String,
        currentConfigPackages: Set<String>,
    ) {
        (database.getResourceConfigPackageNamesByAndroidPackage(androidPackage) - currentConfigPackages)
            .forEach { configPackage ->
                check(database.unregisterPackage(configPackage, androidPackage)) {
                    "Failed to unregister stale configuration package $configPackage"
                }
            }
    }

    private const val TAG = "PhenotypeService"
}

/*
 * Registers Phenotype configuration packages in PhenotypeDatabase, whether they are declared by
 * calling clients or in installed apps' resources, and decides whether a sync is needed.
 * PhenotypeRegistrar pairs each registration with its resource-declared counterpart and a baseline
 * CL from PhenotypeResourceReader, then hands both to registerPackage. It keeps the highest
 * FetchReason by value and passes it to PhenotypeSyncDebouncer. After each package scan, resource
 * registrations the package no longer declares are removed. The top-level functions build client
 * registrations, register and sync straight away, and retry with a flag-driven backoff when no
 * snapshot token comes back.
 */
package org.cyrovio.gms.phenotype

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.CertData
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.RegistrationInfo
import java.io.IOException
import kotlinx.coroutines.delay
import okio.ByteString.Companion.toByteString
import org.cyrovio.gms.common.isGooglePackage

object PhenotypeRegistrar {
    /**
     * Signatures feed the Google-signature check in registerForPackage; registerBatch asks only
     * for GET_META_DATA because it does no signature check.
     */
    private const val PACKAGE_FLAGS = PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA

    /**
     * If the registration itself came from resources, it is reused as the resource registration;
     * otherwise the reader looks up the resource entry for the same android and config package,
     * with null names passed as empty strings. The result is whatever FetchReason registerPackage
     * returns.
     */
    fun register(
        context: Context,
        registration: DeclarativeRegistration,
        user: String? = null,
    ): FetchReason {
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
        // The resource registration's own baseline wins; only when it is absent or has none is the
        // android package's baseline read separately.
        val baselineCl = resourceRegistration?.baselineCl
            ?: readBaselineCl(PhenotypeResourceReader(context), registration.androidPackage.orEmpty())
        return database.registerPackage(
            registration = registration,
            user = user,
            resource = resourceRegistration,
            baselineCl = baselineCl,
        )
    }

    /**
     * A missing or unreadable baseline resource yields null so registration still proceeds; any
     * other exception propagates to the caller.
     */
    private fun readBaselineCl(reader: PhenotypeResourceReader, androidPackage: String): Long? = try {
        reader.readBaselineCl(androidPackage)
    } catch (_: IOException) {
        null
    } catch (_: Resources.NotFoundException) {
        null
    }

    /**
     * An uninstalled package returns quietly, with nothing registered and no stale entries
     * removed. A sync is requested only when asked for and the reason is not UNSPECIFIED.
     */
    fun registerForPackage(context: Context, packageName: String, triggerSync: Boolean) {
        val packageInfo = try {
            context.packageManager.getPackageInfo(packageName, PACKAGE_FLAGS)
        } catch (_: PackageManager.NameNotFoundException) {
            return
        }
        val fetchReason = registerForPackage(context, packageInfo)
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
        // A null signature array counts as empty and so fails the check; one signature accepted
        // for the resolved target package is enough.
        val signedByGoogle = (info.signatures ?: emptyArray()).any { signature ->
            @Suppress("DEPRECATION")
            CertData(signature.toByteArray()).let {
                isGooglePackage(targetGooglePackage, it)
            }
        }
        // Packages failing both checks leave the database untouched, so their earlier resource
        // registrations are not cleaned up here.
        if (!signedByGoogle && !isModdedGooglePackage(packageName)) return FetchReason.UNSPECIFIED
        val resources = PhenotypeResourceReader(context).readRegistrations(info)
        val database = PhenotypeDatabase.getInstance(context)
        // Internal configuration packages never raise the sync reason
        val reason = resources.fold(FetchReason.UNSPECIFIED) { current, resource ->
            val configPackage = checkNotNull(resource.configPackage)
            val fetchReason = register(context, resource, user = null, resourceRegistration = resource)
            if (configPackage.startsWith("__internal.") || fetchReason.value <= current.value) current else fetchReason
        }
        // Names go through resolvePackageName so they compare against the names the database
        // stores, which unregisterStaleResources subtracts from.
        val configPackages = resources.map { resource ->
            database.resolvePackageName(
                requireNotNull(resource.configPackage),
                packageName,
            )
        }.toSet()
        // Stale entries are removed under the package name and, when the resolved target name
        // differs, under that name too.
        unregisterStaleResources(database, packageName, configPackages)
        if (targetGooglePackage != packageName) {
            unregisterStaleResources(database, targetGooglePackage, configPackages)
        }
        return reason
    }

    /**
     * A single sync is triggered at the end with the highest reason seen across all packages,
     * rather than one sync per package.
     */
    fun registerAll(context: Context, triggerSync: Boolean = true) {
        val pm = context.packageManager
        // Keyed by package name, so a package named by both the installed list and the reader is
        // processed once.
        val packages = LinkedHashMap<String, PackageInfo>()
        pm.getInstalledPackages(PACKAGE_FLAGS).forEach { info ->
            packages[info.packageName] = info
        }
        // Packages named by the reader but missing from getInstalledPackages are fetched one by
        // one; any that cannot be found are skipped.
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
        // An owner counts as active if it was scanned or is the resolved target of a scanned
        // package; every other owner loses all its resource registrations, because an empty
        // current set makes everything stale.
        val activeOwners = packages.keys + packages.keys.map { resolveTargetGooglePackage(it) }
        (resourceOwners - activeOwners).forEach { androidPackage ->
            unregisterStaleResources(database, androidPackage, emptySet())
        }
        if (triggerSync && fetchReason != FetchReason.UNSPECIFIED) {
            PhenotypeSyncDebouncer.trigger(context, fetchReason)
        }
    }

    /**
     * Entries are written in one transaction. A PhenotypeException on a single entry only marks
     * the batch, and the other entries still commit with status 29507. Any other exception skips
     * setTransactionSuccessful, so endTransaction rolls back the whole batch.
     */
    fun registerBatch(context: Context, infos: List<RegistrationInfo?>): Status {
        try {
            val reader = PhenotypeResourceReader(context)
            val androidPackages = infos.mapNotNull { it?.clientPackageName }.distinct()
            // Resource declarations are read only when at least one entry is not resource-sourced.
            // When every entry is resource-sourced, the map stays empty and each entry serves as
            // its own resource registration.
            val resourceRegistrations = if (infos.any { it != null && it.registrationSource != RegistrationSource.RESOURCE.value }) {
                buildMap {
                    androidPackages.forEach { androidPackage ->
                        val info = try {
                            context.packageManager.getPackageInfo(androidPackage, PackageManager.GET_META_DATA)
                        } catch (e: PackageManager.NameNotFoundException) {
                            // A missing client APK aborts the whole batch; the outer catch turns
                            // this into the returned status.
                            throw PhenotypeException(29500, "Registration APK not found")
                        }
                        reader.readRegistrations(info).forEach { registration ->
                            val key = registration.configPackage.orEmpty() to registration.androidPackage.orEmpty()
                            if (put(key, registration) != null) {
                                // error throws IllegalStateException rather than
                                // PhenotypeException, so a duplicate (config, android) pair ends
                                // the batch with INTERNAL_ERROR.
                                error("Duplicate declarative registration")
                            }
                        }
                    }
                }
            } else {
                emptyMap()
            }
            // Baselines are read once per distinct client package before the transaction opens,
            // not once per entry.
            val baselines = androidPackages.associateWith { androidPackage -> readBaselineCl(reader, androidPackage) }
            val database = PhenotypeDatabase.getInstance(context)
            var fetchReason = FetchReason.UNSPECIFIED
            var hasUnresolvedError = false
            val writableDatabase = database.writableDatabase
            writableDatabase.beginTransaction()
            try {
                infos.forEach { info ->
                    if (info == null) {
                        // A null entry is skipped, but the batch status becomes 29507.
                        hasUnresolvedError = true
                        return@forEach
                    }
                    val androidPackage = info.clientPackageName.orEmpty()
                    // Unknown source values are treated as CLIENT.
                    val registrationSource = RegistrationSource.fromValue(info.registrationSource)
                        ?: RegistrationSource.CLIENT
                    try {
                        val parsed = clientRegistration(
                            packageName = info.packageName.orEmpty(),
                            version = info.version,
                            owner = androidPackage,
                            logSources = info.logSources,
                            params = info.params,
                            weak = info.weak,
                            weakIds = info.weakExperimentIds,
                            heterodyneInfo = info.clientCertHash,
                            source = registrationSource.value,
                        )
                        val resourceRegistration = if (registrationSource == RegistrationSource.RESOURCE) {
                            parsed
                        } else {
                            // The key order (config package, android package) matches how the map
                            // was filled above.
                            resourceRegistrations[info.packageName.orEmpty() to androidPackage]
                        }
                        val baselineCl = resourceRegistration?.baselineCl ?: baselines[androidPackage]
                        val reason = database.registerPackage(
                            registration = parsed,
                            user = null,
                            resource = resourceRegistration,
                            baselineCl = baselineCl,
                        )
                        val resolvedPackage = database.resolvePackageName(info.packageName.orEmpty(), androidPackage)
                        // The internal-name check uses the resolved name here, whereas
                        // registerForPackage checks the raw configPackage.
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
            // The sync is requested only after the transaction has ended and committed.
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
     * Removes every resource config package stored for the owner that is not in the current set.
     * check throws IllegalStateException when the database reports a failed removal, which stops
     * the remaining removals.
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

/**
 * These flag names are looked up among the committed flags of com.google.android.gms.phenotype by
 * registerSyncRetryPolicy.
 */
private const val RETRY_REGISTER_SYNC = "Sync__retry_register_sync"

private const val RETRY_REGISTER_SYNC_PACKAGES = "Sync__retry_register_sync_static_config_packages"

private const val RETRY_REGISTER_SYNC_MAX_RETRIES = "Sync__retry_register_sync_max_retries"

private const val RETRY_REGISTER_SYNC_DELAY_MILLIS = "Sync__retry_register_sync_delay_millis"

private const val RETRY_REGISTER_SYNC_BACKOFF_FACTOR = "Sync__retry_register_sync_delay_backoff_factor"

/**
 * Builds a [DeclarativeRegistration] for a client. Empty byte arrays are treated as absent.
 */
fun clientRegistration(
    packageName: String,
    version: Int,
    owner: String,
    logSources: Array<String>?,
    params: ByteArray?,
    weak: Boolean? = null,
    weakIds: IntArray? = null,
    heterodyneInfo: ByteArray? = null,
    source: Int = 1
): DeclarativeRegistration {
    // A single empty log source rejects the whole registration, while a null array is accepted and
    // becomes an empty list.
    logSources?.forEach {
        if (it.isEmpty()) {
            throw PhenotypeException(29500, "Invalid log source")
        }
    }
    // registrationSource comes from RegistrationSource.fromValue, so an unrecognised source value
    // is passed on unchanged to fromValue's result.
    return DeclarativeRegistration(
        configPackage = packageName,
        version = version,
        logSources = logSources?.toList() ?: emptyList(),
        weakExperimentIds = weakIds?.toList() ?: emptyList(),
        params = params?.takeIf { it.isNotEmpty() }?.toByteString(),
        weak = weak,
        androidPackage = owner,
        registrationSource = RegistrationSource.fromValue(source),
        heterodyneInfo = heterodyneInfo?.takeIf { it.isNotEmpty() }?.toByteString()
    )
}

/**
 * Null package names become empty strings, and no heterodyne info is passed. Status.SUCCESS is
 * always returned once registration finishes; a PhenotypeException from clientRegistration
 * propagates instead of becoming a status.
 */
@Suppress("DEPRECATION")
fun Context.registerPhenotypeConfiguration(callingPackage: String?, packageName: String?, version: Int, logSources: Array<String>?, params: ByteArray?, weak: Boolean, weakIds: IntArray?): Status {
    val registration = clientRegistration(packageName ?: "", version, callingPackage ?: "", logSources, params, weak, weakIds)
    val fetchReason = PhenotypeRegistrar.register(this, registration)
    // Only trigger a sync for non-internal config packages that need a fetch.
    if (!(registration.configPackage ?: "").startsWith("__internal.") && fetchReason != FetchReason.UNSPECIFIED) {
        PhenotypeSyncDebouncer.trigger(this, fetchReason)
    }
    return Status.SUCCESS
}

/**
 * Registers [registrationIn] and syncs [configPackage] right away.
 *
 * @param registrationIn [DeclarativeRegistration] object which includes all the necessary data.
 * @param account account identifier
 * @param configPackage name of the configuration package to sync.
 *
 * @throws PhenotypeException if the sync fails.
 */
private suspend fun Context.registerPhenotypeAndSync(
    registrationIn: DeclarativeRegistration,
    account: String?,
    configPackage: String
) {
    // The account is passed as the registration user.
    val reason = PhenotypeRegistrar.register(this, registrationIn, account)
    // Don't sync internal package configs.
    if (configPackage.startsWith("__internal.") || reason == FetchReason.UNSPECIFIED) {
        return
    }
    // Only this one config package is synced, using the reason that registration returned.
    val result = HeterodyneSyncer(this).syncPackages(listOf(configPackage), account, reason)
    // Success and "no packages" are both accepted. Any other code fails the registration.
    if (result.resultCode != HeterodyneSyncer.RESULT_SUCCESS &&
        result.resultCode != HeterodyneSyncer.RESULT_NO_PACKAGES
    ) throw PhenotypeException(29504, result.error ?: "Register sync failed")
}

private fun PhenotypeDatabase.registerSyncRetryPolicy(configPackage: String): RegisterSyncRetryPolicy? {
    // Retries apply only when the enable flag is committed with the boolean data type and is true;
    // a missing flag or one of another type disables them.
    if (getCommittedFlag(
            "com.google.android.gms.phenotype",
            RETRY_REGISTER_SYNC
        )?.takeIf { it.dataType == 2 }?.getBool() != true
    ) return null
    val packages = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_PACKAGES)
        ?.takeIf { it.dataType == 5 }?.let {
            // A package list that cannot be decoded is logged and disables retries instead of
            // failing the call.
            try {
                ExperimentLogSources.ADAPTER.decode(it.getBytes()).names
            } catch (e: IOException) {
                Log.w("PhenotypeService", "Invalid registerSync retry package list", e)
                return null
            }
        } ?: return null
    // Only the part before '#' is matched, so "pkg#suffix" is allowed when "pkg" is listed.
    if (configPackage.substringBefore('#') !in packages) {
        return null
    }
    // Each numeric setting must be committed with the long data type, or no policy is returned.
    val retries = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_MAX_RETRIES)
        ?.takeIf { it.dataType == 1 }?.getLong() ?: return null
    val delayMillis = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_DELAY_MILLIS)
        ?.takeIf { it.dataType == 1 }?.getLong() ?: return null
    val backoffFactor = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_BACKOFF_FACTOR)
        ?.takeIf { it.dataType == 1 }?.getLong() ?: return null
    // Requiring a factor of at least 1 means the delay never shrinks; a zero delay is allowed and
    // retries immediately.
    if (retries <= 0 || delayMillis < 0 || backoffFactor < 1) {
        Log.w("PhenotypeService", "Invalid registerSync retry policy")
        return null
    }
    return RegisterSyncRetryPolicy(retries, delayMillis, backoffFactor)
}

/**
 * Registers [registration], syncs [packageName] and returns its [Configurations] from [database].
 * If no snapshot token is available and a retry policy applies, retries with exponential backoff.
 *
 * @param registration [DeclarativeRegistration] object which includes all the necessary data.
 *
 * @see [PhenotypeDatabase.getConfigurationSnapshot]
 */
suspend fun Context.registerPhenotypeSync(
    database: PhenotypeDatabase,
    registration: DeclarativeRegistration,
    account: String,
    packageName: String,
    baseSnapshotToken: String?
): Configurations {
    // Register
    registerPhenotypeAndSync(registration, account, packageName)
    // Get Configurations
    val configurations = database.getConfigurationSnapshot(packageName, account, baseSnapshotToken)
    // The first sync already produced a snapshot, so no retry policy is consulted.
    if (configurations.snapshotToken.isNotEmpty()) return configurations
    val retryPolicy = database.registerSyncRetryPolicy(packageName) ?: return configurations

    var latest = configurations
    var attempts = retryPolicy.retries
    var delayMillis = retryPolicy.delayMillis
    // With retries 3, delay 100 and factor 2, the waits are 100, 200 and 400 ms. The loop stops
    // early once a token appears. An exception from registerPhenotypeAndSync during a retry ends
    // the loop with that exception.
    while (latest.snapshotToken.isEmpty() && attempts > 0) {
        delay(delayMillis)
        registerPhenotypeAndSync(registration, account, packageName)
        latest = database.getConfigurationSnapshot(packageName, account, baseSnapshotToken)
        attempts--
        delayMillis = if (delayMillis > Long.MAX_VALUE / retryPolicy.backoffFactor) {
            Long.MAX_VALUE
        } else {
            delayMillis * retryPolicy.backoffFactor
        }
    }
    // Running out of retries with an empty token throws instead of returning the empty snapshot,
    // unlike the no-policy path, which returns it.
    return if (latest.snapshotToken.isNotEmpty()) {
        latest
    } else {
        throw PhenotypeException(
            29546,
            "Failed to registerSync for $packageName after ${retryPolicy.retries} retries"
        )
    }
}

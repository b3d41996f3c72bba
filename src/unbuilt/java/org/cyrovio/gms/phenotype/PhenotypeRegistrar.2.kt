package org.cyrovio.gms.phenotype

import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.Configurations
import kotlinx.coroutines.delay
import okio.ByteString.Companion.toByteString
import java.io.IOException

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
    // One empty entry rejects the whole registration. A null array is allowed and becomes an empty
    // list.
    logSources?.forEach {
        if (it.isEmpty()) {
            throw PhenotypeException(29500, "Invalid log source")
        }
    }
    return DeclarativeRegistration(
        configPackage = packageName,
        version = version,
        logSources = logSources?.toList() ?: emptyList(),
        weakExperimentIds = weakIds?.toList() ?: emptyList(),
        params = params?.takeIf { it.isNotEmpty() }?.toByteString(),
        weak = weak,
        owner = owner,
        source = RegistrationSource.fromValue(source),
        heterodyneInfo = heterodyneInfo?.takeIf { it.isNotEmpty() }?.toByteString()
    )
}

@Suppress("DEPRECATION")
fun Context.registerPhenotypeConfiguration(callingPackage: String?, packageName: String?, version: Int, logSources: Array<String>?, params: ByteArray?, weak: Boolean, weakIds: IntArray?): Status {
    // A null package or caller is stored as an empty string rather than rejected.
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
    val reason = PhenotypeRegistrar.register(this, registrationIn, account)
    // Don't sync internal package configs.
    if (configPackage.startsWith("__internal.") || reason == FetchReason.UNSPECIFIED) {
        return
    }
    val result = HeterodyneSyncer(this).syncPackages(listOf(configPackage), account, reason)
    // Result codes 0 and 5 are both accepted. Any other code fails the registration.
    if (result.resultCode != 0 &&
        result.resultCode != 5
    ) throw PhenotypeException(29504, result.error ?: "Register sync failed")
}

private fun PhenotypeDatabase.registerSyncRetryPolicy(configPackage: String): RegisterSyncRetryPolicy? {
    // Retry applies only when every retry flag is present with the expected data type. Any missing
    // or mistyped flag disables it.
    if (getCommittedFlag(
            "com.google.android.gms.phenotype",
            RETRY_REGISTER_SYNC
        )?.takeIf { it.dataType == 2 }?.getBool() != true
    ) return null
    val packages = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_PACKAGES)
        ?.takeIf { it.dataType == 5 }?.let {
            try {
                ExperimentLogSources.ADAPTER.decode(it.getBytes()).names
            } catch (e: IOException) {
                Log.w("PhenotypeService", "Invalid registerSync retry package list", e)
                // A malformed package list turns retry off instead of failing the call.
                return null
            }
        } ?: return null
    // Only the part before '#' is matched, so "pkg#x" is covered when "pkg" is listed.
    if (configPackage.substringBefore('#') !in packages) {
        return null
    }
    val retries = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_MAX_RETRIES)
        ?.takeIf { it.dataType == 1 }?.getLong() ?: return null
    val delayMillis = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_DELAY_MILLIS)
        ?.takeIf { it.dataType == 1 }?.getLong() ?: return null
    val backoffFactor = getCommittedFlag("com.google.android.gms.phenotype", RETRY_REGISTER_SYNC_BACKOFF_FACTOR)
        ?.takeIf { it.dataType == 1 }?.getLong() ?: return null
    // A factor of at least 1 keeps delays from shrinking and keeps the division below from
    // dividing by zero.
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
    if (configurations.snapshotToken.isNotEmpty()) return configurations
    // Without a retry policy, the empty-token snapshot is returned as-is and nothing is thrown.
    val retryPolicy = database.registerSyncRetryPolicy(packageName) ?: return configurations

    var latest = configurations
    var attempts = retryPolicy.retries
    var delayMillis = retryPolicy.delayMillis
    // The first sync already ran, so this makes at most `retries` more attempts and waits before
    // each one.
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
    // Reaching here with an empty token means every retry was used up.
    return if (latest.snapshotToken.isNotEmpty()) {
        latest
    } else {
        throw PhenotypeException(
            29546,
            "Failed to registerSync for $packageName after ${retryPolicy.retries} retries"
        )
    }
}

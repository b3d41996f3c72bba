/*
 * Shared helpers for a phenotype configuration service. They decide whether a Binder caller may
 * act for a package or namespace, using the calling UID's packages and a mapping from modded
 * package names to Google ones. They also check account names, and commit configurations and flag
 * overrides through PhenotypeDatabase before publishing and notifying. Work is run on the IO
 * dispatcher of a LifecycleOwner, and its result reaches a callback as a Status, with
 * PhenotypeException codes carried over.
 */
package org.cyrovio.gms.phenotype

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Parcel
import android.os.Process
import android.os.RemoteException
import android.os.TransactionTooLargeException
import android.os.UserManager
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.Flag
import com.google.android.gms.phenotype.RegistrationInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.cyrovio.gms.common.GooglePackagePermission
import org.cyrovio.gms.common.PackageSpoofUtils
import org.cyrovio.gms.common.PackageUtils

/**
 * Authority for change notifications; notifyPhenotypeChange appends the URI-encoded package name
 * as a path segment.
 */
const val PHENOTYPE_CONTENT_AUTHORITY = "com.google.android.gms.phenotype"

/**
 * Tokens with this prefix have the form "CURRENT:<user>:<package>" and are split into at most
 * three parts; any other token is parsed by SnapshotTokenInfo.
 */
const val PHENOTYPE_CURRENT_TOKEN_PREFIX = "CURRENT:"

const val PHENOTYPE_INTERNAL_PACKAGE_PREFIX = "__internal."

const val PHENOTYPE_LOG_TAG = "PhenotypeService"

/**
 * Accepted by validatePhenotypeUser only when allowWildcard is set, and required by override flags
 * of type -1000.
 */
const val PHENOTYPE_WILDCARD_USER = "*"

/**
 * Returns quietly when the caller is accepted, otherwise leaves the decision to
 * PackageUtils.getAndCheckCallingPackage. The checks run in order: same process, any UID package
 * matched by isModdedGooglePackage, then the claimed package compared with each UID package after
 * both go through resolveTargetGooglePackage.
 */
fun Context.verifyPhenotypeCaller(callingPackage: String?) {
    if (Binder.getCallingUid() == Process.myUid()) return
    val callerPackages = packageManager.getPackagesForUid(Binder.getCallingUid()).orEmpty()
    if (callerPackages.any { isModdedGooglePackage(it) }) return
    if (callingPackage != null && isModdedGooglePackage(callingPackage) && callerPackages.any { resolveTargetGooglePackage(it, this) == resolveTargetGooglePackage(callingPackage, this) }) return
    if (callingPackage != null) {
        if (callerPackages.any { caller ->
            resolveTargetGooglePackage(caller, this) == resolveTargetGooglePackage(callingPackage, this)
        }) return
    }
    PackageUtils.getAndCheckCallingPackage(this, callingPackage)
}

/**
 * Uses the same two early exits as verifyPhenotypeCaller, then requires the APP_CERT Google
 * package permission.
 */
fun Context.assertPhenotypeFirstParty() {
    if (Binder.getCallingUid() == Process.myUid()) return
    val callerPackages = packageManager.getPackagesForUid(Binder.getCallingUid()).orEmpty()
    if (callerPackages.any { isModdedGooglePackage(it) }) return
    PackageUtils.assertGooglePackagePermission(this, GooglePackagePermission.APP_CERT)
}

fun isModdedGooglePackage(packageName: String): Boolean {
    return packageName.startsWith("app.morphe.") ||
            packageName.startsWith("app.revanced.") ||
            packageName == "app.morphe.android.apps.photos" ||
            PackageUtils.KNOWN_GOOGLE_PACKAGES.containsKey(packageName)
}

/**
 * Maps a modded package name to the Google package it stands in for.
 */
fun resolveTargetGooglePackage(packageName: String, context: Context? = null): String {
    // A spoofed name from PackageSpoofUtils wins whenever it is non-empty and differs from the
    // input.
    if (context != null) {
        val spoofed = PackageSpoofUtils.spoofPackageName(context.packageManager, packageName)
        if (!spoofed.isNullOrEmpty() && spoofed != packageName) return spoofed
    }
    return when {
        // Specific mappings come before the generic prefix rewrites because the rewrite alone
        // would turn app.morphe.android.vending into com.google.android.vending instead of
        // com.android.vending.
        packageName.startsWith("app.morphe.android.vending") || packageName.startsWith("app.revanced.android.vending") -> "com.android.vending"
        packageName.startsWith("app.morphe.android.apps.photos") || packageName.startsWith("app.revanced.android.apps.photos") -> "com.google.android.apps.photos"
        packageName.startsWith("app.morphe.android.youtube") || packageName.startsWith("app.revanced.android.youtube") -> "com.google.android.youtube"
        packageName.startsWith("app.morphe.android.apps.youtube.music") || packageName.startsWith("app.revanced.android.apps.youtube.music") -> "com.google.android.apps.youtube.music"
        // Only the prefix is replaced, so app.revanced.android.gms becomes com.google.android.gms.
        packageName.startsWith("app.morphe.") -> packageName.replaceFirst("app.morphe.", "com.google.")
        packageName.startsWith("app.revanced.") -> packageName.replaceFirst("app.revanced.", "com.google.")
        else -> packageName
    }
}

/**
 * Throws SecurityException when the caller may not touch the namespace; every earlier return
 * grants access.
 */
fun Context.assertPhenotypeNamespaceAccess(database: PhenotypeDatabase, packageName: String?, callingPackage: String?) {
    Log.d(PHENOTYPE_LOG_TAG, "assertPhenotypeNamespaceAccess: targetPkg=$packageName, caller=$callingPackage, uid=${Binder.getCallingUid()}")
    if (Binder.getCallingUid() == Process.myUid()) return
    val callerPackages = packageManager.getPackagesForUid(Binder.getCallingUid()).orEmpty()
    if (callerPackages.any { isModdedGooglePackage(it) }) return
    if (callingPackage != null && isModdedGooglePackage(callingPackage) && callerPackages.any { resolveTargetGooglePackage(it, this) == resolveTargetGooglePackage(callingPackage, this) }) return
    // A null or empty target package is let through without further checks.
    if (packageName.isNullOrEmpty()) return
    val caller = resolveTargetGooglePackage(callingPackage.orEmpty(), this)
    val target = resolveTargetGooglePackage(packageName, this)
    // Namespaces may take the form "<namespace>#<package>"
    if (caller.isNotEmpty() && (caller == target || caller == target.substringBefore('#') || caller == target.substringAfter('#', ""))) return
    if (PackageUtils.callerHasGooglePackagePermission(this, GooglePackagePermission.APP_CERT)) return
    // Last resort: the namespace before '#' must be allowed for third parties by the database, and
    // the part after '#' must equal either the raw or the resolved caller.
    val allowed = database.allowsThirdPartyNamespace(packageName.substringBefore('#'))
    val namespaceCaller = packageName.substringAfter('#', "")
    if (!allowed || (namespaceCaller != callingPackage && namespaceCaller != caller)) {
        throw SecurityException("Caller is not authorized for this configuration namespace ($packageName, caller=$callingPackage)")
    }
}

/**
 * Returns the user string unchanged when it passes; null throws, and an empty string is accepted
 * without any account lookup.
 */
fun Context.validatePhenotypeUser(user: String?, allowWildcard: Boolean = false): String {
    Log.d(PHENOTYPE_LOG_TAG, "validatePhenotypeUser: user='$user', allowWildcard=$allowWildcard")
    if (user == null) throw PhenotypeException(29500, "No user")
    if (user.isEmpty()) return user
    if (allowWildcard && user == PHENOTYPE_WILDCARD_USER) return user
    // If reading accounts throws SecurityException, the list is empty and the membership check
    // below is skipped, so any name is accepted.
    val accounts = try {
        AccountManager.get(this).accounts
    } catch (_: SecurityException) {
        emptyArray<Account>()
    }
    // The Google account types depend on whether the "cn.google" system feature is present;
    // "app.revanced" is always added.
    val allowedAccountTypes = buildSet {
        if (packageManager.hasSystemFeature("cn.google")) {
            add("cn.google")
        } else {
            add("com.google")
            add("com.google.work")
        }
        add("app.revanced")
    }
    if (accounts.isNotEmpty()) {
        val accepted = accounts.any { it.name == user && (it.type in allowedAccountTypes || it.type == "app.revanced") }
        if (!accepted) {
            throw PhenotypeException(29500, "User not on device")
        }
    }
    return user
}

/**
 * Only the first flag with type -1000 is checked, after which the scan stops; lists without such a
 * flag pass.
 */
private fun Context.validatePhenotypeOverrideFlags(user: String, flags: List<Flag>) {
    if (flags.isEmpty()) return
    for (flag in flags) {
        if (flag.flagType == -1000) {
            if (user != PHENOTYPE_WILDCARD_USER) throw PhenotypeException(29500, "Flag commit requires user $PHENOTYPE_WILDCARD_USER")
            // The unlocked check needs API 24, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getSystemService(UserManager::class.java)?.isUserUnlocked == false) {
                throw PhenotypeException(29500, "Cannot override flag during direct boot")
            }
            return
        }
    }
}

/**
 * Feature names and versions this service reports as supported.
 */
val PHENOTYPE_FEATURES: Array<Feature> = arrayOf(
    Feature("commit_to_configuration_v2_api", 1L, true),
    Feature("get_serving_version_api", 1L, true),
    Feature("get_experiment_tokens_api", 1L, true),
    Feature("register_flag_update_listener_api", 2L, true),
    Feature("sync_after_api", 1L, true),
    Feature("sync_after_for_application_api", 1L, true),
    Feature("set_app_wide_properties_api", 1L, true),
    Feature("set_runtime_properties_api", 1L, true),
    Feature("get_storage_info_api", 1L, true),
)

/**
 * Copies by writing to a Parcel and reading it back from position 0; the Parcel is recycled in
 * finally even if reading fails.
 */
fun Flag.deepCopy(): Flag {
    val copy = Parcel.obtain()
    return try {
        writeToParcel(copy, 0)
        copy.setDataPosition(0)
        Flag.CREATOR.createFromParcel(copy)
    } finally {
        copy.recycle()
    }
}

/**
 * Array fields are cloned so the copy does not share those arrays with the original; the other
 * fields are assigned directly.
 */
fun RegistrationInfo.deepCopy(): RegistrationInfo {
    return RegistrationInfo().also { info ->
        info.packageName = packageName
        info.version = version
        info.logSources = logSources?.clone()
        info.params = params?.clone()
        info.weak = weak
        info.weakExperimentIds = weakExperimentIds?.clone()
        info.clientPackageName = clientPackageName
        info.clientCertHash = clientCertHash?.clone()
        info.registrationSource = registrationSource
        info.field10 = field10
    }
}

/**
 * Example: "CURRENT:u:pkg" gives "pkg", while "CURRENT:u" has only two parts and gives "". For
 * other tokens, an unparsable token also gives "".
 */
fun phenotypeSnapshotTarget(snapshotToken: String?): String {
    if (snapshotToken != null && snapshotToken.startsWith(PHENOTYPE_CURRENT_TOKEN_PREFIX)) {
        return snapshotToken.split(':', limit = 3).takeIf { it.size == 3 }?.get(2).orEmpty()
    }
    return SnapshotTokenInfo.parse(snapshotToken, true)?.target.orEmpty()
}

fun Context.commitPhenotypeConfiguration(database: PhenotypeDatabase, callingPackage: String?, snapshotToken: String?, propertiesPackage: String?): Status {
    // With a properties package and a missing or "unknown" token, the resolved package is
    // published without committing anything.
    if (propertiesPackage != null && (snapshotToken.isNullOrEmpty() || snapshotToken == "unknown")) {
        database.publishCommittedConfiguration(this, database.resolvePackageName(propertiesPackage, callingPackage.orEmpty()))
        return Status.SUCCESS
    }
    if (snapshotToken.isNullOrEmpty()) throw PhenotypeException(29500, "Invalid snapshot token")
    // A CURRENT token that does not split into three parts passes null, which throws "No user", so
    // parts[2] below is always present.
    validatePhenotypeUser(if (snapshotToken.startsWith(PHENOTYPE_CURRENT_TOKEN_PREFIX)) snapshotToken.split(':', limit = 3).takeIf { it.size == 3 }?.get(1) else SnapshotTokenInfo.parse(snapshotToken, true)?.user)
    // Only the package part of a CURRENT token is rewritten through resolvePackageName; other
    // tokens are committed as given.
    val token = if (snapshotToken.startsWith(PHENOTYPE_CURRENT_TOKEN_PREFIX)) {
        val parts = snapshotToken.split(':', limit = 3)
        PHENOTYPE_CURRENT_TOKEN_PREFIX + parts[1] + ":" + database.resolvePackageName(parts[2], callingPackage.orEmpty())
    } else snapshotToken
    database.publishCommittedConfiguration(this, database.commitConfiguration(token))
    return Status.SUCCESS
}

/**
 * Any IllegalArgumentException, including a null entry caught by requireNotNull, is turned into a
 * PhenotypeException with code 29500.
 */
fun Context.setPhenotypeFlagOverrides(database: PhenotypeDatabase, callingPackage: String?, packageName: String?, user: String?, flags: List<Flag?>?): Status {
    try {
        if (packageName.isNullOrEmpty() || flags == null) throw PhenotypeException(29500, "No package or flags")
        val target = database.resolvePackageName(packageName, callingPackage.orEmpty())
        val validUser = validatePhenotypeUser(user, true)
        val nonNullFlags = flags.map { requireNotNull(it) { "Null flag" } }
        validatePhenotypeOverrideFlags(validUser, nonNullFlags)
        val changed = database.setFlagOverrides(target, validUser, nonNullFlags)
        // Publishes for every known user plus the override user. The content change is sent only
        // when the database reports a change, but listeners are always notified.
        database.publishSharedConfigurationsForKnownUsers(this, listOf(target), additionalUsers = listOf(validUser))
        if (changed) notifyPhenotypeChange(target)
        PhenotypeListeners.notifyChanges(this, setOf(target))
    } catch (e: IllegalArgumentException) {
        throw PhenotypeException(29500, e.message ?: "Invalid flag value", e)
    }
    return Status.SUCCESS
}

/**
 * Returns the storage info serialized with the package's baseline value. The checks before the try
 * throw their own codes, while any failure while building is wrapped with code 29516.
 */
fun Context.getPhenotypeStorageInfo(database: PhenotypeDatabase, callingPackage: String?): ByteArray {
    if (callingPackage.isNullOrEmpty()) throw PhenotypeException(29500, "No calling package")
    if (callingPackage == "com.android.vending") throw PhenotypeException(29514, "Storage info not created for Play Store.")
    return try {
        database.getOrCreateStorageInfo(this, callingPackage).toByteArray(this, PhenotypeResourceReader(this).computeBaselineCl(callingPackage))
    } catch (e: Exception) {
        throw PhenotypeException(29516, "Failed to create storage info", e)
    }
}

/**
 * Launches on the IO dispatcher of this owner's lifecycle scope and always ends in exactly one
 * callback unless the scope is cancelled first.
 */
fun <T> LifecycleOwner.runPhenotypeOperation(context: Context, callback: (Status, T?) -> Unit, operation: suspend () -> T?) {
    lifecycleScope.launch(Dispatchers.IO) {
        var status = Status.SUCCESS
        var result: T? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.getSystemService(UserManager::class.java)?.isUserUnlocked == false) {
                throw PhenotypeException(29508, "API access is not supported in direct boot mode")
            }
            coroutineContext.ensureActive()
            result = operation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: PhenotypeException) {
            Log.w(PHENOTYPE_LOG_TAG, "Phenotype operation failed with PhenotypeException: ${e.statusCode} ${e.message}", e)
            status = Status(e.statusCode, e.message)
        } catch (e: Exception) {
            Log.w(PHENOTYPE_LOG_TAG, "Configuration operation failed (${e.javaClass.simpleName})", e)
            status = Status.INTERNAL_ERROR
        }
        // If the scope was cancelled while the operation ran, no callback is delivered.
        coroutineContext.ensureActive()
        try {
            try {
                Log.d(PHENOTYPE_LOG_TAG, "delivering callback status=$status, result=$result")
                callback(status, result)
            } catch (e: TransactionTooLargeException) {
                // An oversized Configurations result is retried once as status 29513 with no
                // result. Other oversized results are rethrown, and since
                // TransactionTooLargeException is a RemoteException, the outer catch logs them.
                if (result is Configurations) callback(Status(29513, "Configuration snapshot too large"), null) else throw e
            }
        } catch (_: RemoteException) {
            Log.w(PHENOTYPE_LOG_TAG, "Configuration callback is unavailable")
        }
    }
}

/**
 * A null package notifies the authority root URI; any failure is logged and not thrown.
 */
fun Context.notifyPhenotypeChange(packageName: String?) {
    try {
        val uri = if (packageName == null) Uri.parse("content://$PHENOTYPE_CONTENT_AUTHORITY") else Uri.parse("content://$PHENOTYPE_CONTENT_AUTHORITY/${Uri.encode(packageName)}")
        contentResolver.notifyChange(uri, null)
    } catch (e: Exception) {
        Log.w(PHENOTYPE_LOG_TAG, "Failed to notify configuration change", e)
    }
}

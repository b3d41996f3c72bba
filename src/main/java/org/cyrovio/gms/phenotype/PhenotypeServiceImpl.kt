/*
 * Serves one client's phenotype calls in up to two stages: checks that run directly on the binder
 * thread (checkNamespace or assertPhenotypeFirstParty), then a block handed to
 * runPhenotypeOperation together with a callback adapter. The block works through the shared
 * PhenotypeDatabase, PhenotypeRegistrar, HeterodyneSyncer or context helpers. The adapter, usually
 * built by report, turns the block's outcome into one IPhenotypeCallbacks method. Argument objects
 * that the block reads later are passed through deepCopy on the binder thread first. Several calls
 * map the client's package name through resolvePackageName against the calling package before the
 * database sees it.
 */
package org.cyrovio.gms.phenotype

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.Flag
import com.google.android.gms.phenotype.RegistrationInfo
import com.google.android.gms.phenotype.internal.IFlagUpdateListener
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
import com.google.android.gms.phenotype.internal.IPhenotypeService
import java.io.IOException

/**
 * The phenotype service as one client sees it: each call checks the caller on the binder thread,
 * then runs off it through runPhenotypeOperation, which hands the result or the failure's status
 * to the client's callbacks. Operations stop with the service's lifecycle.
 */
class PhenotypeServiceImpl(val context: Context, val callingPackage: String?, override val lifecycle: Lifecycle) : IPhenotypeService.Stub(), LifecycleOwner {
    /**
     * Taken once when this binder object is built, and used by every operation block and by the
     * namespace checks.
     */
    val database: PhenotypeDatabase = PhenotypeDatabase.getInstance(context)

    /**
     * Callers pass the calling package, or an empty string when it is null, to map a client-given
     * package name to the name the database calls use.
     */
    fun resolvePackageName(packageName: String, callingPackage: String): String = database.resolvePackageName(packageName, callingPackage)

    /** Reports a call's own status when it returns one, else the status of the run. */
    private fun report(callback: (Status) -> Unit): (Status, Any?) -> Unit = { status, result -> callback(result as? Status ?: status) }

    /**
     * Runs on the binder thread before any operation starts, so if it throws, the method ends
     * there and no callback is made.
     */
    private fun checkNamespace(packageName: String?) = context.assertPhenotypeNamespaceAccess(database, packageName, callingPackage)

    /**
     * No check runs here before the operation; the caller's package goes to
     * registerPhenotypeConfiguration along with the arguments.
     */
    override fun register(callbacks: IPhenotypeCallbacks, packageName: String?, version: Int, logSources: Array<String>?, params: ByteArray?, weak: Boolean, weakIds: IntArray?) =
        runPhenotypeOperation(context, report(callbacks::onRegistered)) {
            context.registerPhenotypeConfiguration(callingPackage, packageName, version, logSources, params, weak, weakIds)
        }

    /**
     * The first-party assertion runs before anything is copied. The block sees the deepCopy
     * results, not the received array; a null array becomes an empty list, and null entries stay
     * null.
     */
    override fun registerBatch(callbacks: IPhenotypeCallbacks, registrations: Array<RegistrationInfo?>?) {
        context.assertPhenotypeFirstParty()
        val copies = registrations.orEmpty().map { it?.deepCopy() }
        runPhenotypeOperation(context, report(callbacks::onRegistered)) { PhenotypeRegistrar.registerBatch(context, copies) }
    }

    /**
     * A missing registration or calling package is reported as status 29500 from inside the run
     * rather than thrown here. The resolve step uses callingPackage as is, since it is known to be
     * non-null at that point.
     */
    override fun registerSync(callbacks: IPhenotypeCallbacks, registration: RegistrationInfo?, account: String?, baseSnapshotToken: String?) {
        val info = registration?.deepCopy()
        runPhenotypeOperation(context, registerSyncCallback(callbacks)) {
            if (info == null || callingPackage == null) throw PhenotypeException(29500, "No registration")
            val packageName = info.packageName.orEmpty()
            val user = context.validatePhenotypeUser(account)
            val declared = clientRegistration(packageName, info.version, callingPackage, info.logSources, info.params, info.weak, info.weakExperimentIds)
            context.registerPhenotypeSync(database, declared, user, resolvePackageName(packageName, callingPackage), baseSnapshotToken)
        }
    }

    /**
     * An empty name is rejected only after checkNamespace has run on it. A false result from
     * unregisterPackage becomes an IllegalStateException from check inside the run; on success the
     * block yields Unit, so report sends the run's own status.
     */
    override fun unregister(callbacks: IPhenotypeCallbacks, packageName: String?) {
        checkNamespace(packageName)
        runPhenotypeOperation(context, report(unregisterCallback(callbacks))) {
            if (packageName.isNullOrEmpty()) throw PhenotypeException(29500, "No package name")
            check(database.unregisterPackage(resolvePackageName(packageName, callingPackage.orEmpty()))) { "Unregister failed" }
        }
    }

    override fun getConfigurationSnapshot(callbacks: IPhenotypeCallbacks, packageName: String?, user: String?, baseSnapshotToken: String?) {
        checkNamespace(packageName)
        runPhenotypeOperation(context, registerSyncCallback(callbacks)) {
            if (packageName.isNullOrEmpty()) throw PhenotypeException(29500, "No package name")
            database.getConfigurationSnapshot(resolvePackageName(packageName, callingPackage.orEmpty()), context.validatePhenotypeUser(user), baseSnapshotToken)
        }
    }

    override fun commitToConfiguration(callbacks: IPhenotypeCallbacks, snapshotToken: String?) {
        checkNamespace(phenotypeSnapshotTarget(snapshotToken))
        runPhenotypeOperation(context, report(callbacks::onCommitted)) {
            context.commitPhenotypeConfiguration(database, callingPackage, snapshotToken, null)
        }
    }

    /**
     * A null array decodes as an empty message, so only malformed bytes give null. The namespace
     * check uses configPackage when set, else the target of the snapshot token, and runs even when
     * decoding failed; the decode failure itself is reported as 29500 from the run.
     */
    override fun commitToConfigurationV2(callbacks: IPhenotypeCallbacks, properties: ByteArray?) {
        val decoded = try {
            CommitConfigurationProperties.ADAPTER.decode(properties ?: ByteArray(0))
        } catch (_: IOException) {
            null
        }
        checkNamespace(decoded?.configPackage ?: phenotypeSnapshotTarget(decoded?.snapshotToken))
        runPhenotypeOperation(context, report(callbacks::onCommitted)) {
            if (decoded == null) throw PhenotypeException(29500, "Invalid commit properties")
            context.commitPhenotypeConfiguration(database, callingPackage, decoded.snapshotToken, decoded.configPackage)
        }
    }

    override fun getCommittedConfiguration(callbacks: IPhenotypeCallbacks, packageName: String?) {
        checkNamespace(packageName)
        runPhenotypeOperation(context, registerSyncCallback(callbacks)) {
            if (packageName.isNullOrEmpty()) throw PhenotypeException(29500, "No package name")
            database.getCommittedConfiguration(resolvePackageName(packageName, callingPackage.orEmpty()))
        }
    }

    override fun setFlagOverride(callbacks: IPhenotypeCallbacks, packageName: String?, user: String?, name: String?, value: String?, dataType: Int, source: Int) {
        checkNamespace(packageName)
        runPhenotypeOperation(context, report(setFlagOverridesCallback(callbacks))) {
            setFlagOverridesImpl(packageName, name, value, dataType, source, user)
        }
    }

    /**
     * A null flags array stays null, and each entry is passed through deepCopy before the run.
     */
    override fun setFlagOverrides(callbacks: IPhenotypeCallbacks, packageName: String?, user: String?, flags: Array<Flag?>?) {
        checkNamespace(packageName)
        val copies = flags?.map { it?.deepCopy() }
        runPhenotypeOperation(context, report(setFlagsCallback(callbacks))) {
            context.setPhenotypeFlagOverrides(database, callingPackage, packageName, user, copies)
        }
    }

    /**
     * A null package name is passed on as null rather than resolved, and the resulting array goes
     * straight to onFlagOverrides without going through report.
     */
    override fun listFlagOverrides(callbacks: IPhenotypeCallbacks, packageName: String?, user: String?, name: String?) {
        context.assertPhenotypeFirstParty()
        runPhenotypeOperation(context, { status, result -> callbacks.onFlagOverrides(status, result) }) {
            database.listFlagOverrides(packageName?.let { resolvePackageName(it, callingPackage.orEmpty()) }, user, name, false).toTypedArray()
        }
    }

    override fun deleteFlagOverrides(callbacks: IPhenotypeCallbacks, packageName: String?, user: String?, name: String?) {
        context.assertPhenotypeFirstParty()
        runPhenotypeOperation(context, { status, result -> callbacks.onFlagOverrides(status, result) }) {
            database.deleteFlagOverrides(packageName?.let { resolvePackageName(it, callingPackage.orEmpty()) }, user, name).toTypedArray()
        }
    }

    override fun setAppSpecificProperties(callbacks: IPhenotypeCallbacks, packageName: String?, properties: ByteArray?) =
        runPhenotypeOperation(context, report(setAppSpecificPropertiesCallback(callbacks))) { setAppSpecificPropertiesImpl(packageName, properties) }

    override fun setRuntimeProperties(callbacks: IPhenotypeCallbacks, packageName: String?, properties: ByteArray?) =
        runPhenotypeOperation(context, report(callbacks::onRuntimePropertiesSet)) { setRuntimePropertiesImpl(packageName, properties) }

    override fun setAppWideProperties(callbacks: IPhenotypeCallbacks, properties: ByteArray?) =
        runPhenotypeOperation(context, report(callbacks::onAppWidePropertiesSet)) { database.setAppWideProperties(callingPackage.orEmpty(), properties) }

    override fun setDogfoodsToken(callbacks: IPhenotypeCallbacks, token: ByteArray?) {
        context.assertPhenotypeFirstParty()
        runPhenotypeOperation(context, report(setDogfoodsTokenCallback(callbacks))) { database.setDogfoodsToken(token) }
    }

    override fun setExternalExperiments(callbacks: IPhenotypeCallbacks, packageName: String?, tokens: List<*>?) =
        runPhenotypeOperation(context, report(callbacks::onExternalExperimentsSet)) { setExternalExperimentsImpl(tokens, packageName) }

    /**
     * packageName goes to the database unresolved, with the calling package passed beside it.
     */
    override fun getExperimentTokens(callbacks: IPhenotypeCallbacks, packageName: String?, logSource: String?) {
        checkNamespace(packageName)
        runPhenotypeOperation(context, callbacks::onExperimentTokens) { database.getExperimentTokens(packageName, logSource, callingPackage) }
    }

    override fun getStorageInfo(callbacks: IPhenotypeCallbacks) =
        runPhenotypeOperation(context, callbacks::onStorageInfo) { context.getPhenotypeStorageInfo(database, callingPackage) }

    override fun registerFlagUpdateListener(callbacks: IPhenotypeCallbacks, listener: IFlagUpdateListener?, processName: String?) =
        runPhenotypeOperation(context, report(callbacks::onFlagUpdateListenerRegistered)) { registerFlagUpdateListenerImpl(listener, processName) }

    /**
     * A null serving version is reported as -1.
     */
    override fun getServingVersion(callbacks: IPhenotypeCallbacks) =
        runPhenotypeOperation(context, { status, version: Long? -> callbacks.onServingVersion(status, version ?: -1L) }) { database.getServingVersion() }

    /**
     * Targets one resolved configuration package and no app; syncAfterForApplication below instead
     * passes no package and the calling app.
     */
    override fun syncAfter(callbacks: IPhenotypeCallbacks, packageName: String?, servingVersion: Long) {
        checkNamespace(packageName)
        runPhenotypeOperation(context, report(callbacks::onSyncAfter)) {
            HeterodyneSyncer(context).syncAfter(packageName?.let { resolvePackageName(it, callingPackage.orEmpty()) }, null, servingVersion)
        }
    }

    override fun syncAfterForApplication(callbacks: IPhenotypeCallbacks, servingVersion: Long) =
        runPhenotypeOperation(context, report(callbacks::onSyncAfter)) { HeterodyneSyncer(context).syncAfter(null, callingPackage, servingVersion) }
}

package org.cyrovio.gms.phenotype

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.phenotype.internal.IFlagUpdateListener

/**
 * The flag-update listeners of client apps, one per app and process. A listener is told which of
 * its app's configuration packages changed; one whose process is gone is dropped.
 */
object PhenotypeListeners {
    private class Registration(val androidPackage: String, val processName: String?, val listener: IFlagUpdateListener)

    private val registrations = mutableListOf<Registration>()

    fun register(androidPackage: String, processName: String?, listener: IFlagUpdateListener) {
        synchronized(registrations) {
            registrations.removeAll { it.androidPackage == androidPackage && it.processName == processName }
            registrations += Registration(androidPackage, processName, listener)
        }
    }

    /** Tells the listeners of [androidPackage] about its packages with uncommitted changes. */
    fun notifyPendingChanges(context: Context, androidPackage: String) {
        val packages = PhenotypeDatabase.getInstance(context).getPendingUpdatePackages(androidPackage)
        if (packages.isNotEmpty()) notify(androidPackage, packages)
    }

    /** Tells the owners' listeners about [configPackages]; never throws. */
    fun notifyChanges(context: Context, configPackages: Set<String>) {
        try {
            PhenotypeDatabase.getInstance(context).getAndroidPackageNames(configPackages).entries
                .groupBy({ it.value }, { it.key })
                .forEach { (androidPackage, packages) -> notify(androidPackage, packages) }
        } catch (e: Exception) {
            Log.w("PhenotypeService", "Flag update listeners not notified", e)
        }
    }

    private fun notify(androidPackage: String, configPackages: Collection<String>) {
        val update = FlagUpdate(configPackages.sorted()).encode()
        val listeners = synchronized(registrations) { registrations.filter { it.androidPackage == androidPackage } }
        for (registration in listeners) {
            try {
                registration.listener.onFlagUpdate(update)
            } catch (_: RemoteException) {
                synchronized(registrations) { registrations.remove(registration) }
            }
        }
    }
}

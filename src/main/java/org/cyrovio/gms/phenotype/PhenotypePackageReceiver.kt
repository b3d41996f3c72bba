package org.cyrovio.gms.phenotype

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Keeps the registrations in step with the apps on the device: an installed or updated app
 * registers what its resources declare, a removed app loses its configuration packages, an app
 * whose data was cleared loses its committed configurations, and at boot every app is registered
 * again.
 */
class PhenotypePackageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> PhenotypeRegistrar.registerAll(context)
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED -> packageName?.let { PhenotypeRegistrar.registerForPackage(context, it, triggerSync = true) }
            Intent.ACTION_PACKAGE_FULLY_REMOVED -> packageName?.let { PhenotypeRegistrar.unregisterForPackage(context, it) }
            Intent.ACTION_PACKAGE_DATA_CLEARED -> packageName?.let { PhenotypeDatabase.getInstance(context).clearCommittedConfigurations(it) }
        }
    }
}

/*
 * Registers the calling package's flag update listener together with its process name, then at
 * once notifies that package of any changes already pending.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.phenotype.internal.IFlagUpdateListener

suspend fun PhenotypeServiceImpl.registerFlagUpdateListenerImpl(listener: IFlagUpdateListener?, processName: String?) {
    if (listener == null || callingPackage == null) throw PhenotypeException(29500, "No listener")
    PhenotypeListeners.register(callingPackage, processName, listener)
    PhenotypeListeners.notifyPendingChanges(context, callingPackage)
}

/*
 * Stores app-specific properties for a package resolved from the requested and the calling
 * package.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.Status

suspend fun PhenotypeServiceImpl.setAppSpecificPropertiesImpl(requestedPackageName: String?, value: ByteArray?): Status {
    if (requestedPackageName == null || callingPackage == null) throw PhenotypeException(29500, "Missing package")
    val packageName = resolvePackageName(requestedPackageName, callingPackage)
    val result = database.setAppSpecificProperties(packageName, callingPackage, value)
    // A negative database result is reported as an unregistered package, and a positive one
    // triggers a sync through PhenotypeSyncDebouncer with reason NEW_APP_PROPERTIES, while zero
    // succeeds without a sync.
    if (result < 0) throw PhenotypeException(29503, "Package not registered")
    if (result > 0) PhenotypeSyncDebouncer.trigger(context, FetchReason.NEW_APP_PROPERTIES)
    return Status.SUCCESS
}

/*
 * Stores runtime properties for a package resolved from the given and the calling package.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.Status

suspend fun PhenotypeServiceImpl.setRuntimePropertiesImpl(packageName: String?, value: ByteArray?): Status {
    if (packageName == null || callingPackage == null) throw PhenotypeException(29500, "Missing package")
    val resolvedPackageName = resolvePackageName(packageName, callingPackage)
    val result = database.setRuntimeProperties(resolvedPackageName, callingPackage, value)
    // A negative database result is reported as an unregistered package, and a positive one
    // triggers a sync with reason NEW_APP_PROPERTIES, while zero succeeds without a sync.
    if (result < 0) throw PhenotypeException(29503, "Package not registered")
    if (result > 0) PhenotypeSyncDebouncer.trigger(context, FetchReason.NEW_APP_PROPERTIES)
    return Status.SUCCESS
}

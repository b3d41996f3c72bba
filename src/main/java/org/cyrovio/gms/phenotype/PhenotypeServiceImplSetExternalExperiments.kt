/*
 * Stores the calling package's external experiment tokens for a target package, and a null list
 * does nothing but still succeeds.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.Status

suspend fun PhenotypeServiceImpl.setExternalExperimentsImpl(values: List<*>?, packageName: String?): Status {
    try {
        if (values != null) {
            if (packageName == null) throw IllegalArgumentException("No package name")
            val tokens = values.map { it as? ByteArray ?: throw IllegalArgumentException("Invalid external experiment token") }
            database.setExternalExperiments(requireNotNull(callingPackage), packageName, tokens)
        }
        return Status.SUCCESS
    } catch (e: IllegalArgumentException) {
        throw PhenotypeException(29500, e.message ?: "Invalid external experiment token", e)
    }
}

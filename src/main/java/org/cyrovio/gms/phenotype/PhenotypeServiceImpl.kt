package org.cyrovio.gms.phenotype

import android.content.Context

/**
 * The phenotype service as one client sees it. So far it holds what the PhenotypeServiceImpl*.kt
 * operations use; the binder methods that call them come with the service host.
 */
class PhenotypeServiceImpl(val context: Context, val callingPackage: String?) {
    val database: PhenotypeDatabase = PhenotypeDatabase.getInstance(context)

    fun resolvePackageName(packageName: String, callingPackage: String): String = database.resolvePackageName(packageName, callingPackage)
}

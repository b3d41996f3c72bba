package org.cyrovio.gms.phenotype

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import java.io.IOException

/**
 * Reads what apps declare for phenotype in their own resources. Each application meta-data entry
 * whose name starts with [REGISTRATION_META_DATA] names a raw resource holding one binary-encoded
 * DeclarativeRegistration; the entry [BUILD_DATA_META_DATA] names a raw resource holding an encoded
 * AndroidBuildDataProperties with the app's baseline changelist.
 */
class PhenotypeResourceReader(private val context: Context) {
    /** The registrations [info] (read with GET_META_DATA) declares, owned by it and sourced from resources. */
    fun readRegistrations(info: PackageInfo): List<DeclarativeRegistration> {
        val application = info.applicationInfo ?: return emptyList()
        val metaData = application.metaData ?: return emptyList()
        val resources = context.packageManager.getResourcesForApplication(application)
        return metaData.keySet().filter { it.startsWith(REGISTRATION_META_DATA) }.sorted().map { key ->
            resources.openRawResource(metaData.getInt(key)).use { DeclarativeRegistration.ADAPTER.decode(it) }
                .copy(androidPackage = info.packageName, field10 = null, registrationSource = RegistrationSource.RESOURCE)
        }
    }

    /** The registration of [configPackage] that [androidPackage] declares, or null. */
    fun readRegistration(androidPackage: String, configPackage: String): DeclarativeRegistration? = try {
        readRegistrations(context.packageManager.getPackageInfo(androidPackage, PackageManager.GET_META_DATA))
            .firstOrNull { it.configPackage == configPackage }
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }

    /** The baseline changelist [androidPackage] declares, or null when it declares none or isn't installed. */
    @Throws(IOException::class)
    fun readBaselineCl(androidPackage: String): Long? {
        val application = try {
            context.packageManager.getApplicationInfo(androidPackage, PackageManager.GET_META_DATA)
        } catch (_: PackageManager.NameNotFoundException) {
            return null
        }
        val resource = application.metaData?.getInt(BUILD_DATA_META_DATA, 0)?.takeIf { it != 0 } ?: return null
        return context.packageManager.getResourcesForApplication(application).openRawResource(resource)
            .use { AndroidBuildDataProperties.ADAPTER.decode(it) }.baselineCl
    }

    /** Like readBaselineCl, with an unreadable declaration counting as none. */
    fun computeBaselineCl(packageName: String): Long? = try {
        readBaselineCl(packageName)
    } catch (_: IOException) {
        null
    } catch (_: Resources.NotFoundException) {
        null
    }

    /** The apps whose resource registrations are stored. */
    fun registrationPackageNames(): Iterable<String> = PhenotypeDatabase.getInstance(context).getResourceRegistrationOwners()

    companion object {
        const val REGISTRATION_META_DATA = "org.cyrovio.gms.phenotype.registration"
        const val BUILD_DATA_META_DATA = "org.cyrovio.gms.phenotype.build_data"
    }
}

package org.cyrovio.gms.common

import android.content.pm.PackageManager

/** Reads which Google app a patched app stands in for. */
object PackageSpoofUtils {
    /** The application meta-data entry in which a patched app names the Google package it stands in for. */
    const val SPOOFED_PACKAGE_NAME_KEY = "org.cyrovio.gms.spoofed_package_name"

    /** The Google package name that [packageName] claims to be, or null when it claims none or isn't installed. */
    @JvmStatic
    fun spoofPackageName(packageManager: PackageManager, packageName: String): String? = try {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString(SPOOFED_PACKAGE_NAME_KEY)
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }
}

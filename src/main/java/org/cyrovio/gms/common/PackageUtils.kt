package org.cyrovio.gms.common

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import com.google.android.gms.common.internal.CertData
import java.io.File
import java.security.MessageDigest

/** Checks on the apps that call into the services: who is calling, and whether it is a Google app. */
object PackageUtils {
    /** Google apps by package name, each with the SHA-1 (lower-case hex) of the certificate it is signed with. */
    @JvmField
    val KNOWN_GOOGLE_PACKAGES: Map<String, String> = mapOf(
        "com.google.android.gms" to "38918a453d07199354f8b19af05ec6562ced5788",
        "com.android.vending" to "38918a453d07199354f8b19af05ec6562ced5788",
        "com.google.android.youtube" to "24bb24c05e47e0aefa68a58a766179d9b613a600",
    )

    /**
     * Returns [packageName] once it is known to belong to the calling uid, or null when no name
     * was given. A name that the calling uid does not own throws SecurityException.
     */
    @JvmStatic
    fun getAndCheckCallingPackage(context: Context, packageName: String?): String? {
        if (packageName == null) return null
        val uid = Binder.getCallingUid()
        val packages = context.packageManager.getPackagesForUid(uid).orEmpty()
        if (packageName !in packages) throw SecurityException("$packageName does not belong to uid $uid")
        return packageName
    }

    /** True when a package of the calling uid is a known Google app signed with its Google certificate. */
    @JvmStatic
    fun callerHasGooglePackagePermission(context: Context, permission: GooglePackagePermission): Boolean {
        val packageManager = context.packageManager
        return packageManager.getPackagesForUid(Binder.getCallingUid()).orEmpty().any { packageName ->
            when (permission) {
                GooglePackagePermission.APP_CERT -> signatures(packageManager, packageName).any { isGooglePackage(packageName, CertData(it)) }
            }
        }
    }

    @JvmStatic
    fun assertGooglePackagePermission(context: Context, permission: GooglePackagePermission) {
        if (!callerHasGooglePackagePermission(context, permission)) {
            throw SecurityException("Caller uid ${Binder.getCallingUid()} is not a Google app with $permission")
        }
    }

    /** The name of the current process, or null when it can't be read. */
    @JvmStatic
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        return File("/proc/self/cmdline").readText().substringBefore('\u0000').ifEmpty { null }
    }

    @Suppress("DEPRECATION")
    private fun signatures(packageManager: PackageManager, packageName: String): List<ByteArray> = try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures.orEmpty().map { it.toByteArray() }
    } catch (_: PackageManager.NameNotFoundException) {
        emptyList()
    }
}

/** True when [packageName] is a known Google app and [cert] is the certificate Google signs it with. */
fun isGooglePackage(packageName: String, cert: CertData): Boolean {
    val expected = PackageUtils.KNOWN_GOOGLE_PACKAGES[packageName] ?: return false
    val digest = MessageDigest.getInstance("SHA-1").digest(cert.bytes)
    return digest.joinToString("") { "%02x".format(it) } == expected
}

package org.cyrovio.gms.phenotype

import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import java.io.File

/**
 * The shared flag files that apps read without a call: one file per configuration package and
 * user, under a directory named after the app's secret (FlagsContentCodec.sharedFileRelativePath).
 */
object PhenotypeSharedStorage {
    /** The directory that holds the secrets' directories in the storage of [context]. */
    fun directory(context: Context): File = File(context.filesDir, "phenotype/shared")

    /** Writes [content] through a temporary file, so a reader sees the old or the new file whole. */
    fun write(context: Context, secret: ByteArray, packageName: String, user: String, content: ByteArray): File {
        val file = File(directory(context), FlagsContentCodec.sharedFileRelativePath(secret, packageName, user))
        val parent = checkNotNull(file.parentFile)
        check(parent.isDirectory || parent.mkdirs()) { "Shared storage directory not created" }
        val temporary = File(parent, file.name + ".tmp")
        temporary.writeBytes(content)
        check(temporary.renameTo(file)) { "Shared configuration file not replaced" }
        return file
    }

    /** Removes the files of both secrets of [info], in credential and device-protected storage. */
    fun delete(context: Context, info: StorageInfo) {
        val contexts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) listOf(context, context.createDeviceProtectedStorageContext()) else listOf(context)
        for (storage in contexts) {
            for (secret in listOf(info.secret, info.deviceEncryptedSecret)) {
                val secretDirectory = File(directory(storage), Base64.encodeToString(secret, Base64.URL_SAFE or Base64.NO_WRAP))
                if (!secretDirectory.deleteRecursively()) Log.w("PhenotypeService", "Shared configuration files not removed")
            }
        }
    }
}

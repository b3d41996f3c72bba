package org.cyrovio.gms.common

import android.app.Application
import android.os.Build
import java.io.File

object PackageUtils {
    /** The name of this process, or null when it cannot be read. */
    @JvmStatic
    fun getProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
        else runCatching { File("/proc/self/cmdline").readText().substringBefore('\u0000') }.getOrNull()
}

package org.cyrovio.gms.profile

import android.content.Context
import android.util.Log

/** Sets up the device profile that [Build] holds. */
object ProfileManager {
    private const val TAG = "ProfileManager"
    private var initialized = false

    /**
     * Makes sure [Build] holds the device profile; cheap after the first call, as services call it
     * on every bind. The device's own description, which [Build] starts with, is the only profile
     * that the app defines.
     */
    @JvmStatic
    @Synchronized
    fun ensureInitialized(context: Context) {
        if (initialized) return
        initialized = true
        Log.d(TAG, "Device profile for ${context.packageName}: ${Build.MANUFACTURER} ${Build.MODEL} (${Build.DEVICE})")
    }
}

package org.cyrovio.gms.ui.updater

import android.app.Application
import android.content.Context
import android.os.Build
import com.google.android.material.color.DynamicColors
import org.cyrovio.gms.crashlog.CrashLogWriter
import org.cyrovio.gms.ui.PureBlack

class UpdaterApplication : Application() {
    override fun attachBaseContext(base: Context) {
        // The base context is unset until super returns, so nothing using this as a Context may
        // run before it.
        super.attachBaseContext(base)
        // Attach the crash hook first so any later init crash is logged too.
        CrashLogWriter.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        // Opt into Material You dynamic color (wallpaper-derived palette) on
        // Android 12+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DynamicColors.applyToActivitiesIfAvailable(this)
        }
        // Apply AMOLED pure black to every activity, and schedule the update check.
        PureBlack.register(this)
        UpdateCheckScheduler.schedule(this)
        // Persist the dev channel setting if needed.
        AppUpdater.persistDevChannelIfNeeded(this)
    }

}

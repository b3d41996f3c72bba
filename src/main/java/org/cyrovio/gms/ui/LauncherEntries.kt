package org.cyrovio.gms.ui

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** The launcher entries of the app (activity-aliases in the manifest), which can be hidden and shown. */
object LauncherEntries {
    private val ENTRIES = listOf("org.cyrovio.gms.ui.SettingsLauncher")

    fun isIconHidden(context: Context): Boolean = ENTRIES.all {
        context.packageManager.getComponentEnabledSetting(ComponentName(context, it)) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    }

    fun setIconHidden(context: Context, hide: Boolean) {
        val state = if (hide) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        ENTRIES.forEach {
            context.packageManager.setComponentEnabledSetting(ComponentName(context, it), state, PackageManager.DONT_KILL_APP)
        }
    }
}

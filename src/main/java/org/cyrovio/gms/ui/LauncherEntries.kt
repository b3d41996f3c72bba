package org.cyrovio.gms.ui

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** The launcher entry of the app (an activity-alias in the manifest), which can be hidden and shown. */
object LauncherEntries {
    private const val ENTRY = "org.cyrovio.gms.ui.SettingsLauncher"

    fun isIconHidden(context: Context): Boolean =
        context.packageManager.getComponentEnabledSetting(ComponentName(context, ENTRY)) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED

    fun setIconHidden(context: Context, hide: Boolean) {
        val state = if (hide) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        context.packageManager.setComponentEnabledSetting(ComponentName(context, ENTRY), state, PackageManager.DONT_KILL_APP)
    }
}

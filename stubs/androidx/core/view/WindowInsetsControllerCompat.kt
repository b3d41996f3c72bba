// Stand-in for androidx.core WindowInsetsControllerCompat: light or dark icons on the window's status and navigation bars.
package androidx.core.view

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class WindowInsetsControllerCompat(private val window: Window, private val view: View) {
    var isAppearanceLightStatusBars: Boolean
        get() = isLight(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        set(value) = setLight(value, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

    var isAppearanceLightNavigationBars: Boolean
        get() = isLight(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        set(value) = setLight(value, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

    @Suppress("DEPRECATION")
    private fun isLight(appearance: Int, flag: Int): Boolean =
        if (Build.VERSION.SDK_INT >= 30) window.insetsController!!.systemBarsAppearance and appearance != 0
        else view.systemUiVisibility and flag != 0

    @Suppress("DEPRECATION")
    private fun setLight(light: Boolean, appearance: Int, flag: Int) {
        if (Build.VERSION.SDK_INT >= 30) window.insetsController!!.setSystemBarsAppearance(if (light) appearance else 0, appearance)
        else view.systemUiVisibility = if (light) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
}

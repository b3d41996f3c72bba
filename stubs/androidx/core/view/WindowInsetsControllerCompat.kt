// Stand-in for androidx.core WindowInsetsControllerCompat: light or dark icons on the window's status and navigation bars.
package androidx.core.view

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class WindowInsetsControllerCompat(private val window: Window, private val view: View) {
    /** Reads give back what was last set here. */
    var isAppearanceLightStatusBars = false
        set(value) {
            field = value
            setLight(value, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

    var isAppearanceLightNavigationBars = false
        set(value) {
            field = value
            setLight(value, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }

    @Suppress("DEPRECATION")
    private fun setLight(light: Boolean, appearance: Int, flag: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.insetsController!!.setSystemBarsAppearance(if (light) appearance else 0, appearance)
        else view.systemUiVisibility = if (light) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
}

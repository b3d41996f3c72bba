// Stand-in for androidx.activity EdgeToEdge: lays the window out behind the system bars and paints the bars with their scrims.
package androidx.activity

import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

object EdgeToEdge {
    @JvmStatic
    @JvmOverloads
    fun enable(
        activity: ComponentActivity,
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(0xe6FFFFFF.toInt(), 0x801b1b1b.toInt()),
    ) {
        val window = activity.window
        val decor = window.decorView
        val dark = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
            val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            window.insetsController?.setSystemBarsAppearance(if (dark) 0 else light, light)
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        @Suppress("DEPRECATION")
        window.statusBarColor = statusBarStyle.scrim(dark)
        @Suppress("DEPRECATION")
        window.navigationBarColor = navigationBarStyle.scrim(dark)
    }
}

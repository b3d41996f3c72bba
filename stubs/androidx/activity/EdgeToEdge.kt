// Stand-in for androidx.activity EdgeToEdge: lays the window out behind the system bars and paints the bars with their scrims.
package androidx.activity

import android.content.res.Configuration
import android.os.Build
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object EdgeToEdge {
    @JvmStatic
    @JvmOverloads
    fun enable(
        activity: ComponentActivity,
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(0xe6FFFFFF.toInt(), 0x801b1b1b.toInt()),
    ) {
        val window = activity.window
        val dark = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Before API 30 the bars keep the icons they have.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = !dark
            isAppearanceLightNavigationBars = !dark
        }
        @Suppress("DEPRECATION")
        window.statusBarColor = statusBarStyle.scrim(dark)
        @Suppress("DEPRECATION")
        window.navigationBarColor = navigationBarStyle.scrim(dark)
    }
}

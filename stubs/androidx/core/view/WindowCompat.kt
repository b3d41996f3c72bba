// Stand-in for androidx.core WindowCompat: whether the window's content is laid out inside the system bars.
package androidx.core.view

import android.os.Build
import android.view.View
import android.view.Window

object WindowCompat {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return window.setDecorFitsSystemWindows(decorFitsSystemWindows)
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        val decor = window.decorView
        decor.systemUiVisibility = if (decorFitsSystemWindows) decor.systemUiVisibility and flags.inv() else decor.systemUiVisibility or flags
    }
}

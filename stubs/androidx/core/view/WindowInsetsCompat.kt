// Stand-in for androidx.core WindowInsetsCompat: the platform WindowInsets read by inset type.
package androidx.core.view

import android.os.Build
import android.view.WindowInsets
import androidx.core.graphics.Insets

class WindowInsetsCompat internal constructor(private val insets: WindowInsets) {
    @Suppress("DEPRECATION")
    fun getInsets(typeMask: Int): Insets {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val i = insets.getInsets(typeMask)
            return Insets.of(i.left, i.top, i.right, i.bottom)
        }
        // Before API 30 only the system-window insets are known.
        if (typeMask and (Type.systemBars() or Type.displayCutout()) == 0) return Insets.of(0, 0, 0, 0)
        return Insets.of(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
    }

    fun toWindowInsets(): WindowInsets = insets

    companion object {
        /** Insets that are used up, so they reach no further views. */
        @JvmField
        val CONSUMED = WindowInsetsCompat(WindowInsets.CONSUMED)
    }

    /** The type bits, which are those of android.view.WindowInsets.Type. */
    class Type private constructor() {
        companion object {
            @JvmStatic fun statusBars() = 1
            @JvmStatic fun systemBars() = 1 or 2 or 4
            @JvmStatic fun ime() = 8
            @JvmStatic fun displayCutout() = 128
        }
    }
}

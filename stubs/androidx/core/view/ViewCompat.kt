// Stand-in for androidx.core ViewCompat: window-inset listeners and the nested-scroll input types.
package androidx.core.view

import android.view.View

object ViewCompat {
    const val TYPE_TOUCH = 0
    const val TYPE_NON_TOUCH = 1

    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
        view.setOnApplyWindowInsetsListener(listener?.let { l ->
            View.OnApplyWindowInsetsListener { v, insets -> l.onApplyWindowInsets(v, WindowInsetsCompat(insets)).toWindowInsets() }
        })
    }
}

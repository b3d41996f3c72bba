// Stand-in for androidx.core-ktx's View extensions.
package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** Changes the view's layout params of type [T] in place and sets them again, so the view is laid out anew. */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}

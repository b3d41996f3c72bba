// Stand-in for androidx.coordinatorlayout CoordinatorLayout: no layout here holds one, so only the Behavior that its
// children's layout params would carry is read (PageScrollKeeper), and it is never set.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class CoordinatorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    open class LayoutParams(source: ViewGroup.LayoutParams) : FrameLayout.LayoutParams(source) {
        val behavior: Behavior<*>? = null
    }

    abstract class Behavior<V : View>
}

// Stand-in for androidx.coordinatorlayout CoordinatorLayout: a FrameLayout whose children's layout params carry a Behavior.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class CoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = LayoutParams(lp)
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    open class LayoutParams : FrameLayout.LayoutParams {
        var behavior: Behavior<*>? = null

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    abstract class Behavior<V : View>
}

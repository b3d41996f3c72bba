// Stand-in for androidx.core NestedScrollView: a ScrollView with the typed nested-scroll calls and scroll listener of the AndroidX one.
package androidx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.core.view.NestedScrollingChild2

open class NestedScrollView(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs), NestedScrollingChild2 {
    private var scrollListener: OnScrollChangeListener? = null

    fun onStopNestedScroll(target: View, type: Int) = onStopNestedScroll(target)

    /**
     * The type is ignored, so every nested scroll stops, whereas AndroidX stops only the scroll of
     * the given input type.
     */
    override fun stopNestedScroll(type: Int) = stopNestedScroll()

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChange(this, l, t, oldl, oldt)
    }

    fun interface OnScrollChangeListener {
        fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }
}

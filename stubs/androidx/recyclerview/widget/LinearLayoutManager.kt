// Stand-in for androidx.recyclerview LinearLayoutManager: stacks a RecyclerView's children from top to bottom at full width.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View.MeasureSpec

open class LinearLayoutManager(@Suppress("UNUSED_PARAMETER") context: Context) : RecyclerView.LayoutManager() {
    override fun measure(view: RecyclerView, widthSpec: Int, heightSpec: Int) {
        val width = MeasureSpec.getSize(widthSpec)
        val childWidth = MeasureSpec.makeMeasureSpec(maxOf(0, width - view.paddingLeft - view.paddingRight), MeasureSpec.EXACTLY)
        var content = view.paddingTop + view.paddingBottom
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val h = child.layoutParams?.height ?: -2
            child.measure(childWidth, if (h >= 0) MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            content += child.measuredHeight
        }
        view.contentHeight = content
        val size = MeasureSpec.getSize(heightSpec)
        view.setSize(width, when (MeasureSpec.getMode(heightSpec)) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> minOf(content, size)
            else -> content
        })
    }

    override fun layout(view: RecyclerView) {
        var top = view.paddingTop
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.layout(view.paddingLeft, top, view.paddingLeft + child.measuredWidth, top + child.measuredHeight)
            top += child.measuredHeight
        }
    }
}

// Stand-in for androidx.recyclerview LinearLayoutManager: stacks a RecyclerView's children from top to bottom at full width.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View.MeasureSpec
import android.view.ViewGroup

/**
 * Measures and places every child top to bottom, with no orientation or reverse-layout option.
 * Rows are formed as in a grid, and a span size outside 1 to columns is clamped into that range.
 * The library's GridLayoutManager instead throws when a span is larger than its span count.
 */
open class LinearLayoutManager(@Suppress("UNUSED_PARAMETER") context: Context) : RecyclerView.LayoutManager() {
    /** Columns across the width, and how many of them the child at a position takes (GridLayoutManager has more). */
    internal open val columns: Int get() = 1
    internal open fun spanSize(position: Int) = 1

    /** The positions of each row, a row filled until the next child's span would not fit. */
    private fun rows(count: Int): List<List<Int>> {
        val rows = ArrayList<MutableList<Int>>()
        var used = columns
        for (i in 0 until count) {
            val span = spanSize(i).coerceIn(1, columns)
            if (used + span > columns) {
                rows += ArrayList<Int>()
                used = 0
            }
            rows.last() += i
            used += span
        }
        return rows
    }

    override fun measure(view: RecyclerView, widthSpec: Int, heightSpec: Int) {
        val width = MeasureSpec.getSize(widthSpec)
        val inner = maxOf(0, width - view.paddingLeft - view.paddingRight)
        var content = view.paddingTop + view.paddingBottom
        for (row in rows(view.childCount)) {
            var rowHeight = 0
            for (i in row) {
                val child = view.getChildAt(i)
                val h = child.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                val childWidth = MeasureSpec.makeMeasureSpec(inner * spanSize(i).coerceIn(1, columns) / columns, MeasureSpec.EXACTLY)
                child.measure(childWidth, if (h >= 0) MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            content += rowHeight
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
        for (row in rows(view.childCount)) {
            var left = view.paddingLeft
            var rowHeight = 0
            for (i in row) {
                val child = view.getChildAt(i)
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                left += child.measuredWidth
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            top += rowHeight
        }
    }
}

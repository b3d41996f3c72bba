// Stand-in for Material's ListItemLayout: a row of a group, its card rounded at the group's outer edges (single, first, middle or last).
package com.google.android.material.listitem

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class ListItemLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Shapes the card (the first child) as the row at [position] of a group of [count], with a small gap below inner rows. */
    fun updateAppearance(position: Int, count: Int) {
        val density = resources.displayMetrics.density
        val outer = OUTER_RADIUS_DP * density
        val inner = INNER_RADIUS_DP * density
        val top = if (position == 0) outer else inner
        val bottom = if (position == count - 1) outer else inner
        getChildAt(0)?.background = GradientDrawable().apply {
            setColor(CARD_COLOR)
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
        setPadding(paddingLeft, paddingTop, paddingRight, if (position == count - 1) 0 else (GAP_DP * density).toInt())
    }

    private companion object {
        const val OUTER_RADIUS_DP = 20f
        const val INNER_RADIUS_DP = 4f
        const val GAP_DP = 2f
        /** A grey that shows on light and dark pages alike. */
        const val CARD_COLOR = 0x24808080
    }
}

// Stand-in for Material's AppBarLayout: a vertical bar at the top of a screen that takes the status-bar inset.
// No child here has scroll flags (the stand-in reads none), so the bar never scrolls away: its range and offset stay 0.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class AppBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val basePaddingTop = paddingTop

    init {
        orientation = VERTICAL
    }

    val totalScrollRange: Int get() = 0

    /** Listeners hear of offset changes; with no scroll range the offset stays 0, so none is told. */
    @Suppress("UNUSED_PARAMETER")
    fun addOnOffsetChangedListener(listener: OnOffsetChangedListener) {}

    /** Expanded and collapsed are the same place when nothing can scroll away. */
    @Suppress("UNUSED_PARAMETER")
    fun setExpanded(expanded: Boolean, animate: Boolean) {}

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (fitsSystemWindows) setPadding(paddingLeft, basePaddingTop + insets.systemWindowInsetTop, paddingRight, paddingBottom)
        return insets
    }

    fun interface OnOffsetChangedListener {
        fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
    }

    open class Behavior : CoordinatorLayout.Behavior<AppBarLayout>() {
        val topAndBottomOffset: Int get() = 0
    }
}

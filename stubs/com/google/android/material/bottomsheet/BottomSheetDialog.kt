// Stand-in for Material's BottomSheetDialog: a Dialog at the bottom of the screen, full width, no taller than its behavior's maxHeight.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

open class BottomSheetDialog(context: Context) : Dialog(context) {
    /**
     * Of this behavior only maxHeight takes effect; state, skipCollapsed and isDraggable change
     * nothing here, whereas Material's sheet can be dragged, collapsed and swiped away.
     */
    val behavior = BottomSheetBehavior<FrameLayout>()

    private val sheet = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val max = behavior.maxHeight
            val size = MeasureSpec.getSize(heightMeasureSpec)
            super.onMeasure(widthMeasureSpec, if (max > 0 && (size == 0 || max < size)) MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) else heightMeasureSpec)
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val background = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)) sheet.setBackgroundColor(background.data)
    }

    override fun setContentView(view: View) {
        sheet.removeAllViews()
        sheet.addView(view)
        super.setContentView(sheet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }
}

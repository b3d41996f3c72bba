// Stand-in for Material's BottomSheetBehavior: the state and size settings of a bottom sheet (this stand-in's sheet always shows expanded and is not dragged).
package com.google.android.material.bottomsheet

import android.view.View

class BottomSheetBehavior<V : View> {
    var state = STATE_COLLAPSED
    var maxHeight = -1
    var skipCollapsed = false
    var isDraggable = true

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
    }
}

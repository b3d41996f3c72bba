// Stand-in for Material's ExtendedFloatingActionButton: a Button that shrinks (hides its label) and extends (shows it again).
package com.google.android.material.floatingactionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

open class ExtendedFloatingActionButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    private var label: CharSequence? = null

    fun shrink() {
        if (label == null) {
            label = text
            text = ""
        }
    }

    fun extend() {
        label?.let { text = it }
        label = null
    }
}

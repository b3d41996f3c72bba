// Stand-in for Material's LinearProgressIndicator: a horizontal ProgressBar.
package com.google.android.material.progressindicator

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar

open class LinearProgressIndicator(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    fun setProgressCompat(progress: Int, animated: Boolean) {
        // Below API 24 this drops animated, whereas Material animates the change on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setProgress(progress, animated) else setProgress(progress)
    }
}

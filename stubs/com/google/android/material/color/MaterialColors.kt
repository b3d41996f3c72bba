// Stand-in for Material's MaterialColors: a colour from a theme attribute, which must be set.
package com.google.android.material.color

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

object MaterialColors {
    @JvmStatic
    fun getColor(context: Context, colorAttributeResId: Int, errorMessageComponent: String?): Int {
        val value = TypedValue()
        require(context.theme.resolveAttribute(colorAttributeResId, value, true)) {
            "$errorMessageComponent requires a value for the ${context.resources.getResourceName(colorAttributeResId)} attribute to be set in your app theme."
        }
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getColor(view: View, colorAttributeResId: Int): Int = getColor(view.context, colorAttributeResId, view.javaClass.canonicalName)
}

// Stand-in for androidx.preference SwitchPreferenceCompat: a preference with an on/off switch, stored as a boolean.
package androidx.preference

import android.content.Context
import android.view.ViewGroup
import android.widget.Switch

/**
 * Unlike the library, shows a plain framework Switch and keeps no summaryOn or summaryOff texts.
 */
open class SwitchPreferenceCompat(context: Context) : Preference(context) {
    var isChecked = false
        set(value) {
            field = value
            if (shouldPersist()) sharedPreferences().edit().putBoolean(key, value).apply()
            notifyChanged()
        }

    override fun onClick() {
        val newValue = !isChecked
        if (callChangeListener(newValue)) isChecked = newValue
    }

    override fun onAttached() {
        val default = defaultValue.toBoolean()
        isChecked = if (shouldPersist()) sharedPreferences().getBoolean(key, default) else default
    }

    override fun onCreateViewHolder(parent: ViewGroup) = super.onCreateViewHolder(parent).also {
        it.widgetFrame.addView(Switch(parent.context).apply {
            isClickable = false
            isFocusable = false
        })
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.widgetFrame.getChildAt(0) as Switch).isChecked = isChecked
    }
}

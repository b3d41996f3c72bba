// Stand-in for androidx.preference ListPreference: a preference whose value is one of a list, picked in the fragment's dialog.
package androidx.preference

import android.content.Context

open class ListPreference(context: Context) : Preference(context) {
    var entries: Array<CharSequence?>? = null
    var entryValues: Array<CharSequence?>? = null
    var value: String? = null
        set(value) {
            field = value
            if (shouldPersist()) sharedPreferences().edit().putString(key, value).apply()
            notifyChanged()
        }

    override fun onClick() {
        preferenceManager?.showDialog(this)
    }

    override fun onAttached() {
        value = if (shouldPersist()) sharedPreferences().getString(key, defaultValue) else defaultValue
    }
}

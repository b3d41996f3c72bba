package org.cyrovio.tools.ui

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

/** A settings page that shows the preferences of the XML resource [preferencesResource]. */
open class ResourceSettingsFragment : PreferenceFragmentCompat() {
    var preferencesResource: Int = 0

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(preferencesResource, rootKey)
    }
}

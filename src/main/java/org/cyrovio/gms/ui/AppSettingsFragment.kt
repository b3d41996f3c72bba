/*
 * Builds the app settings screen from an XML preference resource and wires handlers for launcher
 * icon visibility, the pure black theme, manual update checks and the app language. The launcher
 * icon switch is never persisted: any stored value is removed at creation, and its checked state
 * is read through LauncherEntries on creation and again on every resume. The language list is
 * built at runtime from a string array, with a leading system default entry whose value is empty.
 * Picking a language goes through a custom bottom sheet instead of the default list dialog, and
 * the change listener applies the choice through AppCompatDelegate.
 */
package org.cyrovio.gms.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cyrovio.gms.ui.updater.AppUpdater
import org.cyrovio.tools.ui.ResourceSettingsFragment
import java.util.Locale

class AppSettingsFragment : ResourceSettingsFragment() {
    init {
        preferencesResource = R.xml.preferences_app_settings
    }

    companion object {
        const val PREF_HIDE_LAUNCHER_ICON = "pref_hide_launcher_icon"
        const val PREF_LANGUAGE = "pref_language"
        const val PREF_UPDATE = "pref_update"
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        // Clears any stored value for the icon switch so that nothing stale in shared preferences
        // can stand in for the real icon state.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit {
            remove(PREF_HIDE_LAUNCHER_ICON)
        }

        findPreference<SwitchPreferenceCompat>(PREF_HIDE_LAUNCHER_ICON)?.let { preference ->
            preference.isPersistent = false
            preference.isChecked = isLauncherIconHidden()
            preference.setOnPreferenceChangeListener { _, newValue ->
                val shouldHide = newValue as Boolean
                // There are three cases. If this build can hide the icon, the change is applied
                // and accepted. Otherwise, turning the switch on opens a dialog offering the
                // no-icon variant and rejects the change, so the switch stays off. Turning it off
                // is simply rejected.
                if (resources.getBoolean(R.bool.hide_launcher_icon_available)) {
                    toggleLauncherIconVisibility(shouldHide)
                    true
                } else if (shouldHide) {
                    showHideLauncherIconConfirmationDialog()
                    false
                } else {
                    false
                }
            }
        }

        // The recreate is posted, so it runs after the listener returns true and the new value is
        // stored. If the view is already gone, nothing is recreated.
        findPreference<SwitchPreferenceCompat>("pref_pure_black")?.setOnPreferenceChangeListener { _, _ ->
            view?.post { activity?.recreate() }
            true
        }

        findPreference<Preference>(PREF_UPDATE)?.setOnPreferenceClickListener {
            AppUpdater.checkManually(requireActivity())
            true
        }

        setupLanguagePreference()
    }

    override fun onResume() {
        super.onResume()
        // Both are read back from system state rather than stored values, because the icon or the
        // locale may have changed while the screen was paused.
        updateLauncherIconSwitchState()
        updateLanguagePreferenceSummary()
    }

    private fun toggleLauncherIconVisibility(hide: Boolean) {
        // A detached fragment has no context, so the toggle does nothing.
        val context = context ?: return
        LauncherEntries.setIconHidden(context, hide)
    }

    private fun updateLauncherIconSwitchState() {
        findPreference<SwitchPreferenceCompat>(PREF_HIDE_LAUNCHER_ICON)?.apply {
            isPersistent = false
            isChecked = isLauncherIconHidden()
        }
    }

    private fun isLauncherIconHidden(): Boolean {
        // Without a context, the icon is reported as visible.
        val context = context ?: return false
        return LauncherEntries.isIconHidden(context)
    }

    private fun showHideLauncherIconConfirmationDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.hide_launcher_icon_switch_title)
            .setMessage(R.string.hide_launcher_icon_switch_message)
            .setPositiveButton(R.string.hide_launcher_icon_switch_action) { _, _ ->
                AppUpdater.downloadAndInstallNoIconVariant(requireActivity())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun setupLanguagePreference() {
        val preference = findPreference<ListPreference>(PREF_LANGUAGE) ?: return

        val appLanguages = resources.getStringArray(R.array.pref_language_values)
        // Both arrays are one slot longer, because slot 0 holds the system default entry. For
        // example, values ["en","de"] give entries [system default, English, Deutsch] with values
        // ["", "en", "de"].
        val names = arrayOfNulls<CharSequence>(appLanguages.size + 1)
        val values = arrayOfNulls<CharSequence>(appLanguages.size + 1)
        names[0] = getString(R.string.pref_language_system_default)
        values[0] = ""
        appLanguages.forEachIndexed { index, language ->
            values[index + 1] = language
            names[index + 1] = displayName(language)
        }
        preference.entries = names
        preference.entryValues = values

        preference.setOnPreferenceChangeListener { _, newValue ->
            val language = newValue as String
            // An empty value clears the app-specific locales so the system locale applies again.
            // Any other value is parsed as language tags.
            AppCompatDelegate.setApplicationLocales(
                if (language.isEmpty()) LocaleListCompat.getEmptyLocaleList()
                else LocaleListCompat.forLanguageTags(language)
            )
            // This also sets preference.value from the locale just applied, before the listener
            // returns true.
            updateLanguagePreferenceSummary()
            true
        }

        updateLanguagePreferenceSummary()
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Only the language list is intercepted. All other preferences keep the default dialogs.
        if (preference is ListPreference && preference.key == PREF_LANGUAGE) {
            showLanguageSheet(preference)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    // Shows the language choices in a fully expanded bottom sheet instead of the default list dialog.
    private fun showLanguageSheet(preference: ListPreference) {
        // If the entries were never set up, no sheet is shown.
        val values = preference.entryValues?.map { it.toString() } ?: return
        val names = preference.entries?.map { it.toString() } ?: return
        val selected = indexOfLanguage(values, preference.value)
        // This is the current UI locale, used to render each language's name in the language the
        // user is reading now.
        val displayLocale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0]
            else @Suppress("DEPRECATION") resources.configuration.locale
        // The secondary line is the device default locale named in its own language for the system
        // entry, and the UI-locale name for the others. It becomes null when it equals the primary
        // name, ignoring case. For example, with an English UI the entry "English" gets no second
        // line.
        val secondary = values.mapIndexed { i, value ->
            val local =
                if (value.isEmpty()) LocaleListCompat.getAdjustedDefault()[0]?.let { it.getDisplayName(it) }
                else Locale.forLanguageTag(displayTag(value)).getDisplayName(displayLocale)
            local.takeIf { !it.equals(names[i], ignoreCase = true) }
        }

        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_language, null)
        val list = view.findViewById<RecyclerView>(R.id.language_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = LanguageAdapter(names, secondary, selected) { index ->
            dialog.dismiss()
            val newValue = values[index]
            // Picking the current value does nothing, and the change listener can still veto the
            // new value before it is stored.
            if (newValue != preference.value && preference.callChangeListener(newValue)) {
                preference.value = newValue
            }
        }
        // The selected index can be -1 when nothing matched, so it is clamped to the top.
        list.scrollToPosition(selected.coerceAtLeast(0))

        dialog.setContentView(view)
        // Height is capped at 80% of the screen. Skipping the collapsed state and setting the
        // expanded state make the sheet open fully.
        dialog.behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.8f).toInt()
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * Null or empty maps to the system default at index 0. An exact normalized match wins. Failing
     * that, the first entry with the same primary subtag is used, so "pt_BR" becomes "pt-br" and
     * falls back to "pt". The result is -1 when no entry matches.
     */
    private fun indexOfLanguage(values: List<String>, tag: String?): Int {
        if (tag.isNullOrEmpty()) return 0
        val normalized = normalizeLanguage(tag)
        values.indexOfFirst { it.isNotEmpty() && normalizeLanguage(it) == normalized }
            .takeIf { it >= 0 }?.let { return it }
        val primary = normalized.substringBefore('-')
        return values.indexOfFirst { it.isNotEmpty() && normalizeLanguage(it).substringBefore('-') == primary }
    }

    private fun normalizeLanguage(tag: String): String {
        // For example, "in_ID" becomes "in-ID", then "id-ID", then "id-id", so that comparisons
        // ignore separator style, legacy codes and case.
        return displayTag(tag.replace('_', '-')).lowercase(Locale.ROOT)
    }

    private fun updateLanguagePreferenceSummary() {
        val preference = findPreference<ListPreference>(PREF_LANGUAGE) ?: return
        // This is null when the application locale list is empty, meaning the app follows the
        // system language.
        val activeLocale = AppCompatDelegate.getApplicationLocales()[0]
        if (activeLocale == null) {
            preference.value = ""
            preference.summary = getString(R.string.pref_language_system_default)
        } else {
            val language = activeLocale.toLanguageTag()
            // The stored value is the active tag. It may not match an entry value exactly, and
            // indexOfLanguage tolerates that.
            preference.value = language
            preference.summary = displayName(language)
        }
    }

    private fun displayName(tag: String): String {
        // Names the language in itself, so "de" gives "Deutsch" whatever the UI language is.
        return Locale.forLanguageTag(displayTag(tag)).getDisplayName(Locale.forLanguageTag(displayTag(tag)))
    }

    // Maps the legacy ISO 639 codes for Indonesian and Hebrew (in/iw) to the current ones (id/he).
    private fun displayTag(tag: String) = when {
        // For example, "iw-IL" becomes "he-IL", because the region suffix after the first two
        // characters is kept.
        tag == "in" || tag.startsWith("in-") -> "id" + tag.substring(2)
        tag == "iw" || tag.startsWith("iw-") -> "he" + tag.substring(2)
        else -> tag
    }

    /**
     * Renders one row per language, with a radio button checked only at the index passed as
     * selected. The click callback receives the picked row's index.
     */
    private class LanguageAdapter(
        private val names: List<String>,
        private val secondary: List<String?>,
        private val selected: Int,
        private val onPick: (Int) -> Unit,
    ) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val radio: RadioButton = view.findViewById(R.id.language_radio)
            val name: TextView = view.findViewById(R.id.language_name)
            val local: TextView = view.findViewById(R.id.language_name_local)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

        override fun getItemCount(): Int = names.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.name.text = names[position]
            holder.local.text = secondary[position]
            // A null secondary name hides the view entirely, so the row does not reserve space for
            // it.
            holder.local.visibility = if (secondary[position] == null) View.GONE else View.VISIBLE
            val checked = position == selected
            holder.radio.isChecked = checked
            // Skips the check animation, so recycled rows show their state immediately.
            holder.radio.jumpDrawablesToCurrentState()
            holder.itemView.isSelected = checked
            holder.itemView.setOnClickListener {
                // The position is read at click time, and clicks on rows that are no longer bound
                // are ignored.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onPick)
            }
        }
    }
}

// Stand-in for androidx.preference PreferenceFragmentCompat: inflates a preference XML and shows its rows in a RecyclerView.
package androidx.preference

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds its manager and preferences in onCreate and shows the rows in a plain RecyclerView.
 * Unlike the library, the dialog is an AlertDialog shown at once rather than a dialog fragment.
 * Only ListPreference gets a dialog; any other type, EditTextPreference included, throws.
 */
abstract class PreferenceFragmentCompat : Fragment() {
    private var preferences: PreferenceManager? = null
    private var screen: PreferenceScreen? = null

    val preferenceManager: PreferenceManager get() = preferences!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = PreferenceManager(requireContext()) { onDisplayPreferenceDialog(it) }
        onCreatePreferences(savedInstanceState, arguments?.getString(ARG_PREFERENCE_ROOT))
    }

    abstract fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?)

    fun setPreferencesFromResource(preferencesResId: Int, key: String?) {
        val root = preferenceManager.inflate(preferencesResId)
        screen = if (key == null) root else root.findPreference(key)
            ?: throw IllegalArgumentException("Preference object with key $key is not a PreferenceScreen")
    }

    fun <T : Preference> findPreference(key: CharSequence): T? = screen?.findPreference(key)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = Rows(screen?.rows().orEmpty())
        }

    /** Shows the dialog of a ListPreference: its entries as single choices. */
    open fun onDisplayPreferenceDialog(preference: Preference) {
        val list = preference as? ListPreference
            ?: throw IllegalArgumentException("Cannot display dialog for an unknown Preference type: ${preference.javaClass.simpleName}")
        val values = list.entryValues.orEmpty().map { it.toString() }
        AlertDialog.Builder(requireContext())
            .setTitle(list.title)
            .setSingleChoiceItems(list.entries, values.indexOf(list.value)) { dialog, which ->
                dialog.dismiss()
                if (list.callChangeListener(values[which])) list.value = values[which]
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private class Rows(private val items: List<Preference>) : RecyclerView.Adapter<PreferenceViewHolder>() {
        init {
            items.forEachIndexed { position, preference -> preference.onChanged = { notifyItemChanged(position) } }
        }

        override fun getItemCount() = items.size
        override fun getItemViewType(position: Int) = position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = items[viewType].onCreateViewHolder(parent)
        override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) = items[position].onBindViewHolder(holder)
    }

    companion object {
        const val ARG_PREFERENCE_ROOT = "androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"
    }
}

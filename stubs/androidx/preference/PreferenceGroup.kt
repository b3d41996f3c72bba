// Stand-in for androidx.preference PreferenceGroup, PreferenceScreen and PreferenceCategory: preferences that hold others.
package androidx.preference

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Keeps its children in the order they were added and searches them depth first. Unlike the
 * library, findPreference never matches the group's own key, only the keys of its descendants.
 */
abstract class PreferenceGroup(context: Context) : Preference(context) {
    private val children = ArrayList<Preference>()

    fun addPreference(preference: Preference): Boolean = children.add(preference)

    fun <T : Preference> findPreference(key: CharSequence): T? {
        for (child in children) {
            @Suppress("UNCHECKED_CAST")
            if (child.key == key.toString()) return child as T
            (child as? PreferenceGroup)?.findPreference<T>(key)?.let { return it }
        }
        return null
    }

    /** The rows shown for this group: each child, and a category's children after it. */
    internal fun rows(): List<Preference> = children.flatMap { listOf(it) + ((it as? PreferenceCategory)?.rows() ?: emptyList()) }
}

open class PreferenceScreen(context: Context) : PreferenceGroup(context)

open class PreferenceCategory(context: Context) : PreferenceGroup(context) {
    override fun onCreateViewHolder(parent: ViewGroup): PreferenceViewHolder {
        val density = parent.resources.displayMetrics.density
        val title = TextView(parent.context, null, 0, android.R.style.TextAppearance_Material_Body2).apply {
            val accent = TypedValue()
            if (context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true)) setTextColor(accent.data)
            setPadding((16 * density).toInt(), (24 * density).toInt(), (16 * density).toInt(), (8 * density).toInt())
        }
        return PreferenceViewHolder(title, title, TextView(parent.context), FrameLayout(parent.context))
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        holder.title.text = title
    }
}

// Stand-in for androidx.preference Preference: a settings row with a key, title and summary, stored in the default SharedPreferences.
package androidx.preference

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Holds a row's key, title, summary and listeners, and builds the row in code while ignoring the
 * context. Unlike the library, a click first asks the click listener, and onClick runs only when
 * that listener does not return true; the library calls onClick first and then the listener. There
 * is also no enabled or selectable state that could block a click.
 */
open class Preference(@Suppress("UNUSED_PARAMETER") context: Context) {
    internal var preferenceManager: PreferenceManager? = null
    internal var defaultValue: String? = null
    internal var onChanged: (() -> Unit)? = null
    private var changeListener: OnPreferenceChangeListener? = null
    private var clickListener: OnPreferenceClickListener? = null

    var key: String? = null
    var isPersistent = true
    var title: CharSequence? = null
        set(value) {
            field = value
            notifyChanged()
        }
    var summary: CharSequence? = null
        set(value) {
            field = value
            notifyChanged()
        }

    fun setOnPreferenceChangeListener(listener: OnPreferenceChangeListener?) {
        changeListener = listener
    }

    fun setOnPreferenceClickListener(listener: OnPreferenceClickListener?) {
        clickListener = listener
    }

    fun callChangeListener(newValue: Any): Boolean = changeListener?.onPreferenceChange(this, newValue) ?: true

    internal fun performClick() {
        if (clickListener?.onPreferenceClick(this) != true) onClick()
    }

    protected open fun onClick() {}

    /** Called once inflated: reads the stored value. */
    internal open fun onAttached() {}

    protected fun notifyChanged() {
        onChanged?.invoke()
    }

    protected fun shouldPersist() = isPersistent && key != null && preferenceManager != null

    protected fun sharedPreferences() = preferenceManager!!.sharedPreferences

    internal open fun onCreateViewHolder(parent: ViewGroup): PreferenceViewHolder {
        val density = parent.resources.displayMetrics.density
        val title = TextView(parent.context, null, 0, android.R.style.TextAppearance_Material_Subhead)
        val summary = TextView(parent.context, null, 0, android.R.style.TextAppearance_Material_Body1)
        val text = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(summary)
        }
        val widget = FrameLayout(parent.context)
        val row = LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = (72 * density).toInt()
            val pad = (16 * density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(widget)
            val background = TypedValue()
            if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
                setBackgroundResource(background.resourceId)
            }
        }
        return PreferenceViewHolder(row, title, summary, widget)
    }

    internal open fun onBindViewHolder(holder: PreferenceViewHolder) {
        holder.title.text = title
        holder.summary.text = summary
        holder.summary.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { performClick() }
    }

    fun interface OnPreferenceChangeListener {
        fun onPreferenceChange(preference: Preference, newValue: Any): Boolean
    }

    fun interface OnPreferenceClickListener {
        fun onPreferenceClick(preference: Preference): Boolean
    }
}

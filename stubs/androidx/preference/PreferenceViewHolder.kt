// Stand-in for androidx.preference PreferenceViewHolder: the views of one preference row.
package androidx.preference

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PreferenceViewHolder internal constructor(
    itemView: View,
    internal val title: TextView,
    internal val summary: TextView,
    internal val widgetFrame: FrameLayout,
) : RecyclerView.ViewHolder(itemView)

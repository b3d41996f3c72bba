/*
 * Builds and shows a full-screen dialog that lists contributors or supporters as a grid of
 * avatars, followed by rows for related projects. show inflates the layout and sets up a grid
 * whose column count comes from the screen width. It then defines a local render() that turns
 * three pieces of state into a flat list of Items and submits that list to PeopleAdapter: the
 * fetched data, the unavailable flag and the selected period. A coroutine tied to the activity
 * renders cached data first and then a fresh fetch, calling render() after each; dismissing the
 * dialog cancels that coroutine and stops watching the activity lifecycle. layOutFullScreen lets
 * the window draw behind the system bars and pads the header, button bar and list from insets and
 * measured heights, while PeopleAdapter diffs items by key and plays an entrance animation once
 * per person key.
 */
package org.cyrovio.gms.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import com.google.android.gms.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.listitem.ListItemLayout
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.max

/**
 * Full-screen dialog listing the project's contributors or supporters,
 * together with the prior projects it builds on.
 */
object PeopleSheet {

    /**
     * The activity supplies resources, the lifecycle and the context used to launch links;
     * everything that differs between contributors and supporters is chosen from list here and
     * inside render().
     */
    fun show(activity: FragmentActivity, list: PeopleList) {
        val dialog = Dialog(activity, R.style.ThemeOverlay_PeoplePage)
        // Inflated with the dialog's themed context so the views pick up the page overlay style;
        // the parent is null because setContentView below supplies the layout params.
        val view = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_people, null)
        val title: TextView = view.findViewById(R.id.people_title)
        val subtitle: TextView = view.findViewById(R.id.people_subtitle)
        val period: View = view.findViewById(R.id.people_period)
        val loading: View = view.findViewById(R.id.people_loading)
        val recycler: RecyclerView = view.findViewById(R.id.people_list)
        view.findViewById<ImageView>(R.id.people_icon).setImageResource(
            if (list == PeopleList.CONTRIBUTORS) org.cyrovio.tools.ui.R.drawable.ic_contributors
            else org.cyrovio.tools.ui.R.drawable.ic_volunteer,
        )
        title.setText(
            if (list == PeopleList.CONTRIBUTORS) org.cyrovio.tools.ui.R.string.about_morphe_contributors
            else org.cyrovio.tools.ui.R.string.about_morphe_supporters,
        )
        val supporterCta: View = view.findViewById(R.id.people_become_supporter)
        // The call-to-action only shows for supporters, but its click handler is attached either
        // way and cannot fire while the view is GONE.
        supporterCta.visibility = if (list == PeopleList.SUPPORTERS) View.VISIBLE else View.GONE
        supporterCta.setOnClickListener { openUrl(activity, DONATE_URL) }
        view.findViewById<View>(R.id.people_close).setOnClickListener { dialog.dismiss() }

        // As many cells of PERSON_CELL_WIDTH_DP as fit the width minus 32dp,
        // but never fewer than MIN_COLUMNS.
        val displayMetrics = activity.resources.displayMetrics
        // Worked example: 1080px at density 2.625 is about 411dp, minus 32 is 379, divided by 84
        // is 4.5, so 4 columns; a 240dp screen gives 208/84 = 2.47, so 2, and max raises it to 3.
        val columns = max(MIN_COLUMNS, ((displayMetrics.widthPixels / displayMetrics.density - 32) / PERSON_CELL_WIDTH_DP).toInt())
        val adapter = PeopleAdapter { url -> openUrl(activity, url) }
        val layoutManager = GridLayoutManager(activity, columns)
        // Person cells take one span each, while rows and sections take the full width so they
        // always start a new line; getOrNull makes an out-of-range position count as full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.currentList.getOrNull(position) is Item.PersonItem) 1 else columns
        }
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter

        // State shared by render() and the loading coroutine: people stays null until data
        // arrives, unavailable becomes true only when the refresh returns null, and selectedPeriod
        // survives re-renders; lifecycleScope runs on the main thread, so the views are touched
        // there.
        var people: MorphePeople.People? = null
        var unavailable = false
        var selectedPeriod = Period.ALL_TIME
        // Rebuilds the whole item list from the current state on every call and leaves it to the
        // adapter's DiffUtil to find what changed, so it can be called after any state change.
        fun render() {
            val data = people
            // The spinner shows only while there is neither data nor a failure; once cached data
            // is shown it hides, even though the refresh is still pending.
            loading.visibility = if (data == null && !unavailable) View.VISIBLE else View.GONE
            // Only contributors have periods, and periods whose slice is empty are dropped so the
            // menu never offers an empty list; for supporters the list stays empty.
            val periods = if (data != null && list == PeopleList.CONTRIBUTORS) {
                Period.entries.filter { it.contributors(data).isNotEmpty() }
            } else {
                emptyList()
            }
            // Falls back to the first period left when the selected period disappears after a
            // refresh, and to all time for supporters, whose period list is empty.
            if (selectedPeriod !in periods) selectedPeriod = periods.firstOrNull() ?: Period.ALL_TIME
            // The picker appears only when there is a real choice: with zero or one period it is
            // hidden.
            period.visibility = if (periods.size > 1) View.VISIBLE else View.GONE
            // The listener is replaced on every render so it captures the current periods; each
            // menu item's id is its index into that list, which the click handler uses to map
            // back.
            period.setOnClickListener { anchor ->
                PopupMenu(activity, anchor).run {
                    periods.forEachIndexed { index, entry ->
                        menu.add(0, index, index, entry.label).isChecked = entry == selectedPeriod
                    }
                    // A single exclusive checkable group, so only the current period shows as
                    // checked.
                    menu.setGroupCheckable(0, true, true)
                    setOnMenuItemClickListener { item ->
                        selectedPeriod = periods[item.itemId]
                        // Re-rendering slices the contributors for the new period and resubmits
                        // the list.
                        render()
                        true
                    }
                    show()
                }
            }
            // This local people shadows the state variable; it holds the list to display, and
            // orEmpty turns missing data into an empty list.
            val people = when (list) {
                PeopleList.CONTRIBUTORS -> data?.let { selectedPeriod.contributors(it) }
                PeopleList.SUPPORTERS -> data?.supporters
            }.orEmpty()
            val resources = activity.resources
            subtitle.text = when (list) {
                // Example: 12 contributors with the six-month period gives the plural count string
                // formatted with "12", then " · ", then the period label.
                PeopleList.CONTRIBUTORS -> if (people.isNotEmpty()) {
                    resources.getQuantityString(R.plurals.people_contributor_count, people.size, people.size.toString()) +
                        " · " + resources.getString(selectedPeriod.label)
                } else if (unavailable) {
                    resources.getString(R.string.people_unavailable)
                } else ""
                // The description always shows; the total is appended only when it is positive, so
                // a null or zero total leaves the description alone.
                PeopleList.SUPPORTERS -> listOfNotNull(
                    resources.getString(R.string.people_supporters_description),
                    data?.supportersTotal?.takeIf { it > 0 }?.toString(),
                ).joinToString(" · ")
            }
            val items = mutableListOf<Item>()
            // A failed refresh sets the data to null, so this row appears whenever the last
            // refresh returned nothing, replacing any cached list that was shown before.
            if (people.isEmpty() && unavailable) {
                items += Item.Row(
                    key = "unavailable",
                    title = resources.getString(R.string.people_unavailable),
                    icon = R.drawable.ic_cloud_off,
                    url = null,
                )
            }
            people.forEachIndexed { index, person ->
                val stableKey = if (list == PeopleList.CONTRIBUTORS) "person:${person.url.ifEmpty { "#$index" }}" else "person:$index"
                items += Item.PersonItem(key = stableKey, person = person)
            }
            when (list) {
                // Project rows wait until data arrives or the fetch fails, so during the first
                // load only the spinner shows.
                PeopleList.CONTRIBUTORS -> if (data != null || unavailable) {
                    // The current project's row only stands in while no
                    // contributors are listed.
                    if (people.isEmpty()) items += currentProject.toRow(0, 1)
                    // Prior projects are listed regardless of the selected period.
                    items += Item.Section(
                        key = "prior",
                        title = R.string.people_prior_development,
                        icon = R.drawable.ic_history,
                    )
                    // Each prior project gets its index and the group size, so the rows are laid
                    // out as one grouped block.
                    priorProjects.forEachIndexed { index, project ->
                        items += project.toRow(index, priorProjects.size)
                    }
                }
                PeopleList.SUPPORTERS -> {
                    // Example: a total of 250 with 100 listed adds a row for 150 more; a missing
                    // total gives a negative count, so no row is added.
                    val more = (data?.supportersTotal ?: 0) - people.size
                    if (people.isNotEmpty() && more > 0) {
                        items += Item.Row(
                            key = "more",
                            title = resources.getString(R.string.people_more, more.toString()),
                            icon = org.cyrovio.tools.ui.R.drawable.ic_volunteer,
                            url = SUPPORTERS_URL,
                        )
                    }
                }
            }
            // ListAdapter computes the diff against the previous list off the main thread and then
            // applies only the changes.
            adapter.submitList(items)
        }
        // The first call shows the loading state before any data exists.
        render()

        // Show the cached data first, then replace it with a fresh fetch; the
        // page shows the 'unavailable' state when that fetch returns nothing.
        val job = activity.lifecycleScope.launch {
            // A cached result, if there is one, is shown at once; the refresh result below
            // replaces it whatever it is.
            MorphePeople.cached(activity)?.let {
                people = it
                render()
            }
            people = MorphePeople.refresh(activity)
            // A null refresh marks the page unavailable, and because people is now null the cached
            // list is dropped as well.
            unavailable = people == null
            render()
        }
        // Close together with the activity that opened the page.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        }
        // The observer dismisses the dialog when the activity is destroyed, which in turn runs the
        // dismiss listener below.
        activity.lifecycle.addObserver(lifecycleObserver)
        dialog.setOnDismissListener {
            // Cancelling stops render() from running after the dialog has gone, and removing the
            // observer keeps the activity from holding on to the dialog.
            job.cancel()
            activity.lifecycle.removeObserver(lifecycleObserver)
        }
        dialog.setContentView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
        // Content scrolls underneath the system bars; the button bar fades
        // out above the navigation bar.
        dialog.window?.layOutFullScreen(view, recycler)
        // Shown only after the content view and window flags are in place.
        dialog.show()
    }

    /**
     * Makes the dialog window edge-to-edge and wires the padding so that content clears the system
     * bars and the bottom dock.
     */
    private fun Window.layOutFullScreen(view: View, recyclerView: RecyclerView) {
        setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // With this off, the system no longer pads the content; insets arrive only through the
        // listener set below.
        WindowCompat.setDecorFitsSystemWindows(this, false)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
        // Keep the system from drawing a contrast scrim over the navigation bar on API 29+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isNavigationBarContrastEnforced = false
        }
        // Bar icons follow the configured night mode.
        val lightSystemBars = when (view.resources.configuration.uiMode
            and Configuration.UI_MODE_NIGHT_MASK) {
            // Night mode gets light bar icons over dark content; any other value, undefined
            // included, gets dark icons.
            Configuration.UI_MODE_NIGHT_YES -> false
            Configuration.UI_MODE_NIGHT_NO -> true
            else -> true
        }
        WindowInsetsControllerCompat(this, decorView).apply {
            isAppearanceLightStatusBars = lightSystemBars
            isAppearanceLightNavigationBars = lightSystemBars
        }
        val header: View = view.findViewById(R.id.people_header)
        val actions: View = view.findViewById(R.id.people_actions)
        val buttonBar: View = view.findViewById(R.id.people_buttons)
        // Insets are added on top of the paddings from the layout.
        val headerTop = header.paddingTop
        val buttonBottom = buttonBar.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val bars = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            )
            // The root takes only the side insets, such as a cutout in landscape; top and bottom
            // go to the header and button bar so the list can scroll under the bars.
            view.setPadding(bars.left, view.paddingTop, bars.right, view.paddingBottom)
            header.setPadding(header.paddingLeft, headerTop + bars.top, header.paddingRight, header.paddingBottom)
            buttonBar.setPadding(
                buttonBar.paddingLeft,
                buttonBar.paddingTop,
                buttonBar.paddingRight,
                buttonBottom + bars.bottom,
            )
            // Consuming the insets stops them from reaching child views, so nothing is padded
            // twice.
            WindowInsetsCompat.CONSUMED
        }

        // The button bar is painted in the background color and fades into
        // it from transparent above.
        val surface = MaterialColors.getColor(view, android.R.attr.colorBackground)
        buttonBar.setBackgroundColor(surface)
        view.findViewById<View>(R.id.people_actions_fade).background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(surface and 0x00FFFFFF, surface),
        )
        // The list's bottom padding tracks the measured height of the actions dock.
        actions.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom - top != oldBottom - oldTop) {
                // The list's bottom padding equals the dock's height, so the last items can scroll
                // clear of it; it is updated only when that height changes.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    bottom - top,
                )
            }
        }
    }

    private const val DONATE_URL = "https://project.example/donate"
    private const val SUPPORTERS_URL = "https://opencollective.com/exampleorg"
    /**
     * Width in dp of one avatar cell, used to work out the grid's column count.
     */
    private const val PERSON_CELL_WIDTH_DP = 84
    /**
     * Lower bound on columns, however narrow the screen.
     */
    private const val MIN_COLUMNS = 3
    private const val TAG = "PeopleSheet"

    // Each entry pairs a period's label with the matching slice of the release
    // data, so the selected period always carries its own caption.
    private enum class Period(
        val label: Int,
        val contributors: (MorphePeople.People) -> List<MorphePeople.Person>,
    ) {
        /**
         * The declaration order is the order in which periods appear in the menu.
         */
        ALL_TIME(R.string.people_all_time, MorphePeople.People::contributors),
        SIX_MONTHS(R.string.people_6_months, MorphePeople.People::contributors6Months),
        THREE_MONTHS(R.string.people_3_months, MorphePeople.People::contributors3Months),
    }

    /**
     * Its row shows only while the contributor list is empty.
     */
    private val currentProject = Project(
        name = "MicroG RE",
        organization = "ExampleOrg",
        url = "https://github.com/ExampleOrg/MicroG-RE/graphs/contributors",
    )

    private val priorProjects = listOf(
        Project(
            name = "microG",
            organization = "microg",
            url = "https://github.com/microg/GmsCore/graphs/contributors",
        ),
        Project(
            name = "ReVanced",
            organization = "ReVanced",
            url = "https://github.com/ReVanced/GmsCore/graphs/contributors",
        ),
    )

    /**
     * key is the identity for DiffUtil and for the entrance-animation set, so it must be unique
     * within one list: "unavailable", "prior", "more", "project:" plus the name, and "person:"
     * plus a URL or index.
     */
    private sealed class Item(val key: String) {
        class PersonItem(key: String, val person: MorphePeople.Person) : Item(key)

        // position and count place a row within its group for the list item layout; the defaults
        // of 0 and 1 make a standalone row.
        class Row(
            key: String,
            val title: String,
            val subtitle: String? = null,
            /** Shown in a badge in place of the icon when set. */
            val initial: String? = null,
            @param:DrawableRes val icon: Int = 0,
            val url: String?,
            val position: Int = 0,
            val count: Int = 1,
        ) : Item(key)

        // title is a string resource id, resolved when the view is bound.
        class Section(key: String, val title: Int, @param:DrawableRes val icon: Int) : Item(key)
    }

    private class PeopleAdapter(
        private val onOpen: (String) -> Unit,
    ) : ListAdapter<Item, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.key == newItem.key
        /**
         * Rows are compared only by title, position and count, persons by their Person value and
         * sections by title and icon; a pair of different types never counts as the same content.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = when {
            oldItem is Item.PersonItem && newItem is Item.PersonItem -> oldItem.person == newItem.person
            oldItem is Item.Row && newItem is Item.Row -> {
                oldItem.title == newItem.title &&
                    oldItem.position == newItem.position && oldItem.count == newItem.count
            }
            oldItem is Item.Section && newItem is Item.Section ->
                oldItem.title == newItem.title && oldItem.icon == newItem.icon
            else -> false
        }
    }) {

        override fun getItemViewType(position: Int): Int = when (getItem(position)) {
            is Item.PersonItem -> TYPE_PERSON
            is Item.Section -> TYPE_SECTION
            is Item.Row -> TYPE_ROW
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = when (viewType) {
                TYPE_PERSON -> R.layout.item_people_person
                TYPE_SECTION -> R.layout.item_people_section
                else -> R.layout.item_people_row
            }
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            // An anonymous holder is enough because binding looks up the views by id each time.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val item = getItem(position)) {
                is Item.PersonItem -> bindPerson(view, item, position)
                is Item.Section -> {
                    view.findViewById<ImageView>(R.id.section_icon).setImageResource(item.icon)
                    view.findViewById<TextView>(R.id.section_title).setText(item.title)
                }
                is Item.Row -> bindRow(view, item)
            }
        }

        // Holders are recycled between people, so each binding writes every property it uses
        // (visibility, size, image and animation state) and nothing is left over from the previous
        // person.
        private fun bindPerson(view: View, item: Item.PersonItem, position: Int) {
            val person = item.person
            val context = view.context
            val density = context.resources.displayMetrics.density
            val ring: PulsingRingView = view.findViewById(R.id.person_ring)
            val label: TextView = view.findViewById(R.id.person_initial)
            val image: ImageView = view.findViewById(R.id.person_avatar)
            view.findViewById<TextView>(R.id.person_name).text = person.name
            view.contentDescription = person.name
            // A person with an empty URL gets a click listener that does nothing.
            view.setOnClickListener { person.url.takeIf { it.isNotEmpty() }?.let(onOpen) }

            // Only mega supporters wear the pulsing ring.
            ring.visibility = if (person.mega) View.VISIBLE else View.GONE
            ring.setColor(ContextCompat.getColor(context, R.color.people_mega_ring))

            // Mega supporters get a smaller avatar inside their ring.
            val size = ((if (person.mega) 48 else 56) * density).toInt()
            listOf(label, image).forEach { frame ->
                val lp = frame.layoutParams
                // Layout params are reassigned only when the size actually changes, which avoids a
                // needless layout request on every bind.
                if (lp.width != size) {
                    lp.width = size
                    lp.height = size
                    frame.layoutParams = lp
                }
            }

            // The letter is the calm placeholder under download; the remote
            // frame fades over it, so a failed load leaves the initial behind.
            label.text = person.name.take(1).uppercase()
            label.visibility = View.VISIBLE
            // Disposing cancels any pending load from the previous person, so a late result cannot
            // land in this recycled view; the drawable is then cleared.
            CoilUtils.dispose(image)
            image.setImageDrawable(null)
            val avatarUrl = person.avatar
            if (avatarUrl != null) {
                image.load(avatarUrl) {
                    crossfade(true)
                    // The initial is hidden only on a successful load, and INVISIBLE keeps its
                    // space so the layout does not shift.
                    listener(onSuccess = { _, _ -> label.visibility = View.INVISIBLE })
                }
            }
            val frame: View = view.findViewById(R.id.person_frame)
            // Any animation still running from an earlier binding is stopped before the new state
            // is set.
            frame.animate().cancel()
            // add returns true only the first time a key is seen, so each person animates once per
            // adapter.
            if (entered.add(item.key)) {
                // The delay grows from top-left to bottom-right; past the
                // first few rows it only depends on the column.
                // If the adapter is not yet attached to a RecyclerView, the column count falls
                // back to 1.
                val columns = (attachedRecycler?.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val row = position / columns
                val col = position % columns
                // Worked example with 4 columns: position 9 is row 2, column 1, so order 3 and a
                // 90ms delay; position 40 is row 10, which is past STAGGERED_ROWS, so order is its
                // column, 0, and there is no delay.
                val order = if (row < STAGGERED_ROWS) col + row else col
                frame.scaleX = ENTRANCE_SCALE
                frame.scaleY = ENTRANCE_SCALE
                frame.alpha = 0f
                frame.animate()
                    .scaleX(1f).scaleY(1f).alpha(1f)
                    .setStartDelay(order * STAGGER_MILLIS)
                    .setDuration(ENTRANCE_MILLIS)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else {
                // Already-seen people are shown at full size and opacity at once.
                frame.scaleX = 1f
                frame.scaleY = 1f
                frame.alpha = 1f
            }
        }

        // A row shows either the initial badge or the drawable icon, never both, depending on
        // whether initial is set.
        private fun bindRow(view: View, item: Item.Row) {
            view.findViewById<ListItemLayout>(R.id.people_row_layout)
                .updateAppearance(item.position, item.count)
            val badge: TextView = view.findViewById(R.id.row_initial)
            val icon: ImageView = view.findViewById(R.id.row_icon)
            val badgeText = item.initial
            if (badgeText != null) {
                badge.visibility = View.VISIBLE
                badge.text = badgeText
                icon.visibility = View.GONE
            } else {
                badge.visibility = View.GONE
                icon.visibility = View.VISIBLE
                icon.setImageResource(item.icon)
            }
            view.findViewById<TextView>(R.id.row_title).text = item.title
            view.findViewById<TextView>(R.id.row_subtitle).apply {
                text = item.subtitle
                visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
            }
            // The open indicator only shows on rows that link somewhere.
            view.findViewById<View>(R.id.row_open).visibility =
                if (item.url != null) View.VISIBLE else View.GONE
            val card = view.findViewById<View>(R.id.people_row_card)
            card.isClickable = item.url != null
            // A row without a URL gets a null listener, so a recycled card does not keep the
            // previous row's link.
            card.setOnClickListener(item.url?.let { url -> View.OnClickListener { onOpen(url) } })
        }

        companion object {
            const val TYPE_PERSON = 0
            const val TYPE_SECTION = 1
            const val TYPE_ROW = 2
            const val ENTRANCE_SCALE = 0.6f
            const val ENTRANCE_MILLIS = 300L
            const val STAGGER_MILLIS = 30L
            /**
             * Rows below this index are delayed by column only, so deep rows do not wait ever
             * longer.
             */
            const val STAGGERED_ROWS = 8
        }

        // Entrance animations play once per person per list; scrolling back
        // through the grid must not replay them.
        private val entered = HashSet<String>()

        // The RecyclerView this adapter is attached to, which supplies the grid's column count.
        private var attachedRecycler: RecyclerView? = null

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            attachedRecycler = recyclerView
        }
    }

    private class Project(val name: String, val organization: String, val url: String)

    /**
     * The key uses the project name, and Locale.ROOT keeps the badge letter the same whatever the
     * device locale, so for example an "i" does not turn into a dotted capital in Turkish.
     */
    private fun Project.toRow(position: Int, count: Int) = Item.Row(
        key = "project:$name",
        title = name,
        subtitle = "github.com/$organization",
        initial = name.take(1).uppercase(java.util.Locale.ROOT),
        url = url,
        position = position,
        count = count,
    )

    /**
     * A failure such as no app to handle the link is logged and swallowed, and the sheet stays
     * open.
     */
    private fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Log.w(TAG, "Failed to open $url", e)
        }
    }
}

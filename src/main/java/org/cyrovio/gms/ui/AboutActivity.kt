/*
 * Shows the About screen edge to edge: the activity builds a full-screen container for the
 * AboutFragment, topped by a strip whose height follows the status bar insets.
 * bindAboutUpdateStatus and showAboutUpdateStatus drive that screen's update row. They first show
 * the cached latest version, then a version fetched in the background through AppUpdater. They
 * switch between an up-to-date line and an update-available row with a button.
 */
package org.cyrovio.gms.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.BidiFormatter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.gms.R
import com.google.android.material.color.MaterialColors
import org.cyrovio.gms.ui.updater.AppUpdater
import org.cyrovio.tools.ui.WindowInsetsHelper

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge to edge is turned on before super.onCreate, so the window is set up before any
        // content is attached.
        WindowInsetsHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        val container: FrameLayout = FrameLayout(this).apply {
            addView(
                FrameLayout(this@AboutActivity).apply {
                    id = R.id.about_fragment_container
                },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Strip behind the status bar, painted in colorSettingsPage; its height follows
            // the status bar and display cutout insets.
            val statusBarScrim: View = View(this@AboutActivity).apply {
                setBackgroundColor(
                    MaterialColors.getColor(
                        this@AboutActivity,
                        org.cyrovio.gms.base.core.R.attr.colorSettingsPage,
                        "colorSettingsPage"
                    )
                )
            }
            addView(
                statusBarScrim,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    Gravity.TOP
                )
            )
            // The height is the top of the union of status bar and cutout insets, which takes the
            // larger value per side: a 24dp status bar under a 32dp cutout gives 32dp. The insets
            // are returned unconsumed, so other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(statusBarScrim) { view, insets ->
                view.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = insets
                        .getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
                        .top
                }; insets
            }
        }
        setContentView(container)

        // After recreation the fragment manager restores the existing AboutFragment, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.about_fragment_container, AboutFragment())
                .commit()
        }
    }

}

/**
 * Fills the About update row: shows the last seen latest version right away, then fetches the
 * latest update in the background and refreshes the row with the result.
 */
fun bindAboutUpdateStatus(activity: Activity, status: TextView, divider: View) {
    showAboutUpdateStatus(activity, status, divider, AppUpdater.lastSeenLatest(activity))

    // This value and the prerelease setting are read on the calling thread before the worker
    // starts, and the worker uses only these captured values.
    val hiddenLauncher = activity.resources.getBoolean(R.bool.hide_launcher_icon_available)
    val includePrerelease = AppUpdater.includePrerelease(activity)
    Thread {
        val update = AppUpdater.fetchLatestUpdate(hiddenLauncher, includePrerelease)
        // The fetched update is stored together with the prerelease setting it was fetched under.
        AppUpdater.rememberLatest(activity, update, includePrerelease)
        activity.runOnUiThread {
            // The activity may be closed by the time the fetch returns, so its views are left
            // alone. A failed fetch keeps the version seen before.
            if (!activity.isFinishing && !activity.isDestroyed) {
                showAboutUpdateStatus(activity, status, divider, update?.version ?: AppUpdater.lastSeenLatest(activity))
            }
        }
    }.start()
}

private fun showAboutUpdateStatus(activity: Activity, status: TextView, divider: View, latest: String?) {
    val rootView = status.rootView
    val row = rootView.findViewById<View>(org.cyrovio.tools.ui.R.id.about_update_row)
    // A version counts as newer only when one is known and AppUpdater reports it as newer than the
    // installed build.
    val newer = latest != null && AppUpdater.isNewerThanInstalled(latest)
    // The divider and status line only show once a latest version is known.
    divider.visibility = if (latest != null) View.VISIBLE else View.GONE
    // With no version known, the divider, the status line and the row are all hidden. With a known
    // version that is not newer, the divider and the up-to-date line show. With a newer one, the
    // divider and the update row show in place of the line.
    status.visibility = if (latest != null && !newer) View.VISIBLE else View.GONE
    status.setText(org.cyrovio.tools.ui.R.string.about_morphe_up_to_date)
    // The row may be missing from the layout, so its visibility is set only when it is found.
    row?.visibility = if (newer) View.VISIBLE else View.GONE
    if (newer) {
        // The version is bidi-wrapped so it keeps its own direction inside a right-to-left
        // sentence.
        rootView.findViewById<TextView>(org.cyrovio.tools.ui.R.id.about_update_text)?.text =
            activity.getString(R.string.about_update_available, BidiFormatter.getInstance().unicodeWrap(latest))
        rootView.findViewById<TextView>(org.cyrovio.tools.ui.R.id.about_update_badge)?.apply {
            setText(R.string.update_now)
            // Tapping the badge starts a manual update check from this activity.
            setOnClickListener { AppUpdater.checkManually(activity) }
        }
    }
}

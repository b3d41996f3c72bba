/*
 * Drives the settings screen under Robolectric: it launches SettingsActivity through the
 * manifest's launcher entry, finds the page fragment on the navigation host, and checks what the
 * page shows and does when items are tapped. Interaction goes through the shared helpers. find and
 * click only see views that are shown, topDialog returns the newest dialog still showing, and
 * waitFor runs the main looper while background work finishes. Two tests point the updater at a
 * local ReleaseFeedServer through a system property, and clearFeed removes it after each test.
 * Language picks go through AppCompatDelegate's application locales and are read back from the
 * bottom sheet's checked row.
 */
package org.cyrovio.gms.ui

import android.app.Activity
import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.cyrovio.gms.ui.updater.AppUpdater
import org.cyrovio.gms.ui.updater.UpdateCheckJobService
import org.cyrovio.gms.ui.updater.UpdaterApplication
import org.cyrovio.stubs.ReleaseFeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Gives each test a fresh directory for the release folders that ReleaseFeedServer serves.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * The test asserts below that this instance is an UpdaterApplication, so its start-up hooks
     * have already run when a test body begins.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, even a failed one, so a feed URL set by one test never points a later
     * test at a closed server.
     */
    @After
    fun clearFeed() {
        System.clearProperty(AppUpdater.FEED_PROPERTY)
    }

    /** The manifest's launcher entry, as a launcher would start it. */
    private fun launch(): Activity {
        // The query is limited to MAIN/LAUNCHER activities of this package; single() fails if the
        // manifest has no launcher entry or more than one.
        val entry = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).single().activityInfo
        // A non-null targetActivity naming SettingsActivity means the launcher entry is an alias
        // for it; the second test disables that alias by name.
        assertEquals(SettingsActivity::class.java.name, entry.targetActivity)
        // setup() takes the activity through create, start and resume; waitFor { true } idles the
        // main looper for one 50 ms step so posted work finishes before any view is inspected.
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { waitFor { true } }
    }

    /**
     * Returns the fragment of the navigation graph's current destination; it fails with a cast
     * error if that destination is not AppSettingsFragment.
     */
    private fun settingsPage(activity: Activity): AppSettingsFragment {
        val navHost = (activity as SettingsActivity).supportFragmentManager.findFragmentById(R.id.navhost) as NavHostFragment
        // The navigation host tags each destination fragment with its back-stack entry id, so the
        // current entry's id finds the visible page.
        return navHost.childFragmentManager.findFragmentByTag(navHost.navController.currentBackStackEntry!!.id) as AppSettingsFragment
    }

    @Test
    fun startRunsTheApplicationHooksAndShowsTheSettingsPage() {
        // The application hooks run before any activity starts: a single periodic
        // UpdateCheckJobService job and a default uncaught-exception handler whose class name
        // contains CrashLogWriter.
        assertTrue(app is UpdaterApplication)
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(UpdateCheckJobService::class.java.name, job.service.className)
        assertTrue(job.isPeriodic)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.contains("CrashLogWriter"))

        val activity = launch()
        val page = settingsPage(activity).view!!
        // find skips views that are not shown, so each of these texts must be visible on the first
        // screen, not merely present in the hierarchy.
        listOf("App language", "Pure black", "Hide launcher icon", "Check for updates").forEach { assertNotNull(it, page.find(it)) }
        // PageScrollKeeper paints the page with colorSettingsPage and hides list scrollbars.
        val color = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorSettingsPage, it, true) }
        // The cast fails unless the background is a plain ColorDrawable; its color must equal the
        // one that colorSettingsPage resolves to in the activity's theme.
        assertEquals(activity.getColor(color.resourceId), (page.background as ColorDrawable).color)
        // The fragment's root view is the RecyclerView itself.
        assertFalse((page as RecyclerView).isVerticalScrollBarEnabled)
        // DynamicColors put the device's accent over the theme's own.
        val accent = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorAccent, it, true) }
        // If the themed accent still equalled settings_accent, no dynamic accent would have been
        // applied.
        assertNotEquals(activity.getColor(R.color.settings_accent), activity.getColor(accent.resourceId))
    }

    @Test
    fun hideLauncherIconNeedsTheBuildWithoutIconAndLauncherEntriesHideTheAlias() {
        // This build's resources report the option as unavailable, so the switch must offer the
        // package without an icon instead of turning on.
        assertFalse(app.resources.getBoolean(R.bool.hide_launcher_icon_available))
        // Serves one release, v7.5.0, with a normal asset and a -hidden asset; only the hidden one
        // is given a matching signature below.
        val feed = ReleaseFeedServer(releaseFolder(tmp.root, mapOf("v7.5.0" to listOf("app-7.5.0.apk", "app-7.5.0-hidden.apk"))))
        System.setProperty(AppUpdater.FEED_PROPERTY, feed.baseUrl)
        // Allowing package installs lets the flow get past the install-permission prompt.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        signPackages(app, listOf("app-7.5.0-hidden.apk"), signer = "0a0b")
        val activity = launch()

        activity.window.decorView.click("Hide launcher icon")
        assertTrue(dialogShows(activity.getString(R.string.hide_launcher_icon_switch_message)))
        // The switch stays off while the dialog asks to install the other build.
        assertFalse(settingsPage(activity).findPreference<androidx.preference.SwitchPreferenceCompat>("pref_hide_launcher_icon")!!.isChecked)
        topDialog()!!.window!!.decorView.click("Install")
        // A non-empty session list shows that the hidden package was downloaded, accepted and
        // handed to the installer; waitFor fails after 10 seconds.
        waitFor { app.packageManager.packageInstaller.allSessions.isNotEmpty() }
        // The rest of the test needs no network.
        feed.close()

        // A build that can hide its icon does it through LauncherEntries.
        LauncherEntries.setIconHidden(activity, true)
        assertTrue(LauncherEntries.isIconHidden(activity))
        val alias = android.content.ComponentName(activity, "org.cyrovio.gms.ui.SettingsLauncher")
        // Hiding the icon disables the SettingsLauncher alias component itself, not only a stored
        // flag.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(alias))
        LauncherEntries.setIconHidden(activity, false)
        assertFalse(LauncherEntries.isIconHidden(activity))
    }

    @Test
    @Config(qualifiers = "night")
    fun pureBlackRecreatesTheScreenBlackInNightMode() {
        // Holds the most recently resumed activity; turning on pure black replaces the activity,
        // so a new instance here marks the recreation.
        var resumed: Activity? = null
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val first = launch()
        first.window.decorView.click("Pure black")
        // The first launch set resumed to first, so the wait ends only when a different instance
        // resumes.
        waitFor { resumed !== first }

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_pure_black", false))
        val page = settingsPage(resumed!!).view!!
        // In night mode with pure black on, the recreated page is painted exactly Color.BLACK
        // instead of colorSettingsPage.
        assertEquals(android.graphics.Color.BLACK, (page.background as ColorDrawable).color)
    }

    @Test
    fun languageSheetMatchesTheStoredTagAndAppliesThePick() {
        // The controller is kept so checkedRow can pause and resume the same activity after each
        // locale change.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        // Sets the application locales (an empty list for null), cycles pause and resume, opens
        // the sheet, and returns the label of the checked row, or null when no row is checked.
        fun checkedRow(tag: String?): String? {
            AppCompatDelegate.setApplicationLocales(if (tag == null) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(tag))
            controller.pause().resume()
            activity.window.decorView.click("App language")
            val sheet = topDialog() as BottomSheetDialog
            val list = sheet.window!!.decorView.findViewById<RecyclerView>(R.id.language_list)
            val checked = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<RadioButton>(R.id.language_radio).isChecked }
            // Dismissing the sheet lets the next call's topDialog find the newly opened sheet.
            sheet.dismiss()
            return checked?.findViewById<android.widget.TextView>(R.id.language_name)?.text?.toString()
        }
        // With no application locale set, the System default row is the one checked.
        assertEquals("System default", checkedRow(null))
        assertEquals("português (Brasil)", checkedRow("pt-BR"))
        // The stored tag may differ from the one set, so the row is matched to "id" even though
        // the stored form is "in".
        assertEquals("Indonesia", checkedRow("id"))      // stored as "in"
        // There is no de-AT row, so the match falls back to the primary subtag de.
        assertEquals("Deutsch", checkedRow("de-AT"))     // primary subtag
        // No row offers Japanese, so no radio button is checked.
        assertEquals(null, checkedRow("ja"))

        // Sets no application locale before picking, so the pick starts from System default.
        checkedRow(null)
        activity.window.decorView.click("App language")
        topDialog()!!.window!!.decorView.click("Deutsch")
        // Picking a row closes the sheet.
        assertFalse(topDialog() is BottomSheetDialog)
        // The pick is stored as the bare tag "de".
        assertEquals("de", AppCompatDelegate.getApplicationLocales()[0]!!.toLanguageTag())
        // After the pick, the settings page shows "Deutsch" among its visible texts.
        assertNotNull(settingsPage(activity).view!!.find("Deutsch"))
    }
}

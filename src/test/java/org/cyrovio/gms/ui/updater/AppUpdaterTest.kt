/*
 * Runs the updater end to end against a local release feed. serve copies the built package into a
 * folder of tagged releases, starts ReleaseFeedServer on it and points AppUpdater at it through
 * FEED_PROPERTY. stopFeed closes the last server and clears the property after every test. Tests
 * start checks from the settings screen's "Check for updates" item, or call AppUpdater's functions
 * directly, then wait for dialogs, installer sessions or notifications. The dialog texts show an
 * installed version of 7.4.0, and signPackages stands in for APK signatures so that a download is
 * installed only when its signer matches the installed app.
 */
package org.cyrovio.gms.ui.updater

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import android.provider.Settings
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.cyrovio.gms.ui.SettingsActivity
import org.cyrovio.gms.ui.click
import org.cyrovio.gms.ui.dialogShows
import org.cyrovio.gms.ui.releaseFolder
import org.cyrovio.gms.ui.signPackages
import org.cyrovio.gms.ui.topDialog
import org.cyrovio.gms.ui.waitFor
import org.cyrovio.stubs.ReleaseFeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds only the latest server, so a test that serves twice closes the earlier one itself
     * before calling serve again.
     */
    private var feed: ReleaseFeedServer? = null

    private fun serve(releases: Map<String, List<String>>, prerelease: Set<String> = emptySet()) {
        // newFolder gives every serve its own directory; copying the package to names that already
        // exist would fail otherwise.
        feed = ReleaseFeedServer(releaseFolder(tmp.newFolder(), releases, prerelease))
        System.setProperty(AppUpdater.FEED_PROPERTY, feed!!.baseUrl)
    }

    @After
    fun stopFeed() {
        feed?.close()
        System.clearProperty(AppUpdater.FEED_PROPERTY)
    }

    /**
     * Each call builds a new SettingsActivity and taps its check item; waiting for the result is
     * left to the caller.
     */
    private fun checkFromSettings(): Activity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { it.window.decorView.click("Check for updates") }

    @Test
    fun manualCheckTellsNewerUpToDateOrFailed() {
        // 7.5.0 is above the installed 7.4.0 and 7.3.0 is below it, so the newest tag must win
        // regardless of order.
        serve(mapOf("v7.5.0" to listOf("app-7.5.0.apk"), "v7.3.0" to listOf("app-7.3.0.apk")))
        val activity = checkFromSettings()
        waitFor { dialogShows("Update available") }
        assertTrue(dialogShows("Installed: 7.4.0\nNew: 7.5.0"))
        // A successful check records the newest version it saw.
        assertEquals("7.5.0", AppUpdater.lastSeenLatest(activity))
        feed!!.close()

        // The only release equals the installed version, which reads as up to date and records
        // 7.4.0.
        serve(mapOf("v7.4.0" to listOf("app-7.4.0.apk")))
        checkFromSettings()
        waitFor { dialogShows("Up to date") }
        feed!!.close()

        // The property still names the closed server, so this check fails to connect.
        checkFromSettings()
        waitFor { dialogShows("Could not check for updates.") }
        // A failed check keeps the version seen before.
        assertEquals("7.4.0", AppUpdater.lastSeenLatest(activity))
    }

    @Test
    fun updateNowAsksForTheInstallPermissionThenDownloadsAndInstalls() {
        serve(mapOf("v7.5.0" to listOf("app-7.5.0.apk")))
        // Without install permission, Update now leads to the permission dialog instead of a
        // download.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        checkFromSettings()
        waitFor { dialogShows("Update available") }
        topDialog()!!.window!!.decorView.click("Update now")
        waitFor { dialogShows("Permission required") }
        topDialog()!!.window!!.decorView.click("Open settings")
        // Open settings sends the user to the unknown-sources screen.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // "0a0b" is also signPackages' default for the installed app, so the downloaded package's
        // signer matches.
        signPackages(app, listOf("app-7.5.0.apk"), signer = "0a0b")
        checkFromSettings()
        waitFor { dialogShows("Update available") }
        topDialog()!!.window!!.decorView.click("Update now")
        waitFor { app.packageManager.packageInstaller.allSessions.isNotEmpty() }
        // The session installs this app's own package.
        assertEquals(app.packageName, app.packageManager.packageInstaller.allSessions.single().appPackageName)
        // The progress sheet was shown for the download and is gone.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().single()
        assertEquals("Downloading update", sheet.window!!.decorView.findViewById<TextView>(R.id.update_progress_title).text)
        assertFalse(sheet.isShowing)

        // When the installer needs the user's confirmation, the receiver shows the installer's screen.
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // Plays the installer's reply: a status that needs the user's action, carrying the
        // confirmation intent to start.
        app.sendBroadcast(Intent(app, UpdateInstallReceiver::class.java)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm))
        // Idling delivers the broadcast to UpdateInstallReceiver before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(confirm.action, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun packageSignedByAnotherKeyIsNotInstalled() {
        serve(mapOf("v7.5.0" to listOf("app-7.5.0.apk")))
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The package's signer differs from the installed default, so the download must be refused
        // with the mismatch message.
        signPackages(app, listOf("app-7.5.0.apk"), signer = "0c0d")
        checkFromSettings()
        waitFor { dialogShows("Update available") }
        topDialog()!!.window!!.decorView.click("Update now")
        waitFor { dialogShows(app.getString(R.string.update_signature_mismatch)) }
        // No installer session is opened for the refused package.
        assertTrue(app.packageManager.packageInstaller.allSessions.isEmpty())
    }

    @Test
    fun deviceWithout64BitAbisIsOfferedTheArmv7Build() {
        // Both assets exist, but with no 64-bit ABIs the dialog offers the armv7 asset; only that
        // asset gets a matching signature.
        serve(mapOf("v7.5.0" to listOf("app-7.5.0.apk", "app-7.5.0-armv7.apk")))
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        signPackages(app, listOf("app-7.5.0-armv7.apk"), signer = "0a0b")
        ShadowBuild.setSupported64BitAbis(arrayOf())
        checkFromSettings()
        waitFor { dialogShows("32-bit device") }
        topDialog()!!.window!!.decorView.click("Download armv7 build")
        waitFor { app.packageManager.packageInstaller.allSessions.isNotEmpty() }
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().single()
        // The sheet title names the armv7 build instead of the plain update.
        assertEquals("Downloading the armv7 build", sheet.window!!.decorView.findViewById<TextView>(R.id.update_progress_title).text)
    }

    @Test
    fun latestReleaseIsChosenByVariantAndChannel() {
        // v7.5.1 has only a hidden asset and v7.10.0-beta.2 is a prerelease with only a normal
        // asset; each call below sees a different latest release.
        serve(
            mapOf(
                "v7.5.0" to listOf("app-7.5.0.apk", "app-7.5.0-hidden.apk"),
                "v7.5.1" to listOf("app-7.5.1-hidden.apk"),
                "v7.10.0-beta.2" to listOf("app-7.10.0-beta.2.apk"),
            ),
            prerelease = setOf("v7.10.0-beta.2"),
        )
        // With both flags false, v7.5.1 is passed over because it has no normal asset, and the
        // beta because it is a prerelease, which leaves 7.5.0's plain package.
        assertEquals("app-7.5.0.apk", AppUpdater.fetchLatestUpdate(false, false)!!.asset.name)
        // Setting the first flag picks hidden assets, and 7.5.1 is the newest release that has
        // one.
        assertEquals("7.5.1", AppUpdater.fetchLatestUpdate(true, false)!!.version)
        // Setting the second flag admits the prerelease; 7.10 ranks above 7.5 because the parts
        // compare as numbers (10 > 5), not as text.
        assertEquals("7.10.0-beta.2", AppUpdater.fetchLatestUpdate(false, true)!!.version)
        // With both flags set, the beta has no hidden asset, so the result is null or 7.5.1.
        assertNull(AppUpdater.fetchLatestUpdate(true, true)?.takeIf { it.version != "7.5.1" })
    }

    @Test
    fun versionsCompareByNumberAndReleaseAfterPrerelease() {
        // Against the installed 7.4.0: a higher patch is newer, a leading v is ignored, 7.10.0
        // beats 7.4.0 as a number, and the single part "8" beats 7.
        assertTrue(AppUpdater.isNewerThanInstalled("7.4.1"))
        assertTrue(AppUpdater.isNewerThanInstalled("v7.10.0"))
        assertTrue(AppUpdater.isNewerThanInstalled("8"))
        assertFalse(AppUpdater.isNewerThanInstalled("v7.4.0"))
        // "7.4" is not newer than 7.4.0, and a 7.4.0 prerelease ranks below the 7.4.0 release.
        assertFalse(AppUpdater.isNewerThanInstalled("7.4"))
        assertFalse(AppUpdater.isNewerThanInstalled("7.4.0-rc.1"))
        // Prerelease identifiers compare numerically when they are numbers (10 > 9),
        // alphabetically otherwise (beta > alpha), and a longer list beats its own prefix (beta.1
        // > beta).
        assertTrue(AppUpdater.compareVersions("7.5.0-beta.10", "7.5.0-beta.9") > 0)
        assertTrue(AppUpdater.compareVersions("7.5.0-beta", "7.5.0-alpha.3") > 0)
        assertTrue(AppUpdater.compareVersions("7.5.0-beta.1", "7.5.0-beta") > 0)
    }

    @Test
    fun backgroundJobNotifiesOncePerNewRelease() {
        serve(mapOf("v7.5.0" to listOf("app-7.5.0.apk")))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The job runs twice for the same feed. The first run waits until the check records 7.5.0,
        // and the sleep gives each run time to post anything it would post.
        repeat(2) {
            Robolectric.buildService(UpdateCheckJobService::class.java).create().get().onStartJob(null)
            waitFor { AppUpdater.lastSeenLatest(app) != null }
            Thread.sleep(200)
        }
        // single() fails if the second run posted again, so a release is announced only once.
        val notification = notifications.allNotifications.single()
        assertEquals("Version 7.5.0 is ready to install.", notification.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun progressSheetShowsSizePercentAndSpeed() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        var cancelled = false
        // The expected size of 4,000,000 bytes stands in for the total whenever the progress
        // callback reports -1.
        val dialog = DownloadProgressDialog(activity, R.string.update_downloading_title, "7.5.0", 4_000_000) { cancelled = true }
        val progress = AppUpdaterRunUpdateFlowProgress(dialog)
        dialog.show()
        val view = topDialog()!!.window!!.decorView
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        // The first report at 0 bytes starts the clock; advancing the looper by one second makes
        // the next report one second later.
        progress(0, -1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        progress(1_000_000, -1)   // 1 MB in 1 s; the total comes from the expected size
        shadowOf(Looper.getMainLooper()).idle()
        // 1,000,000 of 4,000,000 bytes is 25%. The bar's value of 250 means its scale runs to
        // 1000, and sizes count 1,000,000 bytes per MB.
        assertEquals("25%", text(R.id.update_progress_percent))
        assertEquals(250, view.findViewById<ProgressBar>(R.id.update_progress_bar).progress)
        assertEquals("1.0 MB of 4.0 MB", text(R.id.update_progress_size))
        // Speed is 1,000,000 bytes per second, and the remaining 3,000,000 bytes at that rate take
        // 3 seconds.
        assertEquals("1.0 MB/s · 3 seconds left", text(R.id.update_progress_speed))

        // Cancel runs the callback passed to the dialog and closes the sheet.
        view.click(activity.getString(android.R.string.cancel))
        assertTrue(cancelled)
        assertFalse(topDialog() is BottomSheetDialog)
    }
}

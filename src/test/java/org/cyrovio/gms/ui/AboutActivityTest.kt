/*
 * Holds helpers shared by the About screen tests and tests the update row and the people sheets
 * against local stub servers. Pages get the feed and people URLs through system properties.
 * launchAbout waits for the threads the screen starts. openSheet clicks a row and waits for its
 * sheet to load, and rows reads the sheet's list back as text. newProcess clears the people held
 * in memory, so the next launch loads them again from cache or server.
 */
package org.cyrovio.gms.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.R
import org.cyrovio.gms.ui.updater.AppUpdater
import org.cyrovio.stubs.PeopleServer
import org.cyrovio.stubs.ReleaseFeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/** A loopback URL that nothing answers. */
internal fun downUrl() = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}" }

/** Starts AboutActivity from its manifest entry and waits until its update fetch has been drawn. */
internal fun launchAbout(): ActivityController<AboutActivity> {
    // Threads alive before setup are recorded, so only the ones the activity starts are waited
    // for.
    val before = Thread.getAllStackTraces().keys
    val controller = Robolectric.buildActivity(AboutActivity::class.java).setup()
    (Thread.getAllStackTraces().keys - before).filter { !it.isDaemon }.forEach { it.join(10_000) }
    // Work those threads posted to the main looper runs before the controller is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/** Clicks the About row showing [row] and waits until the sheet has its data (or knows it has none). */
internal fun openSheet(about: View, row: String): View {
    about.click(row)
    // The sheet is the topmost dialog; topDialog()!! fails the test if the click opened none.
    val sheet = topDialog()!!.window!!.decorView
    waitFor { sheet.findViewById<View>(R.id.people_loading).visibility == View.GONE }
    // Five more rounds, each an already-met waitFor and a 20 ms sleep, let work posted after
    // loading ends land before the sheet is read.
    repeat(5) { waitFor { true }; Thread.sleep(20) }
    return sheet
}

/** The people list as the sheet shows it: a person's name, or the texts of a row. */
internal fun rows(sheet: View): List<String> = sheet.findViewById<RecyclerView>(R.id.people_list).let { list ->
    (0 until list.childCount).map { list.getChildAt(it) }
        .map { it.findViewById<TextView>(R.id.person_name)?.text?.toString() ?: texts(it).joinToString("|") }
}

/**
 * Collects visible texts depth first, so a row with a label and an arrow reads "3 more
 * supporters|↗"; a hidden view adds nothing, and neither do its children.
 */
private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Forgets what MorphePeople holds in memory, as a new process would. */
internal fun newProcess() = MorphePeople::class.java.getDeclaredField("loaded").run {
    // The field is static, so setting it on null clears it for the whole process.
    isAccessible = true
    set(null, null)
}

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun clearUrls() {
        System.clearProperty(AppUpdater.FEED_PROPERTY)
        System.clearProperty(MorphePeople.URL_PROPERTY)
        // Clearing after each test keeps people loaded in one test out of the next.
        newProcess()
    }

    private fun View.shows(text: String) = find(text) != null

    @Test
    fun updateRowFollowsLatestVersion() {
        // Each page is a new activity that reads the feed URL afresh.
        fun page(feed: String): View {
            System.setProperty(AppUpdater.FEED_PROPERTY, feed)
            return launchAbout().get().window.decorView
        }
        // Unknown: the feed is down and no version was seen before, so neither line shows.
        page(downUrl()).run {
            assertFalse(shows("Up to date") || shows("Update now"))
            // With no version known, the divider between the status lines hides too.
            assertEquals(View.GONE, findViewById<View>(org.cyrovio.tools.ui.R.id.about_status_divider).visibility)
        }
        // The feed's only release is 7.5.0, newer than the running app.
        val newer = ReleaseFeedServer(releaseFolder(tmp.newFolder(), mapOf("v7.5.0" to listOf("app-7.5.0.apk"))))
        page(newer.baseUrl).run {
            assertNotNull(find("Update available: 7.5.0"))
            assertNotNull(find("Update now"))
            assertNull(find("Up to date"))
        }
        newer.close()
        // A failed fetch keeps the newer version seen before.
        page(downUrl()).run { assertNotNull(find("Update available: 7.5.0")) }
        ReleaseFeedServer(releaseFolder(tmp.newFolder(), mapOf("v7.4.0" to listOf("app-7.4.0.apk")))).use {
            page(it.baseUrl).run {
                // A latest release of 7.4.0 is not treated as newer, so the row says up to date.
                assertNotNull(find("Up to date"))
                assertFalse(shows("Update now"))
            }
        }
    }

    @Test
    fun rowsOpenSheetsFilledFromServer() {
        val folder = tmp.newFolder()
        // A real PNG from the app's resources is served as Ada's avatar; nothing is written as
        // missing.png, so Linus's avatar fails to load.
        File("src/main/res/drawable/ic_contributors.png").copyTo(File(folder, "ada.png"))
        val file = File(folder, "people.json")
        PeopleServer(file).use { server ->
            file.writeText("""{"contributors": [
                {"name": "Ada", "url": "https://example.org/ada", "avatar": "${server.baseUrl}/ada.png"},
                {"name": "Linus", "url": "https://example.org/linus", "avatar": "${server.baseUrl}/missing.png"}],
              "supporters": [{"name": "Alan", "mega": true}, {"name": "Barbara"}], "supporters_total": 5}""")
            System.setProperty(MorphePeople.URL_PROPERTY, server.url)
            // The update feed points at a port nobody answers, so only the people server is live.
            System.setProperty(AppUpdater.FEED_PROPERTY, downUrl())
            val controller = launchAbout()
            val about = controller.get().window.decorView

            var sheet = openSheet(about, "Contributors")
            assertNotNull(sheet.find("2 contributors · All time"))
            // The two listed contributors come first, then a "Prior development" row.
            assertEquals(listOf("Ada", "Linus", "Prior development"), rows(sheet).take(3))
            // Only a loaded avatar hides the initial.
            waitFor { sheet.find("Ada")!!.let { (it.parent as View).findViewById<View>(R.id.person_initial).visibility } == View.INVISIBLE }
            assertEquals(View.VISIBLE, (sheet.find("Linus")!!.parent as View).findViewById<View>(R.id.person_initial).visibility)
            sheet.click("Close")

            sheet = openSheet(about, "Supporters")
            assertNotNull(sheet.find("People who fund the project · 5"))
            // A total of 5 minus the 2 named leaves "3 more supporters".
            assertEquals(listOf("Alan", "Barbara", "3 more supporters|↗"), rows(sheet))
            // Alan's "mega" shows the ring; Barbara has none.
            assertEquals(View.VISIBLE, (sheet.find("Alan")!!.parent as View).findViewById<View>(R.id.person_ring).visibility)
            assertEquals(View.GONE, (sheet.find("Barbara")!!.parent as View).findViewById<View>(R.id.person_ring).visibility)
            // The sheet closes with its activity.
            controller.pause().stop().destroy()
            // After destroy no dialog remains on top.
            assertNull(topDialog())
        }
    }
}

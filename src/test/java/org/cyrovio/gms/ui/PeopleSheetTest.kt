/*
 * Tests where the people sheets get their data: from the cache file while it is under an hour old,
 * from the PeopleServer otherwise, and from the last cache when the server fails. Before each test
 * a fresh server serves people.json and the update feed points at a closed port. After each test
 * both properties are cleared and newProcess drops the people held in memory. The tests also check
 * how odd JSON entries decode, the six-month fallback and entrance delays per grid cell.
 */
package org.cyrovio.gms.ui

import android.os.Looper
import android.view.View
import com.google.android.gms.R
import kotlinx.coroutines.runBlocking
import org.cyrovio.gms.ui.MorphePeople.Person
import org.cyrovio.gms.ui.updater.AppUpdater
import org.cyrovio.stubs.PeopleServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PeopleSheetTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its modification time decides whether the cache is fresh.
     */
    private val cache get() = File(app.cacheDir, "morphe_people.json")
    private lateinit var file: File
    private lateinit var server: PeopleServer

    @Before
    fun serve() {
        file = File(tmp.newFolder(), "people.json")
        server = PeopleServer(file)
        System.setProperty(MorphePeople.URL_PROPERTY, server.url)
        System.setProperty(AppUpdater.FEED_PROPERTY, downUrl())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(AppUpdater.FEED_PROPERTY)
        System.clearProperty(MorphePeople.URL_PROPERTY)
        newProcess()
    }

    /**
     * Builds the server's JSON, with total as supporters_total.
     */
    private fun people(contributors: String, supporters: String = "[]", total: Int = 0) =
        """{"contributors": $contributors, "supporters": $supporters, "supporters_total": $total}"""

    /**
     * Each call launches a new About activity, so one test can open sheets many times.
     */
    private fun sheet(row: String) = openSheet(launchAbout().get().window.decorView, row)

    @Test
    fun sheetsFromCacheAndWithServerDown() {
        file.writeText(people("""[{"name": "Fresh"}]""", """[{"name": "Fresh supporter"}]"""))
        // Within the hour the cache is shown and the server is not asked.
        cache.writeText(people("""[{"name": "Cached"}]""", """[{"name": "Cached supporter"}]""", 1))
        // The cache was just written, so it counts as fresh and its people are shown.
        assertEquals(listOf("Cached"), rows(sheet("Contributors")).take(1))
        assertEquals(listOf("Cached supporter"), rows(sheet("Supporters")))
        // An hour later the server's answer replaces it.
        newProcess()
        // 60 × 60 × 1000 = 3,600,000 ms, exactly an hour back; newProcess above makes the sheet
        // read the file again rather than memory.
        cache.setLastModified(System.currentTimeMillis() - 60 * 60 * 1000L)
        assertEquals(listOf("Fresh supporter"), rows(sheet("Supporters")))
        // The server's body is stored as it came as the new cache.
        assertEquals(file.readText(), cache.readText())

        // With the server down the last known people stay.
        server.close()
        newProcess()
        // A modification time of 0 makes the cache stale, so the server is tried and fails.
        cache.setLastModified(0)
        assertEquals(listOf("Fresh"), rows(sheet("Contributors")).take(1))
        assertEquals(listOf("Fresh supporter"), rows(sheet("Supporters")))
        // Nothing known: both sheets say so, the contributors sheet in its subtitle too.
        newProcess()
        // With neither cache nor server there is nothing to show.
        cache.delete()
        sheet("Contributors").run {
            assertNotNull(find("The list is unavailable right now"))
            assertEquals("The list is unavailable right now", rows(this).first())
        }
        sheet("Supporters").run {
            assertNotNull(find("People who fund the project"))
            assertEquals(listOf("The list is unavailable right now"), rows(this))
        }
    }

    @Test
    fun contributorsWithoutUrlEachEnterAndAnEmptyAllTimeFallsBack() {
        // The all-time list is empty; the six-month list has Grace with no url and Hopper with an
        // empty one.
        file.writeText("""{"contributors": [], "contributors_6_months": [{"name": "Grace"}, {"name": "Hopper", "url": ""}]}""")
        val about = launchAbout().get().window.decorView
        // Frames wait, so entrance animations stay at their start.
        ShadowChoreographer.setPaused(true)
        about.click("Contributors")
        val sheet = topDialog()!!.window!!.decorView
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms until loading hides or 10 seconds pass; the loop does
        // not fail on timeout, the asserts below do.
        while (sheet.findViewById<View>(R.id.people_loading).visibility != View.GONE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The six-month list stands in for the empty all-time one, and the subtitle names it.
        assertNotNull(sheet.find("2 contributors · Last 6 months"))
        listOf("Grace", "Hopper").forEach {
            // Both cells stay at alpha 0, the start of their entrance, whether the url is missing
            // or empty.
            assertEquals(it, 0f, (sheet.find(it)!!.parent as View).findViewById<View>(R.id.person_frame).alpha)
        }
    }

    @Test
    fun entranceDelaysFollowTheGridColumns() {
        // Ten contributors, P1 to P10.
        file.writeText(people((1..10).joinToString(prefix = "[", postfix = "]") { """{"name": "P$it"}""" }))
        // Cell i, counted from 0, sits in row i / 3 and column i % 3; P5 is i = 4, row 1, column
        // 1, so (1 + 1) × 30 = 60 ms.
        val sheet = sheet("Contributors")
        // Three columns: each cell waits 30ms per row plus column, the tenth (row 3, column 0) too.
        assertEquals(listOf(0, 1, 2, 1, 2, 3, 2, 3, 4, 3).map { it * 30L },
            (1..10).map { (sheet.find("P$it")!!.parent as View).findViewById<View>(R.id.person_frame).animate().startDelay })
    }

    @Test
    fun decodingRules() {
        // Kept: A with every field, B with a null avatar, C with a blank avatar; dropped: a blank
        // name, a missing name and the number 7.
        file.writeText("""{"contributors": [{"name": "A", "url": "u", "avatar": "a", "mega": true}, {"name": "B", "avatar": null},
            {"name": "C", "avatar": " "}, {"name": " "}, {"url": "x"}, 7], "contributors_3_months": [{"name": "D"}]}""")
        val people = runBlocking { MorphePeople.refresh(app) }!!
        // A missing url reads as an empty string, a null or blank avatar as null and a missing
        // mega as false.
        assertEquals(listOf(Person("A", "u", "a", true), Person("B", "", null, false), Person("C", "", null, false)), people.contributors)
        assertEquals(listOf(Person("D", "", null, false)), people.contributors3Months)
        assertEquals(emptyList<Person>(), people.supporters)
        // Missing supporters and supporters_total read as an empty list and 0.
        assertEquals(0, people.supportersTotal)

        // A body that does not decode is not kept, and the last known people are.
        newProcess()
        cache.delete()
        file.writeText("not json")
        // refresh returns null for a body that fails to decode and writes no cache.
        assertNull(runBlocking { MorphePeople.refresh(app) })
        assertFalse(cache.exists())
        file.writeText(people("[]", total = 3))
        // A valid body with a total of 3 is decoded and cached.
        assertEquals(3, runBlocking { MorphePeople.refresh(app) }!!.supportersTotal)
        file.delete()
        cache.setLastModified(0)
        // With people.json gone and the cache made stale, refresh still returns the cached total
        // of 3.
        assertEquals(3, runBlocking { MorphePeople.refresh(app) }!!.supportersTotal)
    }
}

/*
 * Launches the app under Robolectric as a manually run harness driven by `start.*` system
 * properties, and prints what each screen shows. It first sets qualifiers, local feed and people
 * servers, install permission and package signatures. It then launches an activity and settles it,
 * then clicks the given texts one at a time, settling and printing after each. At the end it can
 * run the scheduled jobs, then dumps notifications, installer sessions and started activities, and
 * writes a screenshot. Every view lookup goes through `current`, which only the lifecycle callback
 * sets, so it must be registered before the activity starts.
 */
package org.cyrovio.gms

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import org.cyrovio.gms.ui.MorphePeople
import org.cyrovio.gms.ui.updater.AppUpdater
import org.cyrovio.stubs.PeopleServer
import org.cyrovio.stubs.ReleaseFeedServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.jar.JarFile

/**
 * Starts the app under Robolectric; the host, not a test (`mvn verify` does not run it). See README "Start".
 * Properties: start.activity (class; default: the manifest's launcher entry), start.clicks (texts to click in turn,
 * separated by "|"), start.feed (a release folder served by ReleaseFeedServer), start.qualifiers (e.g. "+night"),
 * start.allowInstalls (grant the install permission), start.signer (an APK whose JAR signer the installed app gets),
 * start.runJobs (run the scheduled jobs at the end), start.people (a people JSON file served by PeopleServer).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * The most recently resumed activity; it stays null until some activity resumes, and the later
     * `!!` uses depend on the launch having resumed one.
     */
    private var current: Activity? = null

    @Test
    fun start() {
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val feed = System.getProperty("start.feed")?.let { ReleaseFeedServer(File(it)) }
        // The updater learns the local server's address only through this system property, so it
        // must be set before the app code reads it.
        feed?.let { System.setProperty(AppUpdater.FEED_PROPERTY, it.baseUrl) }
        val people = System.getProperty("start.people")?.let { PeopleServer(File(it)) }
        people?.let { System.setProperty(MorphePeople.URL_PROPERTY, it.url) }
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        // Only the exact string "true" grants the permission; any other value leaves the default.
        if (System.getProperty("start.allowInstalls") == "true") pm.setCanRequestPackageInstalls(true)
        // Robolectric cannot read APK signatures, so the host reads their JAR signatures with the JDK and reports the
        // feed's packages (at the place AppUpdater downloads them to) as the device's package parser would.
        System.getProperty("start.signer")?.let { pm.getInternalMutablePackageInfo(app.packageName).signatures = jarSigners(File(it)) }
        System.getProperty("start.feed")?.let { dir ->
            File(dir).walk().filter { it.name.endsWith(".apk") }.forEach { apk ->
                val info = app.packageManager.getPackageArchiveInfo(apk.absolutePath, 0)!!.apply { signatures = jarSigners(apk) }
                pm.setPackageArchiveInfo(File(app.cacheDir, "updates/${apk.name}").path, info)
            }
        }
        println("Application: ${app.javaClass.name}")
        // Only the resume callback does anything; the others are empty because the interface
        // requires them all.
        app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { current = activity }
            override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).firstOrNull()?.activityInfo
        // Order of choice: the `start.activity` property, then the launcher entry's target
        // activity (for an alias), then the entry's own name; with none of these it fails.
        val name = System.getProperty("start.activity") ?: launcher?.let { it.targetActivity ?: it.name }
            ?: error("The manifest has no launcher entry")
        // `setup()` drives the activity through create, start and resume, so the lifecycle
        // callback sets `current` before the first settle.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(Intent.ACTION_MAIN)).setup()
        settle()
        show("start")

        // Texts are split on "|", blank pieces are dropped, and each is trimmed before matching;
        // the error message shows the untrimmed text.
        System.getProperty("start.clicks")?.split('|')?.filter { it.isNotBlank() }?.forEach { text ->
            val target = windows(current!!).reversed().firstNotNullOfOrNull { find(it, text.trim()) }
                ?: error("No view shows \"$text\"")
            // Walks from the matched view up through its parents to the first clickable one, since
            // a label inside a row may not be clickable itself; `first` throws if no ancestor is
            // clickable.
            generateSequence(target) { it.parent as? View }.first { it.isClickable }.performClick()
            settle()
            show("after clicking \"$text\"")
        }

        // Each pending job's service is created and given `onStartJob(null)`; the one-second sleep
        // and the settle give background work time to post its results.
        if (System.getProperty("start.runJobs") == "true") {
            (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.forEach { job ->
                println("running job ${job.id}: ${job.service.className}")
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(job.service.className) as Class<JobService>).create().get().onStartJob(null)
            }
            Thread.sleep(1000)
            settle()
        }
        // Prints the title and text extras of every notification the shadow manager recorded, in
        // its order.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("notification: ${it.extras.getCharSequence("android.title")} / ${it.extras.getCharSequence("android.text")}")
        }
        app.packageManager.packageInstaller.allSessions.forEach { println("installer session ${it.sessionId}: ${it.appPackageName}") }
        // `nextStartedActivity` returns null once the queue is empty, which ends the sequence, so
        // every started intent is printed once.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("started activity: $it") }
        screenshot(current!!, File("target/start.png"))
        feed?.close()
        people?.close()
    }

    /**
     * The JDK checks signatures only once an entry is read to its end, so each non-META-INF entry
     * is read fully before `codeSigners`. Only the first certificate of each signer path is kept.
     * Duplicates are removed on byte lists because arrays compare by identity, so an APK signed by
     * one key gives one `Signature`.
     */
    private fun jarSigners(apk: File): Array<Signature> = JarFile(apk, true).use { jar ->
        jar.entries().toList().filter { !it.isDirectory && !it.name.startsWith("META-INF/") }
            .flatMap { entry -> jar.getInputStream(entry).use { it.readBytes() }; entry.codeSigners.orEmpty().toList() }
            .map { it.signerCertPath.certificates[0].encoded.toList() }.distinct().map { Signature(it.toByteArray()) }.toTypedArray()
    }

    /**
     * The activity's decor view is always index 0, followed by the dialogs that are still showing;
     * `show` and the click search rely on that order.
     */
    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing).map { it.window!!.decorView }

    /**
     * Depth-first search that skips hidden subtrees; a text view matches only if its trimmed text
     * equals the target exactly.
     */
    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString().trim() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Runs the main thread, and lets background work finish, until the screens stop changing. */
    private fun settle() {
        // Each round runs 100 ms of main-looper time, then sleeps 30 ms so background threads can
        // progress, then compares the dialog texts. Ten unchanged rounds in a row, or the
        // 20-second deadline, end the loop. Only dialog texts are compared; with no dialog the
        // snapshot is always empty, so it returns after ten rounds.
        var last = ""
        var stable = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (stable < 10 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
            val now = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).joinToString { texts(it.window!!.decorView) }
            if (now == last) stable++ else stable = 0
            last = now
        }
    }

    /**
     * With no resumed activity only the step header is printed.
     */
    private fun show(step: String) {
        println("---- $step")
        val activity = current ?: return
        windows(activity).forEachIndexed { i, window ->
            println(if (i == 0) "== ${activity.javaClass.simpleName}" else "== window ${i + 1} (dialog)")
            print(texts(window))
        }
    }

    /**
     * The `when` branches go from most to least specific: `CompoundButton` is a `Button`, and
     * `Button` is a `TextView`. A checked switch prints "[x] label" and a button "<label>". Blank
     * text views and indeterminate progress bars print nothing.
     */
    private fun texts(view: View): String = buildString {
        if (!view.isShown) return@buildString
        when (view) {
            is CompoundButton -> appendLine("[${if (view.isChecked) "x" else " "}] ${view.text}")
            is Button -> appendLine("<${view.text}>")
            is TextView -> if (view.text.isNotBlank()) appendLine(view.text)
            is ProgressBar -> if (!view.isIndeterminate) appendLine("progress ${view.progress}/${view.max}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) append(texts(view.getChildAt(i)))
    }

    /**
     * The activity is drawn first; each showing dialog then gets a translucent black layer over
     * the whole bitmap and is drawn on top of it. Each dialog is centred horizontally and placed
     * at the bottom if its gravity says bottom, otherwise centred vertically. A 600 px dialog on a
     * 720 px wide decor starts at x = (720 - 600) / 2 = 60.
     */
    private fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { dialog ->
            val view = dialog.window!!.decorView
            // Each dialog's layer is drawn over everything before it, so with two dialogs the
            // first one is darkened as well.
            canvas.drawColor(0x99000000.toInt())
            val bottom = dialog.window!!.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, if (bottom) (bitmap.height - view.height).toFloat() else (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file (${bitmap.width}x${bitmap.height})")
    }
}

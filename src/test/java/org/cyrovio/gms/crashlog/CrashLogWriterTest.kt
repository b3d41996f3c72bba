/*
 * Drives `CrashLogWriter.install` end to end. A recording default handler is installed first, so
 * it becomes the handler the writer forwards to, and the writer's static flags are reset by
 * reflection. Two crashes are then sent through the installed handler. The test checks that both
 * are forwarded in order, and that only the first produced a MediaStore insert. It also checks the
 * file's name, folder and contents, and the toast that names the file.
 */
package org.cyrovio.gms.crashlog

import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class CrashLogWriterTest {
    @Test
    fun firstCrashWritesTheLogAndForwardsEveryCrash() {
        val app = RuntimeEnvironment.getApplication()
        val forwarded = ArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // This must be set before `install`, which takes the current default handler as the one to
        // forward to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> forwarded += e }
        // Cleared so `install` and the first-crash path run whatever earlier code in the same JVM
        // left in these static fields.
        ReflectionHelpers.setStaticField(CrashLogWriter::class.java, "handlerInstalled", false)
        ReflectionHelpers.setStaticField(CrashLogWriter::class.java, "handlingCrash", false)
        val resolver = shadowOf(app.contentResolver)
        val file = ByteArrayOutputStream()
        // Robolectric's resolver gives the first insert the id 1.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "1"), file)
        try {
            CrashLogWriter.install(app)
            val handler = Thread.getDefaultUncaughtExceptionHandler()!!
            val first = IllegalStateException("boom")
            handler.uncaughtException(Thread.currentThread(), first)
            // The second crash must still be forwarded, but `single()` below proves it did not
            // write a second log.
            handler.uncaughtException(Thread.currentThread(), RuntimeException("second"))

            assertEquals(2, forwarded.size)
            assertSame(first, forwarded[0])
            val values = resolver.insertStatements.single().contentValues
            val name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            // The name must be crash_<package>_ followed by date and time with dashes and an
            // underscore, ending in ".txt".
            assertTrue(name, name.matches(Regex("crash_com\\.google\\.android\\.gms_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.txt")))
            assertTrue(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("Documents/"))
            val log = file.toString("UTF-8")
            assertTrue(log, log.contains("App: com.google.android.gms 7.4.0 (70400") && log.contains("Manager: Not installed") && log.contains("Process: com.google.android.gms") &&
                log.contains("java.lang.IllegalStateException: boom"))
            assertEquals("Crash log saved to Documents: $name", ShadowToast.getTextOfLatestToast())
        } finally {
            // Restored so later tests in the JVM do not keep the recording handler.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}

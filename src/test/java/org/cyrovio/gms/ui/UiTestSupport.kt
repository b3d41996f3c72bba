package org.cyrovio.gms.ui

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Runs the main looper (and its clock) until [condition] holds, while background threads work. */
internal fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}

internal fun View.find(text: String): View? {
    if (!isShown) return null
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
    return null
}

/** Clicks the view showing [text], as a tap would: on it or on its nearest clickable parent. */
internal fun View.click(text: String) {
    generateSequence(find(text) ?: error("No view shows \"$text\"")) { it.parent as? View }.first { it.isClickable }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

internal fun dialogShows(text: String) = topDialog()?.window?.decorView?.find(text) != null

/** A folder for ReleaseFeedServer: each tag gets copies of the built package under the given names. */
internal fun releaseFolder(dir: File, releases: Map<String, List<String>>, prerelease: Set<String> = emptySet()): File {
    releases.forEach { (tag, names) ->
        val folder = File(dir, tag).apply { mkdirs() }
        names.forEach { File("target/resources.ap_").copyTo(File(folder, it)) }
        if (tag in prerelease) File(folder, "prerelease").createNewFile()
    }
    return dir
}

/**
 * Robolectric cannot read APK signatures: this reports each named package, once downloaded, as this app signed
 * with [signer], and gives the installed app the signature [installed].
 */
internal fun signPackages(context: Context, names: List<String>, signer: String, installed: String = "0a0b") {
    val pm = shadowOf(context.packageManager)
    pm.getInternalMutablePackageInfo(context.packageName).signatures = arrayOf(Signature(installed))
    names.forEach {
        pm.setPackageArchiveInfo(File(context.cacheDir, "updates/$it").path, PackageInfo().apply {
            packageName = context.packageName
            signatures = arrayOf(Signature(signer))
        })
    }
}

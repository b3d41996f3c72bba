package org.cyrovio.gms.ui.updater

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Switch
import androidx.annotation.StringRes
import androidx.core.content.edit
import com.google.android.gms.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cyrovio.tools.ui.BuildConfig
import org.json.JSONArray
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Updates from the project's release feed: GET <base>/releases gives a JSON list of releases (tag_name, prerelease,
 * draft, body, assets with name, size and browser_download_url). Each release carries one package per build variant:
 * "<name>.apk" for the regular build, "<name>-hidden.apk" for the build without launcher icon and
 * "<name>-armv7.apk" for devices that run only 32-bit apps. The base is the system property [FEED_PROPERTY].
 */
object AppUpdater {
    private const val TAG = "AppUpdater"
    const val FEED_PROPERTY = "updater.feed.base"
    private const val DEFAULT_FEED = "https://api.github.com/repos/ExampleOrg/app-repo"
    private const val TIMEOUT_MS = 15_000
    private const val PREFS = "updater"
    private const val KEY_INCLUDE_PRERELEASE = "include_prerelease"
    private const val KEY_LAST_SEEN = "last_seen_latest_"
    private const val NO_ICON_VARIANT = "hidden"
    private const val ARMV7_VARIANT = "armv7"
    private val NAMED_VARIANTS = listOf(NO_ICON_VARIANT, ARMV7_VARIANT)
    private const val INSTALLED_VERSION = BuildConfig.APP_VERSION_NAME

    class Asset(val name: String, val size: Long, val url: String)

    /** The newest release for a variant: [asset] is that variant's package, [assets] all packages of the release. */
    class Update(val version: String, val prerelease: Boolean, val notes: String, val asset: Asset, val assets: List<Asset>)

    fun includePrerelease(context: Context): Boolean = prefs(context).getBoolean(KEY_INCLUDE_PRERELEASE, false)

    fun lastSeenLatest(context: Context): String? =
        prefs(context).getString(KEY_LAST_SEEN + channel(includePrerelease(context)), null)

    /** Remembers the latest version of the channel; a failed fetch (null) keeps what was seen before. */
    fun rememberLatest(context: Context, update: Update?, includePrerelease: Boolean) {
        if (update != null) prefs(context).edit { putString(KEY_LAST_SEEN + channel(includePrerelease), update.version) }
    }

    fun isNewerThanInstalled(version: String): Boolean = compareVersions(version, INSTALLED_VERSION) > 0

    /** A pre-release build keeps getting pre-releases unless the user has chosen otherwise. */
    fun persistDevChannelIfNeeded(context: Context) {
        val prefs = prefs(context)
        if (isPrerelease(INSTALLED_VERSION) && !prefs.contains(KEY_INCLUDE_PRERELEASE)) {
            prefs.edit { putBoolean(KEY_INCLUDE_PRERELEASE, true) }
        }
    }

    /** Blocking: the newest release that has a package of the variant, or null when there is none or the feed fails. */
    fun fetchLatestUpdate(hiddenLauncher: Boolean, includePrerelease: Boolean): Update? = try {
        val base = System.getProperty(FEED_PROPERTY) ?: DEFAULT_FEED
        val connection = URL("$base/releases").openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.setRequestProperty("Accept", "application/vnd.github+json")
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) null
            else latest(JSONArray(connection.inputStream.bufferedReader().readText()), if (hiddenLauncher) NO_ICON_VARIANT else null, includePrerelease)
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Log.w(TAG, "Release feed failed", e)
        null
    }

    private fun latest(releases: JSONArray, variant: String?, includePrerelease: Boolean): Update? {
        var best: Update? = null
        for (i in 0 until releases.length()) {
            val release = releases.getJSONObject(i)
            val prerelease = release.optBoolean("prerelease")
            if (release.optBoolean("draft") || (prerelease && !includePrerelease)) continue
            val list = release.optJSONArray("assets") ?: continue
            val assets = (0 until list.length()).map { list.getJSONObject(it) }
                .map { Asset(it.getString("name"), it.optLong("size"), it.getString("browser_download_url")) }
            val asset = assets.firstOrNull { isVariant(it.name, variant) } ?: continue
            val version = release.getString("tag_name").removePrefix("v")
            if (best == null || compareVersions(version, best.version) > 0) {
                best = Update(version, prerelease, release.optString("body"), asset, assets)
            }
        }
        return best
    }

    private fun isVariant(name: String, variant: String?) = name.endsWith(".apk") &&
        if (variant != null) name.endsWith("-$variant.apk") else NAMED_VARIANTS.none { name.endsWith("-$it.apk") }

    /** Checks now and tells the user: update available (or the armv7 build for a 32-bit device), up to date, or failed. */
    fun checkManually(activity: Activity) {
        val hidden = activity.resources.getBoolean(R.bool.hide_launcher_icon_available)
        val pre = includePrerelease(activity)
        inBackground(activity, { fetchLatestUpdate(hidden, pre).also { rememberLatest(activity, it, pre) } }) { update ->
            val armv7 = update?.assets?.firstOrNull { isVariant(it.name, ARMV7_VARIANT) }
                ?.takeIf { Build.SUPPORTED_64_BIT_ABIS.isEmpty() }
            when {
                update == null -> showFailure(activity, R.string.update_check_failed)
                !isNewerThanInstalled(update.version) -> withPrereleaseSwitch(activity, MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.update_up_to_date_title)
                    .setMessage(activity.getString(R.string.update_up_to_date_message, INSTALLED_VERSION))
                    .setPositiveButton(android.R.string.ok, null))
                armv7 != null -> MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.abi_mismatch_title)
                    .setMessage(R.string.abi_mismatch_message)
                    .setPositiveButton(R.string.abi_mismatch_download_armv7) { _, _ -> downloadNamedVariant(activity, update, armv7) }
                    .setNegativeButton(R.string.update_later, null)
                    .show()
                else -> withPrereleaseSwitch(activity, MaterialAlertDialogBuilder(activity)
                    .setTitle(if (update.prerelease) R.string.update_available_prerelease_title else R.string.update_available_title)
                    .setMessage(activity.getString(R.string.update_available_message, INSTALLED_VERSION, update.version) +
                        if (update.notes.isBlank()) "" else "\n\n" + activity.getString(R.string.update_whats_new) + "\n" + update.notes)
                    .setPositiveButton(R.string.update_now) { _, _ -> runUpdateFlow(activity, update) }
                    .setNegativeButton(R.string.update_later, null))
            }
        }
    }

    /** Installs the build without launcher icon, for builds that cannot hide their icon themselves. */
    fun downloadAndInstallNoIconVariant(activity: Activity) {
        val pre = includePrerelease(activity)
        inBackground(activity, { fetchLatestUpdate(true, pre) }) { update ->
            if (update == null) showFailure(activity, R.string.update_check_failed) else downloadNoIconVariant(activity, update)
        }
    }

    internal fun runUpdateFlow(activity: Activity, update: Update) =
        download(activity, R.string.update_downloading_title, update.version, update.asset, ::AppUpdaterRunUpdateFlowProgress)

    internal fun downloadNoIconVariant(activity: Activity, update: Update) =
        download(activity, R.string.hide_launcher_icon_updating_title, update.version, update.asset, ::AppUpdaterDownloadNoIconVariantProgress)

    internal fun downloadNamedVariant(activity: Activity, update: Update, asset: Asset) =
        download(activity, R.string.abi_mismatch_downloading_title, update.version, asset, ::AppUpdaterDownloadNamedVariantProgress)

    private fun download(
        activity: Activity,
        @StringRes title: Int,
        version: String,
        asset: Asset,
        progress: (DownloadProgressDialog) -> (Long, Long) -> Unit,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.update_permission_required_title)
                .setMessage(R.string.update_permission_required_message)
                .setPositiveButton(R.string.update_open_settings) { _, _ ->
                    activity.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName)))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            return
        }
        val cancelled = AtomicBoolean()
        val dialog = DownloadProgressDialog(activity, title, version, asset.size) { cancelled.set(true) }
        val onProgress = progress(dialog)
        dialog.show()
        inBackground(activity, { downloadFile(activity, asset, onProgress, cancelled) }) { file ->
            dialog.dismiss()
            when {
                cancelled.get() -> file?.delete()
                file == null -> showFailure(activity, R.string.update_download_failed)
                else -> install(activity, file)
            }
        }
    }

    private fun downloadFile(context: Context, asset: Asset, onProgress: (Long, Long) -> Unit, cancelled: AtomicBoolean): File? {
        val file = File(File(context.cacheDir, "updates").apply { mkdirs() }, asset.name)
        fun fetch(): Boolean {
            val connection = URL(asset.url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return false
                val total = connection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
                var done = 0L
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (!cancelled.get()) {
                            val n = input.read(buffer)
                            if (n < 0) return true
                            output.write(buffer, 0, n)
                            done += n
                            onProgress(done, total)
                        }
                    }
                }
                return false
            } finally {
                connection.disconnect()
            }
        }
        val ok = try {
            fetch()
        } catch (e: IOException) {
            Log.w(TAG, "Download failed: ${asset.url}", e)
            false
        }
        if (!ok) file.delete()
        return if (ok) file else null
    }

    /** Hands the package to the system installer if it is this app, signed by the installed app's signer. */
    @Suppress("DEPRECATION")
    private fun install(activity: Activity, apk: File) {
        val pm = activity.packageManager
        val archive = pm.getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNATURES)
        val installed = pm.getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES)
        if (archive == null) return showFailure(activity, R.string.update_download_failed).also { apk.delete() }
        val signer = signers(archive)
        if (archive.packageName != activity.packageName || signer.isEmpty() || signer != signers(installed)) {
            return showFailure(activity, R.string.update_signature_mismatch).also { apk.delete() }
        }
        try {
            val installer = pm.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            params.setAppPackageName(activity.packageName)
            val sessionId = installer.createSession(params)
            installer.openSession(sessionId).use { session ->
                session.openWrite(apk.name, 0, apk.length()).use { out ->
                    apk.inputStream().use { it.copyTo(out) }
                    session.fsync(out)
                }
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                val result = Intent(activity, UpdateInstallReceiver::class.java)
                session.commit(PendingIntent.getBroadcast(activity, sessionId, result, flags).intentSender)
            }
        } catch (e: IOException) {
            Log.w(TAG, "Install failed", e)
            showFailure(activity, R.string.update_download_failed)
        } finally {
            apk.delete()
        }
    }

    private fun signers(info: PackageInfo) = info.signatures.orEmpty().map { it.toCharsString() }.toSet()

    private fun showFailure(activity: Activity, @StringRes message: Int) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.update_failed_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Shows the dialog with the "include pre-releases" switch; switching stores the choice and checks again. */
    private fun withPrereleaseSwitch(activity: Activity, builder: AlertDialog.Builder) {
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val switch = Switch(activity).apply {
            setText(R.string.update_include_prerelease)
            isChecked = includePrerelease(activity)
            setPadding(padding, padding / 2, padding, 0)
        }
        val dialog = builder.setView(switch).show()
        switch.setOnCheckedChangeListener { _, checked ->
            prefs(activity).edit { putBoolean(KEY_INCLUDE_PRERELEASE, checked) }
            dialog.dismiss()
            checkManually(activity)
        }
    }

    private fun <T> inBackground(activity: Activity, work: () -> T, onResult: (T) -> Unit) {
        Thread {
            val result = work()
            activity.runOnUiThread { if (!activity.isFinishing && !activity.isDestroyed) onResult(result) }
        }.start()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun channel(includePrerelease: Boolean) = if (includePrerelease) "prerelease" else "stable"

    private fun isPrerelease(version: String) = parse(version).second.isNotEmpty()

    /**
     * Orders versions like "v7.5.0" and "7.5.0-beta.2": numbers part by part (missing parts are 0), then a release
     * above its pre-releases, whose dot-separated parts compare as numbers when both are numeric, else as text.
     */
    internal fun compareVersions(a: String, b: String): Int {
        val (coreA, preA) = parse(a)
        val (coreB, preB) = parse(b)
        for (i in 0 until maxOf(coreA.size, coreB.size)) {
            val c = coreA.getOrElse(i) { 0 }.compareTo(coreB.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        if (preA.isEmpty() || preB.isEmpty()) return preB.size.coerceAtMost(1) - preA.size.coerceAtMost(1)
        for (i in 0 until minOf(preA.size, preB.size)) {
            val x = preA[i].toLongOrNull()
            val y = preB[i].toLongOrNull()
            val c = when {
                x != null && y != null -> x.compareTo(y)
                x != null -> -1
                y != null -> 1
                else -> preA[i].compareTo(preB[i])
            }
            if (c != 0) return c
        }
        return preA.size.compareTo(preB.size)
    }

    private fun parse(version: String): Pair<List<Long>, List<String>> {
        val v = version.trim().removePrefix("v").substringBefore('+')
        val core = v.substringBefore('-').split('.').map { it.toLongOrNull() ?: 0L }
        return core to if ('-' in v) v.substringAfter('-').split('.') else emptyList()
    }
}

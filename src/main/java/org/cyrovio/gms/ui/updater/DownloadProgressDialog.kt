package org.cyrovio.gms.ui.updater

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.gms.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.text.NumberFormat

/**
 * The update download progress sheet: shows the downloaded amount (and a percentage
 * when the total is known), a smoothed transfer speed, an ETA when the total is known,
 * and a Cancel button. Call [onProgress] each time the downloader reports progress.
 */
@SuppressLint("InflateParams")
class DownloadProgressDialog(
    private val activity: Activity,
    @StringRes titleRes: Int,
    versionLabel: String?,
    private val expectedSize: Long,
    onCancel: () -> Unit,
) {
    private val view = activity.layoutInflater.inflate(R.layout.dialog_update_progress, null)
    private val bar = view.findViewById<LinearProgressIndicator>(R.id.update_progress_bar)
    private val sizeText = view.findViewById<TextView>(R.id.update_progress_size)
    private val percentText = view.findViewById<TextView>(R.id.update_progress_percent)
    private val speedText = view.findViewById<TextView>(R.id.update_progress_speed)
    private val handler = Handler(Looper.getMainLooper())
    private val percentFormat = NumberFormat.getPercentInstance()
    private val dialog: BottomSheetDialog = BottomSheetDialog(activity)

    // Speed estimation state (downloader callbacks only).
    private var sampleBytes = 0L
    private var sampleTime = 0L
    private var smoothedRate = -1.0 // bytes per second

    // Throttles UI updates to ~5/s; 100% is always drawn once the known total is reached.
    private var lastUiUpdate = 0L

    init {
        view.findViewById<TextView>(R.id.update_progress_title).setText(titleRes)
        if (!versionLabel.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.update_progress_version).apply {
                text = versionLabel
                visibility = View.VISIBLE
            }
        }
        view.findViewById<View>(R.id.update_progress_cancel).setOnClickListener {
            onCancel()
            dismiss()
        }
        dialog.setContentView(view)
        // Back, outside taps and dragging cannot close the sheet, so the Cancel button is the only
        // way out, and it always runs onCancel before dismissing.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.isDraggable = false
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // Drops renders that are still queued so none run after dismissal. Render also returns
        // early once the dialog is no longer showing.
        handler.removeCallbacksAndMessages(null)
        if (dialog.isShowing && !activity.isFinishing) dialog.dismiss()
    }

    fun onProgress(downloaded: Long, reportedTotal: Long) {
        val now = SystemClock.elapsedRealtime()
        // Running rate from a periodically-sampled window, spreading bursts of progress
        // across the interval; the result is also smoothed to keep it steady.
        when {
            // The first call only records a baseline. The speed stays hidden (rate -1) until at
            // least RATE_SAMPLE_MS later.
            sampleTime == 0L -> { sampleTime = now; sampleBytes = downloaded }
            now - sampleTime >= RATE_SAMPLE_MS -> {
                // Example: 600,000 bytes over 500 ms gives 1,200,000 B/s.
                val rate = (downloaded - sampleBytes) * 1000.0 / (now - sampleTime)
                // The first rate is used as is. Later rates are blended 70/30: old 1,000,000 and
                // new 2,000,000 give 1,300,000 B/s.
                smoothedRate = if (smoothedRate < 0) rate else 0.7 * smoothedRate + 0.3 * rate
                sampleTime = now
                sampleBytes = downloaded
            }
        }
        // Total denominator: the server's reported total, else the expected size; 0/unknown
        // until one is known.
        val total = if (reportedTotal > 0) reportedTotal else expectedSize
        // Throttle to ~5/s normally, but always draw once the total is known and reached, so
        // 100% is shown.
        val complete = total in 1..downloaded
        // A completing update skips the throttle, so the final 100% frame is never dropped.
        if (!complete && now - lastUiUpdate < UI_UPDATE_MS) return
        lastUiUpdate = now
        // Copied so the posted render uses the rate as of this call, not a value changed by a
        // later callback.
        val rate = smoothedRate
        handler.post { render(downloaded, total, rate) }
    }

    private fun render(downloaded: Long, total: Long, rate: Double) {
        if (!dialog.isShowing) return
        val dl = Formatter.formatShortFileSize(activity, downloaded)
        if (total > 0) {
            // Clamped so that a download exceeding its total never shows more than 100%.
            val percent = (downloaded.toDouble() / total).coerceIn(0.0, 1.0)
            // Scaled to the bar's range: 0.42 with a max of 1000 gives 420.
            bar.setProgressCompat((percent * bar.max).toInt(), true)
            sizeText.text = activity.getString(
                R.string.update_download_progress, dl,
                Formatter.formatShortFileSize(activity, total)
            )
            percentText.text = percentFormat.format(percent)
            percentText.visibility = View.VISIBLE
        } else {
            sizeText.text = dl
            percentText.visibility = View.GONE
        }
        val speed = if (rate > 0) Formatter.formatShortFileSize(activity, rate.toLong()) else null
        speedText.text = when {
            speed == null -> ""
            // The ETA is shown only while bytes remain. Rate is positive here because speed is
            // non-null, so the division is safe. Example: 3,000,000 bytes left at 1,000,000 B/s is
            // 3 s.
            total > downloaded -> {
                val secondsLeft = ((total - downloaded) / rate).toLong()
                activity.getString(R.string.update_download_speed_eta, speed, timeLeft(secondsLeft))
            }
            else -> activity.getString(R.string.update_download_speed, speed)
        }
        speedText.visibility = if (speed == null) View.GONE else View.VISIBLE
    }

    private fun timeLeft(seconds: Long): String {
        val res = activity.resources
        return if (seconds < 60) {
            // Under one second still reads "1 second", never 0.
            val s = seconds.coerceAtLeast(1).toInt()
            res.getQuantityString(R.plurals.update_download_seconds_left, s, s)
        } else {
            // Rounds up: 61 s shows as 2 minutes.
            val minutes = ((seconds + 59) / 60).toInt()
            res.getQuantityString(R.plurals.update_download_minutes_left, minutes, minutes)
        }
    }

    private companion object {
        const val UI_UPDATE_MS = 200L
        const val RATE_SAMPLE_MS = 500L
    }
}

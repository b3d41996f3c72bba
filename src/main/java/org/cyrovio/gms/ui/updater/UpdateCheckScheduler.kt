/*
 * Runs a daily background job that asks AppUpdater for the latest release and posts a notification
 * about it. schedule registers UpdateCheckJobService under JOB_ID, and that service calls check
 * off the main thread. check records each release it fetches. It calls notify only when the
 * version is newer than the installed one and differs from the version recorded before. Tapping
 * the notification opens SettingsActivity.
 */
package org.cyrovio.gms.ui.updater

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.R
import org.cyrovio.gms.ui.SettingsActivity
import java.util.concurrent.TimeUnit

/** The periodic background update check, which notifies once for each newer release it finds. */
object UpdateCheckScheduler {
    /**
     * Job ids and notification ids are separate namespaces, so sharing 1001 causes no clash.
     * Because NOTIFICATION_ID is fixed, a notification for a later release replaces one that is
     * still showing.
     */
    private const val JOB_ID = 1001
    private const val CHANNEL_ID = "updates"
    private const val NOTIFICATION_ID = 1001
    /**
     * One day, or 86,400,000 ms, used as the period passed to setPeriodic.
     */
    private val INTERVAL_MS = TimeUnit.DAYS.toMillis(1)

    /** Schedules the daily check, unless it is scheduled already. */
    fun schedule(context: Context) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Scheduling again under the same id would replace the pending job and restart its period,
        // so repeated calls leave the existing job and its timing alone.
        if (scheduler.allPendingJobs.any { it.id == JOB_ID }) return
        scheduler.schedule(
            JobInfo.Builder(JOB_ID, ComponentName(context, UpdateCheckJobService::class.java))
                .setPeriodic(INTERVAL_MS)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
        )
    }

    /** One check, run by UpdateCheckJobService (blocking). */
    fun check(context: Context) {
        val pre = AppUpdater.includePrerelease(context)
        // This is read before rememberLatest runs, so the comparison below uses the value stored
        // before this check, whatever that call records.
        val previous = AppUpdater.lastSeenLatest(context)
        // A null result ends the check, with nothing recorded and no notification.
        val update = AppUpdater.fetchLatestUpdate(context.resources.getBoolean(R.bool.hide_launcher_icon_available), pre) ?: return
        AppUpdater.rememberLatest(context, update, pre)
        // Both conditions must hold. If previous is "2.1" and the fetch returns "2.1" again, no
        // second notification is posted, even though that version is still newer than the
        // installed one.
        if (AppUpdater.isNewerThanInstalled(update.version) && update.version != previous) notify(context, update.version)
    }

    /**
     * The one-argument Notification.Builder used below API 26 is deprecated.
     */
    @Suppress("DEPRECATION")
    private fun notify(context: Context, version: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26. Creating a channel that already exists keeps the user's
        // settings for it, so it is safe to do before every notification.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.update_notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
            Notification.Builder(context, CHANNEL_ID)
        } else {
            Notification.Builder(context)
        }
        // FLAG_IMMUTABLE exists from API 23, so older versions get no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val open = PendingIntent.getActivity(context, 0, Intent(context, SettingsActivity::class.java), flags)
        manager.notify(
            NOTIFICATION_ID,
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getString(R.string.update_notification_title))
                .setContentText(context.getString(R.string.update_notification_text, version))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build()
        )
    }
}

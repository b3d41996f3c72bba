package org.cyrovio.gms.ui.updater

import android.app.job.JobParameters
import android.app.job.JobService

/** Runs the scheduled update check off the main thread. */
class UpdateCheckJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        Thread {
            UpdateCheckScheduler.check(this)
            jobFinished(params, false)
        }.start()
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = true
}

package org.cyrovio.gms.ui

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.google.android.gms.R

/** Puts the pure-black overlay on each activity while "pref_pure_black" is on and the UI is in night mode. */
object PureBlack {
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Before the activity's own onCreate, so the window is made with the overlay (API 29+).
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = apply(activity)

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) apply(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun apply(activity: Activity) {
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (night && PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_pure_black", false)) {
            activity.theme.applyStyle(R.style.ThemeOverlay_PureBlack, true)
        }
    }
}

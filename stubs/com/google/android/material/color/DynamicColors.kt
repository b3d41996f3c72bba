// Stand-in for Material's DynamicColors: on API 31+ puts the device's (wallpaper-derived) accent overlay on every activity.
package com.google.android.material.color

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

object DynamicColors {
    @JvmStatic
    fun applyToActivitiesIfAvailable(application: Application) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                // This puts on the platform's DeviceDefault accent overlay, whereas Material puts
                // on its own dynamic-colour overlay, taken from the theme's
                // dynamicColorThemeOverlay.
                activity.theme.applyStyle(android.R.style.ThemeOverlay_DeviceDefault_Accent_DayNight, true)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}

package org.cyrovio.gms.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.R
import org.cyrovio.tools.ui.WindowInsetsHelper

/** The settings screen: the pages of nav_settings (AppSettingsFragment first) under the app bar, with their scroll kept. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowInsetsHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        val scrollView = findViewById<NestedScrollView>(R.id.nested_scroll_view)
        WindowInsetsHelper.applySettingsInsets(scrollView, scrollView, null)
        val navHost = supportFragmentManager.findFragmentById(R.id.navhost) as? NavHostFragment
            ?: NavHostFragment.create(R.xml.nav_settings).also {
                supportFragmentManager.beginTransaction().replace(R.id.navhost, it).commitNow()
            }
        navHost.navController.addOnDestinationChangedListener(PageScrollKeeper(scrollView, findViewById(R.id.app_bar), navHost))
    }
}

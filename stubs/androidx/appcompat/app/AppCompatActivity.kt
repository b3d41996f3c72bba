// Stand-in for androidx.appcompat AppCompatActivity: a FragmentActivity that takes the per-app language of AppCompatDelegate.
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        AppCompatDelegate.activities += this
        // From API 33 the system applies the app's languages itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) AppCompatDelegate.getApplicationLocales()[0]?.let { locale ->
            applyOverrideConfiguration(Configuration().apply { setLocale(locale) })
        }
    }

    override fun onDestroy() {
        AppCompatDelegate.activities -= this
        super.onDestroy()
    }
}

// Stand-in for androidx.appcompat AppCompatDelegate: the per-app language list (LocaleManager on API 33+, else applied to each activity).
package androidx.appcompat.app

import android.app.Activity
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import java.util.Collections
import java.util.WeakHashMap

abstract class AppCompatDelegate {
    companion object {
        private var storedLocales = LocaleListCompat.getEmptyLocaleList()
        internal val activities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

        @JvmStatic
        fun setApplicationLocales(locales: LocaleListCompat) {
            val manager = localeManager()
            if (manager != null) {
                // The system keeps the list and recreates the activities with it.
                manager.applicationLocales = LocaleList.forLanguageTags(locales.toLanguageTags())
            } else {
                // Without a LocaleManager the list lives only in memory, and every tracked
                // activity is recreated even when the list is unchanged, a case that AppCompat
                // skips.
                storedLocales = locales
                activities.toList().forEach { it.recreate() }
            }
        }

        @JvmStatic
        fun getApplicationLocales(): LocaleListCompat =
            localeManager()?.let { LocaleListCompat.forLanguageTags(it.applicationLocales.toLanguageTags()) } ?: storedLocales

        private fun localeManager(): LocaleManager? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activities.firstOrNull()?.getSystemService(LocaleManager::class.java) else null
    }
}

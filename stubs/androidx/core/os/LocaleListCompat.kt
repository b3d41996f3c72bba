// Stand-in for androidx.core LocaleListCompat: an ordered list of locales.
package androidx.core.os

import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleListCompat private constructor(private val locales: List<Locale>) {
    operator fun get(index: Int): Locale? = locales.getOrNull(index)

    fun toLanguageTags(): String = locales.joinToString(",") { it.toLanguageTag() }

    companion object {
        @JvmStatic
        fun getEmptyLocaleList() = LocaleListCompat(emptyList())

        /**
         * Here blank entries are dropped and each tag is trimmed, whereas AndroidX parses every
         * comma-split piece as it stands.
         */
        @JvmStatic
        fun forLanguageTags(list: String?) =
            LocaleListCompat(list.orEmpty().split(',').filter { it.isNotBlank() }.map { Locale.forLanguageTag(it.trim()) })

        @JvmStatic
        fun getAdjustedDefault(): LocaleListCompat =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) forLanguageTags(LocaleList.getAdjustedDefault().toLanguageTags())
            else LocaleListCompat(listOf(Locale.getDefault()))
    }
}

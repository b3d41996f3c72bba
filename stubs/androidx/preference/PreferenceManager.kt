// Stand-in for androidx.preference PreferenceManager: the default SharedPreferences, and the inflater of preference XML.
package androidx.preference

import android.content.Context
import android.content.SharedPreferences
import org.xmlpull.v1.XmlPullParser

/**
 * Inflates each tag by reflection on its class name. Unlike the library, it reads only key, title,
 * summary, defaultValue and persistent from the android namespace. Attributes such as a
 * ListPreference's entries are never read from XML, and defaultValue is kept as the raw attribute
 * string.
 */
class PreferenceManager internal constructor(private val context: Context, private val dialogs: (Preference) -> Unit) {
    val sharedPreferences: SharedPreferences = getDefaultSharedPreferences(context)

    internal fun showDialog(preference: Preference) = dialogs(preference)

    /** Builds the preferences of an XML resource; tags name classes of androidx.preference or full class names. */
    internal fun inflate(resId: Int): PreferenceScreen {
        val parser = context.resources.getXml(resId)
        val open = ArrayList<Preference>()
        var root: PreferenceScreen? = null
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> {
                    val name = parser.name.let { if ('.' in it) it else "androidx.preference.$it" }
                    val preference = Class.forName(name).getConstructor(Context::class.java).newInstance(context) as Preference
                    preference.key = parser.getAttributeValue(ANDROID, "key")
                    preference.title = text(parser, "title")
                    preference.summary = text(parser, "summary")
                    preference.defaultValue = parser.getAttributeValue(ANDROID, "defaultValue")
                    preference.isPersistent = parser.getAttributeBooleanValue(ANDROID, "persistent", true)
                    preference.preferenceManager = this
                    preference.onAttached()
                    (open.lastOrNull() as? PreferenceGroup)?.addPreference(preference)
                    if (root == null) root = preference as PreferenceScreen
                    open += preference
                }
                XmlPullParser.END_TAG -> open.removeAt(open.size - 1)
                XmlPullParser.END_DOCUMENT -> return root ?: throw IllegalArgumentException("Empty preference XML")
            }
        }
    }

    private fun text(parser: android.content.res.XmlResourceParser, name: String): CharSequence? {
        val id = parser.getAttributeResourceValue(ANDROID, name, 0)
        return if (id != 0) context.getText(id) else parser.getAttributeValue(ANDROID, name)
    }

    companion object {
        private const val ANDROID = "http://schemas.android.com/apk/res/android"

        @JvmStatic
        fun getDefaultSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}

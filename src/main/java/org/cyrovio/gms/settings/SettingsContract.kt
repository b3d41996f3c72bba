package org.cyrovio.gms.settings

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/** The app's settings, kept by [SettingsProvider]: one row per table, one column per setting. */
object SettingsContract {
    /** Reads the row of the table at [uri] with [f], the cursor on that row. */
    fun <T> getSettings(context: Context, uri: Uri, projection: Array<out String>?, f: (Cursor) -> T): T =
        context.contentResolver.query(uri, projection, null, null, null)!!.use { c ->
            c.moveToFirst()
            f(c)
        }

    fun setSettings(context: Context, uri: Uri, v: ContentValues.() -> Unit) {
        context.contentResolver.update(uri, ContentValues().apply(v), null, null)
    }

    object WorkProfile {
        fun getContentUri(context: Context): Uri = Uri.parse("content://${context.packageName}.settings/workprofile")
    }
}

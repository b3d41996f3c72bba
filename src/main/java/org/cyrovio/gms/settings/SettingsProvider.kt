package org.cyrovio.gms.settings

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Keeps the tables of [SettingsContract], each in its own preferences file, and stores every value as an int
 * (a Boolean as 1 or 0), so that readers take it with getInt. A setting never written reads as 0.
 */
class SettingsProvider : ContentProvider() {
    private fun table(uri: Uri) = context!!.getSharedPreferences("settings_${uri.lastPathSegment}", Context.MODE_PRIVATE)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val values = table(uri).all
        val columns = projection ?: values.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val editor = table(uri).edit()
        values?.valueSet()?.forEach { (key, value) -> editor.putInt(key, if (value is Boolean) (if (value) 1 else 0) else (value as Number).toInt()) }
        editor.apply()
        return 1
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}

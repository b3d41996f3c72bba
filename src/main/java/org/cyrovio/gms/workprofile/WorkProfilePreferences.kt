/*
 * Exposes one work-profile boolean as a property. Its getter and setter each go through
 * SettingsContract on the work-profile content URI, so each read or write reaches that settings
 * provider.
 */
package org.cyrovio.gms.workprofile

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import org.cyrovio.gms.settings.SettingsContract
import org.cyrovio.gms.settings.SettingsContract.WorkProfile

class WorkProfilePreferences(private val context: Context) {
    private fun <T> getSettings(projection: Array<String>?, f: (Cursor) -> T): T =
        SettingsContract.getSettings(context, WorkProfile.getContentUri(context), projection, f)

    private fun setSettings(v: ContentValues.() -> Unit) =
        SettingsContract.setSettings(context, WorkProfile.getContentUri(context), v)

    /**
     * The getter reads the single projected column at index 0, and any nonzero stored integer
     * counts as true.
     */
    var allowCreateWorkAccount: Boolean
        get() = getSettings(arrayOf("workprofile_allow_create_work_account")) { c -> c.getInt(0) != 0 }
        set(value) = setSettings { put("workprofile_allow_create_work_account", value) }
}

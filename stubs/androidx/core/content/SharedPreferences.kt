// Stand-in for androidx.core-ktx SharedPreferences.edit: runs the block on an editor, then applies it.
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    editor.apply()
}

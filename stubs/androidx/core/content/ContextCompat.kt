// Stand-in for androidx.core ContextCompat: permission and colour look-ups.
package androidx.core.content

import android.content.Context
import android.os.Build
import android.os.Process

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getColor(context: Context, id: Int): Int =
        if (Build.VERSION.SDK_INT >= 23) context.getColor(id) else context.resources.getColor(id)
}

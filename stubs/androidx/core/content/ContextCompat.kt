// Stand-in for androidx.core ContextCompat: permission and colour look-ups, the main thread's executor.
package androidx.core.content

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Process
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getColor(context: Context, id: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getColor(id) else context.resources.getColor(id)

    /**
     * Before API 28 a failed post is dropped silently here, while androidx's executor throws
     * RejectedExecutionException.
     */
    @JvmStatic
    fun getMainExecutor(context: Context): Executor =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.mainExecutor else Handler(context.mainLooper).let { h -> Executor { h.post(it) } }
}

// Stand-in for Coil's CoilUtils: drops the image request a view waits for, so its result never reaches the view.
package coil.util

import android.view.View
import coil.pending

object CoilUtils {
    @JvmStatic
    fun dispose(view: View) {
        pending.remove(view)
    }
}

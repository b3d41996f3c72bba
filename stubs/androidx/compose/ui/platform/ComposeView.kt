// Stand-in for Compose's ComposeView (an AAR that this Maven build cannot use). It composes its content at once into a
// node tree, [root], that a caller reads and clicks; it draws nothing.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node

class ComposeView(context: Context) : FrameLayout(context) {
    private var composer: Composer? = null

    /** The composed tree (a member of the stand-in only). */
    val root: Node?
        get() = composer?.root

    fun setContent(content: @Composable () -> Unit) {
        val composer = composer ?: Composer(context, content).also { composer = it }
        composer.content = content
        composer.compose()
    }
}

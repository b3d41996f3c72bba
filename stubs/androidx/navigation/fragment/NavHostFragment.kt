// Stand-in for androidx.navigation NavHostFragment: hosts the pages of a navigation graph as child fragments in its own view.
package androidx.navigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

open class NavHostFragment : Fragment() {
    private var controller: NavController? = null

    val navController: NavController
        get() = controller ?: throw IllegalStateException("NavController is not available before onCreate()")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = NavController(this).also { it.setGraph(requireArguments().getInt(KEY_GRAPH_ID)) }
    }

    // The pages go into this view, which takes the host's container id.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = this@NavHostFragment.id }

    companion object {
        private const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"

        @JvmStatic
        fun create(graphResId: Int) = NavHostFragment().apply { arguments = Bundle().apply { putInt(KEY_GRAPH_ID, graphResId) } }
    }
}

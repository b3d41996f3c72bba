// Stand-in for androidx.fragment Fragment: a part of a screen with its own lifecycle, view and child fragments.
package androidx.fragment.app

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Unlike AndroidX, overriding a lifecycle method without calling super throws nothing here, and no
 * state is saved, so each callback gets a null bundle.
 */
open class Fragment {
    internal var host: FragmentActivity? = null
    internal var manager: FragmentManager? = null
    internal var state = FragmentManager.INITIALIZING
    internal var containerId = 0
    private var childManager: FragmentManager? = null

    /**
     * Setting it never throws here, whereas AndroidX throws once the fragment is added and its
     * state is saved.
     */
    var arguments: Bundle? = null
    var tag: String? = null
        internal set
    var view: View? = null
        internal set
    val id: Int get() = containerId

    val childFragmentManager: FragmentManager
        get() = childManager ?: FragmentManager(requireActivity(), this).also {
            childManager = it
            it.dispatchState(state)
        }
    internal val childManagerIfCreated: FragmentManager? get() = childManager

    val activity: FragmentActivity? get() = host
    val context: Context? get() = host
    val resources: Resources get() = requireContext().resources
    val layoutInflater: LayoutInflater get() = requireActivity().layoutInflater

    fun requireActivity(): FragmentActivity = host ?: throw IllegalStateException("Fragment $this not attached to an activity.")
    fun requireContext(): Context = requireActivity()
    fun requireArguments(): Bundle = arguments ?: throw IllegalStateException("Fragment $this does not have any arguments.")
    fun getString(resId: Int): String = resources.getString(resId)
    fun getString(resId: Int, vararg formatArgs: Any): String = resources.getString(resId, *formatArgs)

    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroyView() {}
    open fun onDestroy() {}
}

// Stand-in for androidx.fragment FragmentManager: puts fragments' views in their containers and moves the fragments through their host's lifecycle.
package androidx.fragment.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/**
 * Unlike AndroidX, a commit is never refused after the state is saved, and fragment state is
 * neither saved nor restored.
 */
open class FragmentManager internal constructor(private val activity: FragmentActivity, private val parent: Fragment?) {
    private val fragments = ArrayList<Fragment>()
    private val pending = ArrayList<() -> Unit>()
    private val callbacks = ArrayList<Pair<FragmentLifecycleCallbacks, Boolean>>()
    private val handler = Handler(Looper.getMainLooper())
    private var state = INITIALIZING

    fun beginTransaction() = FragmentTransaction(this)

    fun findFragmentById(id: Int): Fragment? = fragments.lastOrNull { it.id == id }

    fun findFragmentByTag(tag: String?): Fragment? = fragments.lastOrNull { it.tag == tag }

    fun registerFragmentLifecycleCallbacks(cb: FragmentLifecycleCallbacks, recursive: Boolean) {
        callbacks += cb to recursive
    }

    /**
     * The queue is drained in order, even when the call comes from inside a running operation,
     * whereas AndroidX throws if transactions are already being executed.
     */
    fun executePendingTransactions(): Boolean {
        val any = pending.isNotEmpty()
        while (pending.isNotEmpty()) pending.removeAt(0)()
        return any
    }

    internal fun enqueue(ops: () -> Unit) {
        pending += ops
        handler.post { executePendingTransactions() }
    }

    internal fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        fragments.filter { it.id == containerId }.forEach {
            moveToState(it, INITIALIZING)
            fragments -= it
        }
        fragment.host = activity
        fragment.manager = this
        fragment.containerId = containerId
        fragment.tag = tag
        fragments += fragment
        moveToState(fragment, state)
    }

    internal fun dispatchState(newState: Int) {
        // Going up, views are created before the fragments start; going down, they stop first.
        val steps = if (newState > state) (state + 1)..newState else (state - 1) downTo newState
        for (step in steps) {
            state = step
            executePendingTransactions()
            fragments.toList().forEach { moveToState(it, step) }
        }
    }

    private fun moveToState(f: Fragment, target: Int) {
        while (f.state < target) {
            f.state++
            when (f.state) {
                CREATED -> f.onCreate(null)
                VIEW_CREATED -> createView(f)
                STARTED -> f.onStart()
                RESUMED -> f.onResume()
            }
            f.childManagerIfCreated?.dispatchState(f.state)
        }
        while (f.state > target) {
            f.childManagerIfCreated?.dispatchState(f.state - 1)
            when (f.state) {
                RESUMED -> f.onPause()
                STARTED -> f.onStop()
                VIEW_CREATED -> {
                    f.onDestroyView()
                    f.view?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    f.view = null
                }
                CREATED -> f.onDestroy()
            }
            f.state--
        }
    }

    private fun createView(f: Fragment) {
        val container: ViewGroup? = if (f.id == 0) null else {
            (if (parent == null) activity.findViewById<ViewGroup>(f.id) else parent.view?.findViewById<ViewGroup>(f.id))
                ?: throw IllegalArgumentException("No view found for id 0x${Integer.toHexString(f.id)} for fragment $f")
        }
        val view = f.onCreateView(activity.layoutInflater, container, null) ?: return
        f.view = view
        container?.addView(view)
        f.onViewCreated(view, null)
        dispatchViewCreated(this, f, view, false)
    }

    private fun dispatchViewCreated(fm: FragmentManager, f: Fragment, v: View, onlyRecursive: Boolean) {
        callbacks.filter { !onlyRecursive || it.second }.forEach { it.first.onFragmentViewCreated(fm, f, v, null) }
        parent?.manager?.dispatchViewCreated(fm, f, v, true)
    }

    /**
     * Only onFragmentViewCreated exists here, whereas AndroidX's class has a callback for each
     * lifecycle step.
     */
    abstract class FragmentLifecycleCallbacks {
        open fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {}
    }

    internal companion object {
        const val INITIALIZING = 0
        const val CREATED = 1
        const val VIEW_CREATED = 2
        const val STARTED = 3
        const val RESUMED = 4
    }
}

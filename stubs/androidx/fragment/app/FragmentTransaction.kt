// Stand-in for androidx.fragment FragmentTransaction: fragment operations run together on commit.
package androidx.fragment.app

open class FragmentTransaction internal constructor(private val manager: FragmentManager) {
    private val ops = ArrayList<() -> Unit>()

    fun replace(containerViewId: Int, fragment: Fragment): FragmentTransaction = replace(containerViewId, fragment, null)

    fun replace(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction {
        ops += { manager.replace(containerViewId, fragment, tag) }
        return this
    }

    /** Runs the operations on the main thread's next turn. */
    fun commit() = manager.enqueue { ops.forEach { it() } }

    fun commitNow() = ops.forEach { it() }
}

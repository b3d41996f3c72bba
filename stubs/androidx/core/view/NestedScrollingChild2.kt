// Stand-in for androidx.core NestedScrollingChild2: a view whose nested scrolls can be stopped by input type.
package androidx.core.view

interface NestedScrollingChild2 {
    fun stopNestedScroll(type: Int)
}

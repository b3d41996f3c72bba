// Stand-in for androidx.recyclerview GridLayoutManager: places a RecyclerView's children in rows of spanCount columns, each child taking the spans its SpanSizeLookup gives.
package androidx.recyclerview.widget

import android.content.Context

open class GridLayoutManager(context: Context, val spanCount: Int) : LinearLayoutManager(context) {
    var spanSizeLookup: SpanSizeLookup = object : SpanSizeLookup() {
        override fun getSpanSize(position: Int) = 1
    }

    override val columns: Int get() = spanCount
    override fun spanSize(position: Int) = spanSizeLookup.getSpanSize(position)

    abstract class SpanSizeLookup {
        abstract fun getSpanSize(position: Int): Int
    }
}

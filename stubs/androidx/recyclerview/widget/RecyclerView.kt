// Stand-in for androidx.recyclerview RecyclerView: creates, binds and attaches one child per adapter item (no recycling), lets its layout manager place them, and scrolls them by dragging.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild2
import kotlin.math.abs

/**
 * Creates and binds a view for every item at once when the adapter is set or notifyDataSetChanged
 * is called. notifyItemChanged rebinds that row in place, and the list scrolls only by dragging.
 * Unlike the library, there are no other notify calls, no fling, and no item animations or
 * decorations. A replaced adapter is not told it was detached.
 */
open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs), NestedScrollingChild2 {
    private val holders = ArrayList<ViewHolder>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var pendingScroll = NO_POSITION
    private var lastY = 0f
    private var dragging = false
    internal var contentHeight = 0

    var layoutManager: LayoutManager? = null
        set(value) {
            field = value
            requestLayout()
        }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.attached = null
            field = value
            value?.attached = this
            value?.onAttachedToRecyclerView(this)
            populate()
        }

    internal fun populate() {
        removeAllViews()
        holders.clear()
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as Adapter<ViewHolder>? ?: return
        for (position in 0 until adapter.getItemCount()) {
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
            holder.bindingAdapterPosition = position
            adapter.onBindViewHolder(holder, position)
            holders += holder
            addView(holder.itemView)
        }
    }

    internal fun rebind(position: Int) {
        @Suppress("UNCHECKED_CAST")
        (adapter as Adapter<ViewHolder>?)?.onBindViewHolder(holders[position], position)
    }

    fun scrollToPosition(position: Int) {
        pendingScroll = position
        requestLayout()
    }

    /** Ends a drag in progress (this stand-in has no fling). */
    fun stopScroll() {
        dragging = false
    }

    /**
     * Only the framework View's own stop is called here. Since nothing in this class starts or
     * dispatches nested scrolling, a nested-scrolling parent gets none of the drag, unlike the
     * library.
     */
    override fun stopNestedScroll(type: Int) = stopNestedScroll()

    internal fun setSize(width: Int, height: Int) = setMeasuredDimension(width, height)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val manager = layoutManager ?: return setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0)
        manager.measure(this, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutManager?.layout(this)
        if (pendingScroll in 0 until childCount) scrollTo(0, getChildAt(pendingScroll).top - paddingTop)
        pendingScroll = NO_POSITION
        scrollTo(0, scrollY)
    }

    override fun scrollTo(x: Int, y: Int) = super.scrollTo(0, y.coerceIn(0, maxOf(0, contentHeight - height)))

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastY = ev.y; dragging = false }
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.y - lastY) > touchSlop && contentHeight > height) {
                dragging = true
                lastY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                scrollTo(0, scrollY + (lastY - ev.y).toInt())
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return contentHeight > height
    }

    abstract class Adapter<VH : ViewHolder> {
        internal var attached: RecyclerView? = null

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)
        abstract fun getItemCount(): Int
        open fun getItemViewType(position: Int): Int = 0
        open fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

        fun notifyDataSetChanged() {
            attached?.populate()
        }

        fun notifyItemChanged(position: Int) {
            attached?.rebind(position)
        }
    }

    abstract class ViewHolder(@JvmField val itemView: View) {
        var bindingAdapterPosition = NO_POSITION
            internal set
    }

    /** Measures and places the children of a RecyclerView. */
    abstract class LayoutManager {
        internal abstract fun measure(view: RecyclerView, widthSpec: Int, heightSpec: Int)
        internal abstract fun layout(view: RecyclerView)
    }

    companion object {
        const val NO_POSITION = -1
    }
}

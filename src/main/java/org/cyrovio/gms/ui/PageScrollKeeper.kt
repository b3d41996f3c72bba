/*
 * Keeps a scroll position and app bar state for each navigation back stack entry and restores them
 * when that entry comes back, while smoothing the page switch. onDestinationChanged saves the
 * outgoing entry's state and cancels pending frame listeners, bar watches, easing and flings. It
 * then installs a pre-draw gate that waits for the incoming fragment view before scrolling. The
 * bar is kept expanded through easeBarResize or moved through moveBarWithPage, and the bar
 * listeners share the barWatch slot that stopEasingBarResize clears. dim shades pages during their
 * own view animations and registers its cleanup in dims so the next change can end it.
 */
package org.cyrovio.gms.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import org.cyrovio.gms.base.core.R
import kotlin.math.abs
import kotlin.math.roundToInt

/** Scroll + app bar memory: each page's position restored as it enters. */
class PageScrollKeeper(
    private val scrollView: NestedScrollView,
    private val appBar: AppBarLayout,
    private val navHost: Fragment
) : NavController.OnDestinationChangedListener {
    /**
     * Saved state keyed by back stack entry id; an entry's state is removed when it is entered and
     * written again when it is left.
     */
    private val states = HashMap<String, PageState>()
    private val pageBackground = MaterialColors.getColor(scrollView, R.attr.colorSettingsPage)
    private var currentId: String? = null
    private var appBarOffset = 0
    /**
     * The scroll view's overscroll mode at construction, put back once the gate releases, because
     * each page change turns overscroll off.
     */
    internal val overScrollMode = scrollView.overScrollMode
    private var barWatch: ViewTreeObserver.OnPreDrawListener? = null
    private var pending: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Cleanup callbacks of running dims; each callback removes itself, so callers iterate over a
     * copy.
     */
    private val dims = ArrayList<() -> Unit>()
    private var pagesEasing: ValueAnimator? = null

    init {
        // Tracks the bar offset, which is 0 when fully expanded and negative as it collapses, for
        // the collapsed test and the expanded check below.
        appBar.addOnOffsetChangedListener { _, verticalOffset -> appBarOffset = verticalOffset }
        // With the final false, only fragments of the host's own child manager are reported, not
        // their nested fragments.
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // No list scrollbars in settings. Give views without a background the page color.
                hideListScrollbars(v)
                if (v.background == null) v.setBackgroundColor(pageBackground)
            }
        }, false)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The entry id is also the tag the gate and moveBarWithPage use to find the page's
        // fragment; repeated callbacks for the same entry are ignored.
        val incoming = controller.currentBackStackEntry?.id ?: return
        if (incoming == currentId) return
        val outgoing = currentId
        if (outgoing != null) {
            // Collapsed means more than half collapsed: with a range of 200, offset -150 counts as
            // collapsed and -100 does not.
            states[outgoing] = PageState(scrollView.scrollY, appBarOffset < -appBar.totalScrollRange / 2)
        }
        currentId = incoming
        val known = states.containsKey(incoming)
        // An entry with nothing saved starts at the top with the bar expanded.
        val state = states.remove(incoming) ?: PageState(0, false)
        val hold = incoming
        // Ends every dim left from the previous change; toList is needed because each cleanup
        // removes itself from dims.
        dims.toList().forEach { it() }

        val navView = navHost.view as? ViewGroup
        // Drops a gate from an earlier change that never released, so two gates never shift the
        // same views.
        pending?.let { navView?.viewTreeObserver?.removeOnPreDrawListener(it) }
        pending = null
        stopEasingBarResize()
        pagesEasing?.end()
        pagesEasing = null
        navView?.let { stopNestedScrolls(it) }
        // Halts touch and fling momentum in both directions so nothing scrolls over the restored
        // position.
        scrollView.onStopNestedScroll(scrollView, ViewCompat.TYPE_TOUCH)
        scrollView.onStopNestedScroll(scrollView, ViewCompat.TYPE_NON_TOUCH)
        scrollView.fling(0)
        scrollView.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        // With no container view there is nothing to wait for, so state is applied at once without
        // animation.
        if (navView == null) {
            scrollView.overScrollMode = overScrollMode
            scrollView.scrollTo(0, state.scrollY)
            appBar.setExpanded(!state.collapsed, false)
            return
        }
        // Children of the container at the moment of the change, before the incoming page is
        // looked up; the gate shifts these to hold them still.
        val animating = (0 until navView.childCount).map { navView.getChildAt(it) }
        var held = 0f
        val anchor = screenY(navView)
        val barAnchor = appBar.bottom

        // Only when the bar is already fully expanded and the page wants it expanded does it stay
        // put and have its height changes eased; otherwise it animates after the page shows.
        if (appBarOffset == 0 && !state.collapsed) {
            appBar.setExpanded(true, false)
            easeBarResize(appBar.height)
        } else {
            moveBarWithPage(hold, !state.collapsed)
        }
        // Pages with no saved state are new, so the pages under them are dimmed as the new one
        // animates in.
        if (!known) animating.forEach { dim(it, navView, 0, DIM_ALPHA) }

        lateinit var gate: ViewTreeObserver.OnPreDrawListener
        gate = object : ViewTreeObserver.OnPreDrawListener {
            private var frames = 0
            override fun onPreDraw(): Boolean {
                val holdView = navHost.childFragmentManager.findFragmentByTag(hold)?.view
                    ?.takeIf { it.parent === navView && it.isLaidOut }
                // Releases once the tagged page is a laid out child of the container, or after
                // MAX_WAIT_FRAMES frames; on timeout the scroll is skipped.
                if (holdView != null || ++frames >= MAX_WAIT_FRAMES) {
                    navView.viewTreeObserver.removeOnPreDrawListener(gate)
                    if (pending === gate) pending = null
                    scrollView.overScrollMode = overScrollMode
                    // Scroll only once the page is laid out.
                    if (holdView != null) scrollView.scrollTo(0, state.scrollY)
                    // Restored pages fade back from the dim.
                    val waitingOn = holdView
                    if (known && waitingOn != null) dim(waitingOn, navView, DIM_ALPHA, 0)
                }
                // Keep the outgoing pages where they were on screen while the container and bar move.
                val grew = appBar.bottom - barAnchor
                // Undoes only the container's own movement: the scroll view's translation and the
                // bar's bottom growth are taken back out. Example: anchor 300, container now at
                // 100 with no translation or growth gives moveTo 200, so outgoing views move down
                // 200.
                val moveTo = anchor - (screenY(navView) - scrollView.translationY) + grew
                // Only the change since the last frame is added, since translationY accumulates.
                val gained = moveTo - held
                held = moveTo
                animating.forEach { view ->
                    if (view !== holdView && gained != 0f) view.translationY += gained
                }
                holdView?.translationY = 0f
                return true
            }
        }
        pending = gate
        navView.viewTreeObserver.addOnPreDrawListener(gate)
    }

    /** Eases the page into place when the expanded bar changes height on the following frames. */
    private fun easeBarResize(barHeight: Int) {
        // Without the standard AppBarLayout behavior the offset cannot be checked, so no easing is
        // done.
        val behavior = (appBar.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                as? AppBarLayout.Behavior ?: return
        val watch = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val growth = appBar.height - barHeight
                // Waits for a frame where the bar's height differs from the height passed in; the
                // watch then removes itself, so it reacts once.
                if (growth == 0) return true
                stopEasingBarResize()
                // A bar that is not fully expanded is left alone.
                if (behavior.topAndBottomOffset != 0) return true
                val clip = Rect()
                fun slide(push: Float) {
                    scrollView.translationY = push
                    if (growth > 0) {
                        // While the bar grows it is clipped to its old visible height plus the
                        // slide, so it is revealed along with the page.
                        clip.set(0, 0, appBar.width, (appBar.height + push).roundToInt())
                        appBar.clipBounds = clip
                    }
                }
                slide(-growth.toFloat())
                pagesEasing = ValueAnimator.ofFloat(-growth.toFloat(), 0f).apply {
                    // Larger growth runs longer: growth 56 on a 224 bar gives (0.25 + 1) × 150 =
                    // 187 ms.
                    duration = ((abs(growth).toFloat() / appBar.height + 1) * 150).toLong()
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { slide(it.animatedValue as Float) }
                    addListener(object : AnimatorListenerAdapter() {
                        // Ending early through pagesEasing.end() also lands here, so the clip is
                        // always cleared.
                        override fun onAnimationEnd(animation: Animator) { appBar.clipBounds = null }
                    })
                    start()
                }
                return true
            }
        }.also {
            barWatch = it
            appBar.viewTreeObserver.addOnPreDrawListener(it)
        }
        // Stops watching after BAR_WATCH_MS if the bar never changed and no other watch replaced
        // this one.
        appBar.postDelayed({ if (barWatch === watch) stopEasingBarResize() }, BAR_WATCH_MS)
    }

    /** Expands or collapses the bar once the entering page shows, or after PAGE_SHOWN_MAX_MS. */
    private fun moveBarWithPage(entryId: String, expanded: Boolean) {
        val start = SystemClock.uptimeMillis()
        lateinit var watch: ViewTreeObserver.OnPreDrawListener
        fun strike() {
            stopEasingBarResize()
            appBar.setExpanded(expanded, true)
            // A collapsed bar is watched briefly in case a late resize undoes the collapse.
            if (!expanded) recollapseOnResize(appBar.height)
        }
        watch = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The page counts as shown once attached and not fully transparent.
                val view = navHost.childFragmentManager.findFragmentByTag(entryId)?.view
                val arrived = view != null && view.parent != null && view.alpha != 0f
                // strike removes this watch and may install the recollapse watch, so it fires at
                // most once.
                if (arrived || SystemClock.uptimeMillis() - start >= PAGE_SHOWN_MAX_MS) strike()
                return true
            }
        }.also { barWatch = it }
        appBar.viewTreeObserver.addOnPreDrawListener(watch)
        // Fall back in case no frame is drawn before the deadline.
        appBar.postDelayed({ if (barWatch === watch) strike() }, PAGE_SHOWN_MAX_MS)
    }

    /** Collapses the bar again if its height changes shortly after collapsing. */
    private fun recollapseOnResize(barHeight: Int) {
        lateinit var watch: ViewTreeObserver.OnPreDrawListener
        watch = ViewTreeObserver.OnPreDrawListener {
            // Any height change after collapsing triggers one animated collapse; the watch is
            // removed first, so it does not repeat.
            if (appBar.height != barHeight) {
                stopEasingBarResize()
                appBar.setExpanded(false, true)
            }
            true
        }
        barWatch = watch
        appBar.viewTreeObserver.addOnPreDrawListener(watch)
        // Reuses DIM_WAIT_MS as the length of this watch.
        appBar.postDelayed({ if (barWatch === watch) stopEasingBarResize() }, DIM_WAIT_MS)
    }

    private fun stopEasingBarResize() {
        // Shared by all bar watches: whichever one is current gets removed.
        barWatch?.let { appBar.viewTreeObserver.removeOnPreDrawListener(it) }
        barWatch = null
    }

    /** Fades a black overlay on the view from one alpha to another, following the view's running animation. */
    private fun dim(view: View, container: View, from: Int, to: Int) {
        val shade = ColorDrawable(Color.BLACK).apply { alpha = from }
        val start = SystemClock.uptimeMillis()
        var hosted = false
        lateinit var watch: ViewTreeObserver.OnPreDrawListener
        lateinit var finish: () -> Unit
        // Removes the frame listener, the overlay and the dims entry, so calling it from
        // onDestinationChanged or from the watch leaves nothing behind.
        finish = {
            container.viewTreeObserver.removeOnPreDrawListener(watch)
            view.overlay.remove(shade)
            dims.remove(finish)
        }
        watch = ViewTreeObserver.OnPreDrawListener {
            val animation = view.animation
            when {
                // The overlay is added only once the view has an animation; with no animation it
                // gives up after DIM_WAIT_MS, and once hosted, losing the animation ends it.
                animation == null -> if (hosted || SystemClock.uptimeMillis() - start > DIM_WAIT_MS) finish()
                else -> {
                    if (!hosted) {
                        view.overlay.add(shade)
                        hosted = true
                    }
                    shade.setBounds(0, 0, view.width, view.height)
                    // Progress of the view's own animation, clamped to 0..1.
                    val t = if (animation.hasStarted()) {
                        ((AnimationUtils.currentAnimationTimeMillis() - animation.startTime - animation.startOffset) /
                                animation.duration.coerceAtLeast(1).toFloat()).coerceIn(0f, 1f)
                    } else 0f
                    // The curve maps 0 to 0 and 1 to 1, so alpha runs exactly from `from` to `to`.
                    shade.alpha = (from + (to - from) * EMPHASIZED.getInterpolation(t)).roundToInt()
                    if (animation.hasEnded()) finish()
                }
            }
            true
        }
        dims.add(finish)
        container.viewTreeObserver.addOnPreDrawListener(watch)
    }

    /** Stops running scrolls and flings in the view tree. */
    private fun stopNestedScrolls(view: View) {
        // Recursive over the whole tree: RecyclerViews lose their fling and every nested scrolling
        // child ends both scroll types.
        if (view is RecyclerView) view.stopScroll()
        if (view is NestedScrollingChild2) {
            view.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            view.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) stopNestedScrolls(view.getChildAt(i))
    }

    /**
     * Absolute screen Y, which includes the translation of every ancestor.
     */
    private fun screenY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Recursive, so RecyclerViews nested at any depth are covered.
     */
    private fun hideListScrollbars(view: View) {
        if (view is RecyclerView) view.isVerticalScrollBarEnabled = false
        if (view is ViewGroup) for (i in 0 until view.childCount) hideListScrollbars(view.getChildAt(i))
    }

    /**
     * The scroll offset and the more-than-half-collapsed flag saved for one entry.
     */
    private class PageState(val scrollY: Int, val collapsed: Boolean)

    private companion object {
        /** Easing curve for the dim overlay. */
        val EMPHASIZED = PathInterpolator(0.2f, 0f, 0f, 1f)
        /**
         * Out of 255, the top of the dim ramp.
         */
        const val DIM_ALPHA = 77          // ~30% black
        const val DIM_WAIT_MS = 1_000L    // how long a dim waits for its view's animation
        const val BAR_WATCH_MS = 1_000L   // how long a bar resize is watched
        const val PAGE_SHOWN_MAX_MS = 500L // strike even if no page ever shows
        /**
         * Frame cap for the gate; past it the saved scroll is not applied.
         */
        const val MAX_WAIT_FRAMES = 30    // ~500ms at 60Hz: the held page, if never laid out
    }
}

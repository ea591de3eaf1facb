/*
 * Provides a ViewPager whose user swiping can be switched off and whose page-change animation has
 * a settable duration. The constructor uses reflection to replace the pager's private scroller
 * with a FixedDurationScroller that reuses the pager's own interpolator. setTransitionInterval
 * then changes that scroller's duration. swipeLocked gates touch handling and the scroll checks.
 */
package com.code.app.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager as PagerView
import app.scroll.FixedDurationScroller

class SwipeableViewPager(context: Context, attrs: AttributeSet) : PagerView(context, attrs) {

    /**
     * When true, all four overrides return false: touches are neither intercepted nor consumed,
     * and parents see the pager as unable to scroll.
     */
    var swipeLocked = false
    var scroller: FixedDurationScroller? = null

    init {
        // Swap in a custom scroller through reflection so the transition interval can be set
        try {
            val scrollerField =
                PagerView::class.java.getDeclaredField("mScroller")
            val interpolatorField =
                PagerView::class.java.getDeclaredField("sInterpolator")

            scrollerField.isAccessible = true
            interpolatorField.isAccessible = true

            val custom = FixedDurationScroller(
                context,
                interpolatorField.get(null) as Interpolator,
                1
            )
            scroller = custom
            // If a field lookup or cast fails, the exception is swallowed and scroller stays null,
            // so setTransitionInterval does nothing.
            scrollerField.set(this, custom)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return !swipeLocked && super.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return !swipeLocked && super.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return !swipeLocked && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !swipeLocked && super.onTouchEvent(event)
    }

    fun setTransitionInterval(interval: Int) {
        scroller?.duration = interval
    }
}

/*
 * A ViewPager that can lock swiping and whose page-change animation length can be set. At
 * construction, reflection replaces ViewPager's private scroller with a FixedDurationScroller
 * built from ViewPager's own interpolator, and setTransitionInterval later changes that scroller's
 * duration. Each touch is handed to touchListener before the lock is checked, so the listener sees
 * touches even while swiping is locked.
 */
package com.code.app.easybanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.scroll.FixedDurationScroller
import app.scroll.ScrollTouchListener
import pager.BaseViewPager
import touch.TouchHandler

class BannerViewPager(context: Context, attrs: AttributeSet) : BaseViewPager(context, attrs) {
    
    /**
     * When true, the pager reports that it cannot scroll horizontally and rejects both intercepted
     * and direct touches.
     */
    var swipeLocked = false
    
    private var scroller: FixedDurationScroller? = null
    
    var touchListener: ScrollTouchListener? = null
    
    init {
        // Swap in a custom scroller so the transition interval can be changed
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            
            val viewContext = this.context
            val interpolator = interpolatorField.get(null) as android.view.animation.Interpolator
            scroller = FixedDurationScroller(viewContext, interpolator, 0)
            field.set(this, scroller)
        } catch (ignored: Exception) {}
    }

    override fun moveToItem(item: Int, smoothScroll: Boolean, notifyListeners: Boolean) {
        // Always passes 500 to animateToItem, whatever duration the scroller holds.
        val duration = 500
        animateToItem(item, duration, smoothScroll, notifyListeners)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return !swipeLocked && super.canScrollHorizontally(direction)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The cast throws ClassCastException if the listener is not a TouchHandler.
        touchListener?.let { (it as TouchHandler).handleTouch(event) }
        return !swipeLocked && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchListener?.let { (it as TouchHandler).handleTouch(event) }
        return !swipeLocked && super.onTouchEvent(event)
    }

    fun setTransitionInterval(interval: Int) {
        // Both branches below assign the same value, so mode does not change the result.
        if (scroller != null) {
            when (scroller!!.mode) {
                0 -> scroller!!.duration = interval
                else -> scroller!!.duration = interval
            }
        }
    }
}

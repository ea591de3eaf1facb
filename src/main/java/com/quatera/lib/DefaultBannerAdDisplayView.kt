/*
 * A LinearLayout that holds a banner or a medium-rectangle ad supplied by an AdManager. setup
 * registers a callback in the manager's deferredActions. showAd makes the view visible, then
 * either asks the manager to show the banner now or queues an action in pendingActions for when
 * the manager is ready. attachAdView replaces the current content with a freshly inflated wrapper
 * around the given ad view, and useMRec chooses which layout is used. The view starts GONE after
 * inflation, and while disabled every visibility change is forced to GONE.
 */
package com.quatera.lib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.menu.g_2
import app.ads.AdManager
import app.ads.AdPresenter
import app.ads.AdDestroyListener
import app.ui.actions.ActionLambda
import app.viewcallbacks.DispatchLambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class DefaultBannerAdDisplayView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), AdPresenter {
    private var adManager: AdManager? = null

    private var adCallback: DispatchLambda? = null

    private var disabled = false

    /**
     * Read on each attachAdView and showAd call, so it must be set before them to take effect.
     */
    var useMRec = false

    private fun onBannerClick(view: View) {}

    private fun onMrecClick(view: View) {}

    fun attachAdView(view: ViewGroup, layoutParams: LinearLayout.LayoutParams) {
        var view2: ViewGroup
        // Drops any earlier wrapper, so the layout never holds more than one ad.
        removeAllViews()
        var layoutParams2: LayoutParams
        var layoutParams3: LayoutParams
        if (useMRec) {
            view2 = LayoutInflater.from(context).inflate(R.layout.layout_default_mrec, this, false) as ViewGroup
            // -2 is WRAP_CONTENT in both directions, which keeps the rectangle at its own size in
            // the centre.
            layoutParams3 = LayoutParams(-2, -2)
            layoutParams3.gravity = Gravity.CENTER
            addView(view2, layoutParams3)
            // Copies only width and height from the caller's params; margins and weight are not
            // carried over.
            layoutParams2 = LayoutParams(layoutParams.width, layoutParams.height)
            layoutParams2.gravity = Gravity.CENTER_HORIZONTAL
            view2.addView(view, layoutParams2)
            view2.setOnClickListener { p0 -> onMrecClick(p0) }
        } else {
            view2 = LayoutInflater.from(context).inflate(R.layout.layout_default_banner, this, false) as ViewGroup
            view2.setOnClickListener { view ->
                onBannerClick(view)
            }
            // -1 is MATCH_PARENT, so the banner wrapper spans the full width and wraps its height.
            layoutParams3 = LayoutParams(-1, -2)
            // 81 is BOTTOM (80) | CENTER_HORIZONTAL (1).
            layoutParams3.gravity = 81
            addView(view2, layoutParams3)
            layoutParams2 = LayoutParams(layoutParams.width, layoutParams.height)
            // 80 is Gravity.BOTTOM, which pins the ad to the bottom of its wrapper.
            layoutParams2.gravity = 80
            view2.addView(view, layoutParams2)
        }
    }

    override fun getAdContainer(): ViewGroup {
        return this
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        visibility = View.GONE
        addOnAttachStateChangeListener(g_2(this, 2))
    }

    override fun setAdVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        // Calls setVisibility only when the value would change. The override below still turns
        // VISIBLE into GONE while disabled.
        if (super.getVisibility() != visibility) setVisibility(visibility)
    }

    fun setDisabled(disabled: Boolean) {
        // Takes effect on the next setVisibility call; a view that is already visible stays
        // visible.
        this.disabled = disabled
    }

    fun setOnDestroyListener(listener: AdDestroyListener) {
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(if (disabled) GONE else visibility)
    }

    override fun setup(adManager: AdManager) {
        this.adManager = adManager
        val callback = DispatchLambda(this, 6)
        adCallback = callback
        // A new callback is made on each call, so contains skips the add only if the list holds an
        // element equal to it.
        if (!adManager.deferredActions.contains(callback)) adManager.deferredActions.add(callback)
    }

    fun showAd(manager: AdManager) {
        setAdVisible(true)
        if (manager.ready) {
            manager.showBanner(this, useMRec)
        } else {
            // Queued in pendingActions when the manager is not ready; contains keeps an equal
            // action from being added twice.
            val actionLambda = ActionLambda(manager, this, 1)
            if (manager.ready) actionLambda.invoke()
            else {
                if (!manager.pendingActions.contains(actionLambda)) {
                    manager.pendingActions.add(actionLambda)
                }
            }
        }
    }
}

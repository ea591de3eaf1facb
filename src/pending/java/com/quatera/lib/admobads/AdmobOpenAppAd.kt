/*
 * Caches an AdMob app-open ad and shows it over the foreground activity when the observed
 * Lifecycle reaches onStart. loadAd fetches an ad and stamps its load time. onStart either hands
 * off to a WindowFocusListener (API 29+ with a content view) or calls showAdIfAvailable directly.
 * That method checks the policy, the ad's age, the shared showingAd flag and the activity filter
 * before showing. Dismissal or a show failure clears the cached ad and starts a new load. The
 * activity lifecycle callbacks keep currentActivity pointing at the latest started or resumed
 * activity.
 */
package com.quatera.lib.admobads

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import fk.Logger
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import v2.AdPolicy
import v2.AdUnitInfo
import x2.ActivityFilter
import x2.WindowFocusListener

class AdmobOpenAppAd(private val application: Application, lifecycle: Lifecycle,
    adAssets: HashMap<*, *>, private val adPolicy: AdPolicy,
    private val activityFilter: ActivityFilter?
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Null until onAdLoaded runs, and reset to null after the ad is dismissed or fails to show, so
     * the next loadAd fetches a fresh one.
     */
    private var appOpenAd: AppOpenAd? = null
    private val adUnitInfo: AdUnitInfo

    /**
     * Null after any activity is destroyed; while it is null, showAdIfAvailable shows nothing but
     * keeps the cached ad.
     */
    private var currentActivity: Activity? = null

    /**
     * Epoch milliseconds of the last successful load; isAdAvailable measures the ad's age from it.
     */
    private var loadTimeMillis: Long = 0

    private val excludedActivities: List<String> = emptyList()

    init {

        // adUnitInfo must be set before addObserver, because a Lifecycle that is already started
        // dispatches onStart at once, and that path can reach loadAd, which reads adUnitInfo.
        this.application.registerActivityLifecycleCallbacks(this)
        adUnitInfo = AdUnitInfo(this.application, adAssets, "admob")
        lifecycle.addObserver(this)
    }

    fun loadAd() {
        if (!adPolicy.isEnabled()) {
            return
        }
        adPolicy.update()
        // A fresh cached ad makes a new request unnecessary.
        if(isAdAvailable()) {
            return
        }
        val request = AdRequest.Builder().build()
        // The !! throws if adUnitInfo has no ad unit id.
        AppOpenAd.load(application, adUnitInfo.adUnitId!!, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTimeMillis = Date().time
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.Companion.error("Admob open app error ${adError.message}")
                }
            })
    }

    override fun onStart(owner: LifecycleOwner) {
        val decorView = currentActivity?.findViewById<View>(android.R.id.content)
        val viewTreeObserver = decorView?.viewTreeObserver
        // Window focus listeners need API 29; wait for focus before showing the ad
        if(Build.VERSION.SDK_INT >= 29 && viewTreeObserver != null) {
            // The reference exists before the listener, so the listener can receive it in its
            // constructor; it is filled with that listener right after.
            val windowAtomicReference = AtomicReference<WindowFocusListener>()
            windowAtomicReference.set(
                WindowFocusListener(this, windowAtomicReference)
            )
            viewTreeObserver.addOnWindowFocusChangeListener(windowAtomicReference.get())
        } else {
            showAdIfAvailable()
        }
    }

    fun isAdAvailable(): Boolean {
        // The limit is 4 * 3600000 = 14,400,000 ms. An ad loaded at 10:00 counts as available
        // until just before 14:00, then as stale.
        return appOpenAd != null &&  Date().time - loadTimeMillis < 4 * 3600000
    }

    fun showAdIfAvailable() {
        if(!adPolicy.isEnabled()) {
            return
        }
        adPolicy.update()
        // If an ad is already showing or none is fresh, control goes to the else branch and loadAd
        // is called; loadAd returns early if a fresh ad is still cached.
        if (!showingAd && isAdAvailable()) {
            val activityClassName = currentActivity?.javaClass?.name ?: ""
            // With no current activity or no filter, the check passes.
            val isPassed = currentActivity?.let { activityFilter?.canShowAd(it) } ?: true
            if(!excludedActivities.contains(activityClassName) && isPassed) {
                Logger.Companion.debug("Admob open app will show ad.")

                val fullScreenContentCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            appOpenAd = null
                            showingAd = false
                            // Reloading here readies an ad for the next onStart.
                            this@AdmobOpenAppAd.loadAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            appOpenAd = null
                            this@AdmobOpenAppAd.loadAd()
                        }

                        override fun onAdShowedFullScreenContent() {
                            showingAd = true
                        }
                    }
                try {
                    // Setting the callback before show means the show events reach the handlers
                    // above.
                    currentActivity?.let {
                        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                        appOpenAd?.show(it)
                    }
                }
                catch (e: Throwable) {
                    Logger.Companion.exception(e)
                }
            } else {
                Logger.Companion.debug("Admob open app exclude activity $activityClassName")
            }
        } else {
            Logger.Companion.debug("Admob open app can not show ad and will be fetched.")
            loadAd()
        }
    }

    /** ActivityLifecycleCallback methods.  */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * A destroyed activity clears the reference even if another activity is in front.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object {
        /**
         * Kept in the companion, so the flag is shared by every instance of this class.
         */
        private var showingAd = false
    }
}

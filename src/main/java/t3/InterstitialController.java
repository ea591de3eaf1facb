/*
 * Decides when to show an interstitial from its rotation. LifecycleDispatcher keeps
 * currentActivity up to date, and InterstitialLifecycleObserver or WindowFocusListener calls
 * showIfAllowed when the app starts. If no ad is loaded, showIfAllowed only requests a load.
 * Otherwise it does not show in excluded activities or while playback is active, and in all other
 * cases it shows the selected slot on the current activity.
 */
package t3;

import android.app.Activity;
import android.app.Application;

import app.media2.MediaActions;

import java.util.List;

import androidx.lifecycle.Lifecycle;

import kotlin.collections.EmptyList;

import rd.k_2;

import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;
import app.mediaplayer.PlayerDefaults;

import app.ads.AdConfig;
import app.ads.AdSlot;

import u3.AdRotation;

import app.media.util.AppDirectories;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialController {

    public final AdConfig adConfig;
    public final Application application;
    public final AdRotation rotation;
    /**
     * Fully qualified activity class names in which no interstitial is shown; empty until
     * registerLifecycleCallbacks replaces it.
     */
    public List excludedActivities;
    public AppDirectories appDirectories;
    /**
     * Last started or resumed activity, set to null when any activity is destroyed; while it is
     * null, showIfAllowed stops before showing.
     */
    public Activity currentActivity;

    public InterstitialController(Application application, AdConfig adConfig) {
        this.adConfig = adConfig;
        this.application = application;
        this.excludedActivities = EmptyList.INSTANCE;
        this.rotation = new AdRotation();
    }

    /**
     * Starts following the app: LifecycleDispatcher kind 0 keeps currentActivity, and the observer
     * tries to show when the observed (process) lifecycle starts. The excluded activity class names
     * and the playback check (appDirectories) are kept for showIfAllowed.
     */
    public void registerLifecycleCallbacks(Lifecycle lifecycle, List excludedActivities, AppDirectories appDirectories) {
        this.excludedActivities = excludedActivities;
        this.appDirectories = appDirectories;
        this.application.registerActivityLifecycleCallbacks(new LifecycleDispatcher(this, 0));
        lifecycle.addObserver(new InterstitialLifecycleObserver(this));
    }

    public void showIfAllowed() {
        AdConfig adConfig = this.adConfig;
        if (!adConfig.isAvailable()) {
            return;
        }

        AdRotation interstitialAd = this.rotation;
        // With no loaded ad, this call only requests a load and returns, so the ad can be shown
        // only on a later call.
        if (!interstitialAd.isLoaded()) {
            if (adConfig.isAvailable() && adConfig.isAvailable())
                interstitialAd.load(adConfig);
            return;
        }

        Activity activity = this.currentActivity;
        // With no current activity the name is the empty string, which is excluded only if the
        // list contains it.
        String activityClass = activity != null ? activity.getClass().getName() : null;
        if (activityClass == null) {
            activityClass = "";
        }

        boolean canShow = true;
        activity = this.currentActivity;
        if (activity != null) {
            Boolean isNotPlaying;
            // Until registerLifecycleCallbacks sets appDirectories, the playback check is skipped
            // and canShow stays true.
            if (this.appDirectories == null) {
                isNotPlaying = null;
            } else {
                k_2 playerHolder = PlayerDefaults.reportingLogger;
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // Showing is allowed only when this application's player is not active and both
                // MediaActions flags are false.
                isNotPlaying = !((PlaybackController)(PlaybackListener)playerHolder.getPlayer(application)).isActive()
                        && !MediaActions.INSTANCE.getLyricFlagA()
                        && !MediaActions.INSTANCE.getLyricFlagB();
            }
            if (isNotPlaying != null) {
                canShow = isNotPlaying;
            }
        }

        if (this.excludedActivities.contains(activityClass) || !canShow) {
            return;
        }

        Activity currentActivity = this.currentActivity;
        if  (currentActivity == null) {
            return;
        }

        // Any Throwable from selecting or showing is swallowed, so a failed show leaves no trace
        // here.
        try {
            AdSlot ad = interstitialAd.selectSlot(adConfig);
            if (ad != null) {
                ad.show(currentActivity, new InterstitialCallback(this), null);
            }

        } catch (Throwable ignore) {}
    }

}

/*
 * Drives a Chartboost interstitial through a LocationTracker created per adapter, whose
 * InterstitialListener points back at this adapter. isReady() asks the tracker's loader whether an
 * ad is cached, and destroy() asks the loader to cache one for the tracker's location. show()
 * displays the cached ad or, when none is ready, requests caching instead. Every SDK call is
 * guarded by SdkStatus.isInitialized(), and when that is false the tracker is told the SDK has not
 * started.
 */
package chartboost.adapter;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

import app.ads.AdSourceConfig;
import app.ads.AdSchedule;
import app.ads.AdSlot;
import app.ads3.FinishResult;
import app.ads3.InterstitialCallbackRunnable;
import app.ads3.InterstitialRequest;
import app.ads3.RewardedAdUnitLoader;
import app.ads3.ShowResult;
import app.location.LocationTracker;
import app.sdk.SdkStatus;

final public class InterstitialAdapter extends AdSlot {
    public LocationTracker interstitialAd;
    public final AdSourceConfig request;

    public InterstitialAdapter(Context context, AdSourceConfig adRequest) {
        request = adRequest;
        interstitialAd = new LocationTracker(new InterstitialListener(this));
    }
    @Override
    public final boolean isReady() {
        LocationTracker ad = interstitialAd;
        boolean ready = false;
        if (ad != null) {
            // Readiness is false whenever the tracker is null or the SDK is not initialized, even
            // if an ad was cached earlier.
            ready = SdkStatus.isInitialized() ? ((RewardedAdUnitLoader) ad.loader.getValue()).isCached() : false;
        }
        return ready;
    }

    @Override
    public final void load() {
        interstitialAd = null;
    }

    @Override
    public final void destroy() {
        LocationTracker ad = interstitialAd;
        if (ad != null) {
            if (!SdkStatus.isInitialized()) {
                ad.notifyNotStarted(true);
            } else {
                RewardedAdUnitLoader loader = (RewardedAdUnitLoader) ad.loader.getValue();
                InterstitialListener callback = ad.callback;
                String location = ad.location;
                // An invalid location never reaches cacheAd. Instead a failure callback is posted
                // to the loader's handler and a FINISH_FAILURE is tracked for the interstitial
                // type.
                if (loader.hasInvalidLocation(location)) {
                    InterstitialCallbackRunnable runnable = new InterstitialCallbackRunnable(callback, ad, 2);
                    loader.handler.post(runnable);
                    loader.trackEvent(FinishResult.FINISH_FAILURE, InterstitialRequest.TYPE, location);
                } else {
                    loader.cacheAd(location, ad, callback);
                }
            }
        }
    }

    @Override
    public final void show(Object view, AdSchedule listener, Map options) {
        // When nothing is cached, show() falls back to destroy(), which starts caching, and
        // returns without showing anything.
        if (!isReady()) {
            destroy();
            return;
        }
        LocationTracker ad = interstitialAd;
        if (ad != null) {
            if (!SdkStatus.isInitialized()) {
                ad.notifyNotStarted(false);
            } else {
                RewardedAdUnitLoader loader = (RewardedAdUnitLoader) ad.loader.getValue();
                InterstitialListener callback = ad.callback;
                String location = ad.location;
                boolean invalidLocation = loader.hasInvalidLocation(location);
                Handler handler = loader.handler;
                // The checks run in order: invalid location, then no cached ad, then showAd. The
                // first two post a callback on the handler instead of showing.
                if (invalidLocation) {
                    handler.post(new InterstitialCallbackRunnable(callback, ad, 0));
                    loader.trackEvent(ShowResult.FINISH_FAILURE, InterstitialRequest.TYPE, location);
                } else if (!loader.isCached()) {
                    handler.post(new InterstitialCallbackRunnable(callback, ad, 1));
                } else {
                    loader.showAd(ad, callback);
                }
            }
        }
    }

    @Override
    public final AdSourceConfig getKey() {
        return request;
    }


}

// Stands in for the Chartboost SDK class app.ads3.RewardedAdUnitLoader (the interstitial loader in the adapter's use), whose copy stays pending under src/pending/java/app/ads3/RewardedAdUnitLoader.java.
package app.ads3;

import app.errors.AdErrorCode;
import app.events.Refresher;
import app.location.LocationTracker;
import chartboost.adapter.InterstitialListener;

import com.google.android.gms.internal.measurement.q3_2;

/**
 * The interstitial loader: a load finds no ad and tells the callback so on the main thread;
 * nothing is ever shown.
 */
public final class RewardedAdUnitLoader extends AdUnitLoader {

    public final void cacheAd(String location, LocationTracker ad, InterstitialListener callback) {
        handler.post(() -> callback.onResponse(new q3_2(null, ad), new Refresher(AdErrorCode.NO_AD_FOUND)));
    }

    public final void showAd(LocationTracker ad, InterstitialListener callback) {
        // Nothing is ever cached, so a show always takes the "not cached" path.
        handler.post(new InterstitialCallbackRunnable(callback, ad, 1));
    }
}

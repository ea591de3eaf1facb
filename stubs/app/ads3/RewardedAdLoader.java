package app.ads3;

import app.callbacks.RewardCallbackListener;
import app.errors.AdErrorCode;
import app.events.Refresher;
import app.location.RewardedTracker;

import com.google.android.gms.internal.measurement.q3_2;

/**
 * Stand-in for the Chartboost SDK's rewarded ad loader (named app.ads3.RewardedAdLoader in this
 * code): a load finds no ad and tells the callback so on the main thread; nothing is ever shown.
 */
public final class RewardedAdLoader extends AdUnitLoader {

    public final void cacheAd(String location, RewardedTracker ad, RewardCallbackListener callback) {
        handler.post(() -> callback.onResponse(new q3_2(null, ad), new Refresher(AdErrorCode.NO_AD_FOUND)));
    }

    public final void showAd(RewardedTracker ad, RewardCallbackListener callback) {
        // Nothing is ever cached, so a show always takes the "not cached" path.
        handler.post(new CallbackRunnable(callback, ad, 1));
    }
}

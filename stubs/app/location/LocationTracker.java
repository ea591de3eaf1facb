// Stands in for the Chartboost SDK class app.location.LocationTracker (the interstitial ad), whose copy stays pending under src/pending/java/app/location/LocationTracker.java.
package app.location;

import android.os.Handler;
import android.os.Looper;

import app.ads3.RewardedAdUnitLoader;
import app.errors.AdErrorCode;
import app.events.Refresher;
import chartboost.adapter.InterstitialListener;

import com.google.android.gms.internal.measurement.q3_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Chartboost interstitial ad at its fixed location, with its callback and its (lazy) loader.
 * The SDK never starts, so the only thing it does is tell its callback, on the main thread, that a
 * load failed because the session has not started.
 */
public final class LocationTracker implements LocationSource {
    public final String location = "location";
    public final InterstitialListener callback;
    public final Lazy loader;
    public final Handler handler;

    public LocationTracker(InterstitialListener callback) {
        this.callback = callback;
        this.loader = LazyKt.lazy(RewardedAdUnitLoader::new);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * cache is true for a load, false for a show; a failed show has no callback the app listens to.
     */
    public final void notifyNotStarted(boolean cache) {
        if (cache) {
            handler.post(() -> callback.onResponse(new q3_2(null, this), new Refresher(AdErrorCode.SESSION_NOT_STARTED)));
        }
    }

    @Override
    public final String getLocation() {
        return location;
    }
}

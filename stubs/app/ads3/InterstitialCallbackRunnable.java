package app.ads3;

import app.errors.AdErrorCode;
import app.events.Refresher;
import app.location.LocationTracker;
import chartboost.adapter.InterstitialListener;

import com.google.android.gms.internal.measurement.q3_2;

/**
 * Stand-in for the Chartboost SDK's interstitial result runnable (named
 * app.ads3.InterstitialCallbackRunnable in this code), posted on the main thread: kind 2 is a failed
 * load (told to the callback); kinds 0 and 1 are a failed show, which the app has no callback for.
 */
public final class InterstitialCallbackRunnable implements Runnable {
    public final InterstitialListener callback;
    public final LocationTracker ad;
    public final int kind;

    public InterstitialCallbackRunnable(InterstitialListener callback, LocationTracker ad, int kind) {
        this.callback = callback;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            callback.onResponse(new q3_2(null, ad), new Refresher(AdErrorCode.NO_AD_FOUND));
        }
    }
}

package app.ads3;

import tq.AdEvent;
import vf.Intrinsics;
import app.location.LocationAd;
import app.callbacks.AdCallback;

/**
 * One Runnable whose behavior is chosen by index.
 */
public final class CallbackRunnable implements Runnable {
    public final int index;
    public final AdCallback callback;
    public final LocationAd ad;

    public CallbackRunnable(AdCallback callback, LocationAd ad, int index) {
        this.index = index;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Indexes 0 and 1 act the same; any other value takes the default branch.
        switch (index) {
            case 0:
                // A null callback or ad throws before anything is built.
                Intrinsics.m(callback, "$callback");
                Intrinsics.m(ad, "$ad");
                // The AdEvent is created and then discarded; callback is never invoked.
                new AdEvent(null, ad);
                break;
            case 1:
                Intrinsics.m(callback, "$callback");
                Intrinsics.m(ad, "$ad");
                new AdEvent(null, ad);
                break;
            default:
                Intrinsics.m(callback, "$callback");
                Intrinsics.m(ad, "$ad");
                new com.google.android.gms.internal.measurement.q3_2(null, ad);
                break;
        }
    }
}

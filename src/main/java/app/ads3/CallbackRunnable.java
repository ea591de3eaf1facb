/*
 * Runs one of two callback paths for an ad, chosen by the index fixed at construction, so one
 * Runnable class can be posted for either outcome.
 */
package app.ads3;

import app.errors.AdErrorCode;
import app.events.AdEvent;
import app.events.Refresher;
import app.location.LocationSource;
import app.callbacks.CallbackListener;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final int index;
    public final CallbackListener callback;
    public final LocationSource ad;

    public CallbackRunnable(CallbackListener callback, LocationSource ad, int index) {
        this.index = index;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Index 0 and 1 take the same success path; any other value, such as 2 or -1, falls to the
        // default, which sends a response with a NO_AD_FOUND error.
        switch (index) {
            case 0:
                // Null checks run here when the task runs, not in the constructor, so a null
                // callback or ad throws only at that point.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                // The callback is told of the ad's event.
                callback.onSuccess(new AdEvent(null, ad));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                callback.onSuccess(new AdEvent(null, ad));
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                callback.onResponse(new com.google.android.gms.internal.measurement.q3_2(null, ad), new Refresher(AdErrorCode.NO_AD_FOUND));
                break;
        }
    }
}

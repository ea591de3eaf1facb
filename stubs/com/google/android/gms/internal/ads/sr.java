package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cd.AdLoadCallback;
import jc.AdRequest;
import jc.LoadAdError;
import s4.FullScreenContentCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded ad (named
 * com.google.android.gms.internal.ads.sr in this code): there is no ad SDK, so every load (a)
 * reports no fill (on the main thread) to its callback and no rewarded ad is ever made.
 */
public final class sr {
    /** Holds the full-screen content callback of the ad (field O). */
    public static final class CallbackHolder {
        public FullScreenContentCallback O;
    }

    public final CallbackHolder c = new CallbackHolder();

    private sr() {
    }

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Reported on the main thread after the call returns, as the SDK reports its results.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    /** Shows the ad; the listener hears of the reward. No instance exists, so this is never reached. */
    public void b(Activity activity, Object rewardListener) {
    }
}

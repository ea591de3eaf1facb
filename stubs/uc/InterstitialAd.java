package uc;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cd.AdLoadCallback;
import jc.AdRequest;
import jc.LoadAdError;
import s4.FullScreenContentCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (named uc.InterstitialAd in this code):
 * there is no ad SDK, so every load reports no fill (on the main thread) to its callback and no ad
 * is ever made.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Reported on the main thread after the call returns, as the SDK reports its results.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}

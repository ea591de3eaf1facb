package jc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's native AdLoader (com.google.android.gms.ads.AdLoader, in
 * the package this code names jc): there is no ad SDK, so every load reports no fill to its listener
 * (on the main thread) and no native ad is ever made.
 */
public final class AdLoader {
    public final Context context;
    public final String adUnitId;
    public final AdListener listener;

    public AdLoader(Context context, String adUnitId, AdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Reported on the main thread after the call returns, as the SDK reports its results.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}

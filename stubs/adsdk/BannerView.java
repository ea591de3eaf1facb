package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView (named adsdk.BannerView in this code): keeps its
 * size, unit id and listener; there is no ad SDK, so every load reports no fill to the listener (on
 * the main thread) and the view stays empty.
 */
public class BannerView extends AdViewBase {
    public BannerSize adSize;
    public String adUnitId;
    public AdEventListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * Setting the size again replaces it here, whereas the SDK's AdView throws instead.
     */
    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(BannerRequest request) {
        AdEventListener listener = adListener;
        if (listener != null) {
            // Reported on the main thread after the call returns, as the SDK reports its results.
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadFailure(3, "No fill.")));
        }
    }
}

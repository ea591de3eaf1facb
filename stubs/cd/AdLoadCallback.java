package cd;

import jc.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback (named cd.AdLoadCallback in this code):
 * told of a loaded ad or of a failed load.
 */
public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}

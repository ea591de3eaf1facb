package adsdk;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener (named adsdk.AdEventListener in the banner
 * code): the banner's events, each doing nothing unless overridden.
 */
public abstract class AdEventListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadFailure loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

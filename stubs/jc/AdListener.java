package jc;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener (named jc.AdListener in this code): the
 * banner and native ad events, each doing nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

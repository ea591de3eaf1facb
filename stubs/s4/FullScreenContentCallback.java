package s4;

import gc.AdError;

/**
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (named
 * s4.FullScreenContentCallback in this code): the events of a full-screen ad, each doing nothing
 * unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}

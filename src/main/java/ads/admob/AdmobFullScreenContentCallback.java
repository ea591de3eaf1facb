/*
 * Relays full-screen ad events either to an AdmobFullscreenAdapter (kind 0) or to the listener of
 * one of six holder types (kinds 1 to 6). For kind 0, the show event drops the adapter's ad and
 * dismissal calls load, so the adapter fetches its next ad once the current one closes. A kind 0
 * show failure only builds a message. For the holder kinds, each event goes to the holder's
 * listener; clicks are forwarded only for kinds 3 to 6. target is cast on every call and must
 * match kind.
 */
package ads.admob;

import gc.AdError;

import primary.InterstitialHolder;
import primary.RewardedInterstitialHolder;

import s4.FullScreenContentCallback;

import secondary.NativeHolder;
import secondary.NativeRewardedHolder;

import tertiary.NativeAdHolder;
import tertiary.NativeRewardedAdHolder;

public final class AdmobFullScreenContentCallback extends FullScreenContentCallback {
    /**
     * Must be of the type that kind selects, or the cast in a callback throws ClassCastException.
     */
    public final Object target;
    // Selects which kind of holder the target is
    public final int kind;

    public AdmobFullScreenContentCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adErr) {
        switch (kind) {
            case 0: {
                // Kind 0 does not clear ad on a show failure, so the adapter's isReady stays true.
                com.bumptech.glide.e_2.p("Admob Inter show error " + adErr.b);
                break;
            }
            case 1: {
                InterstitialHolder self = (InterstitialHolder) target;
                self.listener.onAdFailedToShow(adErr.b, adErr.toString());
                break;
            }
            case 2: {
                RewardedInterstitialHolder self = (RewardedInterstitialHolder) target;
                self.listener.onAdFailedToShow(adErr.b, adErr.toString());
                break;
            }
            case 3: {
                NativeHolder self = (NativeHolder) target;
                self.listener.onAdFailedToShow(adErr.b, adErr.toString());
                break;
            }
            case 4: {
                NativeRewardedHolder self = (NativeRewardedHolder) target;
                self.listener.onAdFailedToShow(adErr.b, adErr.toString());
                break;
            }
            case 5: {
                NativeAdHolder self = (NativeAdHolder) target;
                self.listener.onAdFailedToShow(adErr.b, adErr.toString());
                break;
            }
            // The default branch covers kind 6 and any other value, while impressions and clicks
            // below handle only the kinds they list.
            default: {
                NativeRewardedAdHolder self = (NativeRewardedAdHolder) target;
                self.listener.onAdFailedToShow(adErr.b, adErr.toString());
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // Kind 0 has no case here, so impressions of ads shown by the adapter are not reported.
        switch (kind) {
            case 1: {
                InterstitialHolder self = (InterstitialHolder) target;
                self.listener.onAdImpression();
                break;
            }
            case 2: {
                RewardedInterstitialHolder self = (RewardedInterstitialHolder) target;
                self.listener.onAdImpression();
                break;
            }
            case 3: {
                NativeHolder self = (NativeHolder) target;
                self.listener.onAdImpression();
                break;
            }
            case 4: {
                NativeRewardedHolder self = (NativeRewardedHolder) target;
                self.listener.onAdImpression();
                break;
            }
            case 5: {
                NativeAdHolder self = (NativeAdHolder) target;
                self.listener.onAdImpression();
                break;
            }
            case 6: {
                NativeRewardedAdHolder self = (NativeRewardedAdHolder) target;
                self.listener.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdClicked() {
        // Only the native holder kinds 3 to 6 forward clicks; kinds 0 to 2 ignore them.
        switch (kind) {
            case 3: {
                NativeHolder self = (NativeHolder) target;
                self.listener.onAdClicked();
                break;
            }
            case 4: {
                NativeRewardedHolder self = (NativeRewardedHolder) target;
                self.listener.onAdClicked();
                break;
            }
            case 5: {
                NativeAdHolder self = (NativeAdHolder) target;
                self.listener.onAdClicked();
                break;
            }
            case 6: {
                NativeRewardedAdHolder self = (NativeRewardedAdHolder) target;
                self.listener.onAdClicked();
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
                // Clearing ad once the ad is on screen makes isReady return false, so the same ad
                // object is not shown a second time.
                self.ad = null;
                break;
            }
            case 1: {
                InterstitialHolder self = (InterstitialHolder) target;
                self.listener.onAdOpened();
                break;
            }
            case 2: {
                RewardedInterstitialHolder self = (RewardedInterstitialHolder) target;
                self.listener.onAdOpened();
                break;
            }
            case 3: {
                NativeHolder self = (NativeHolder) target;
                self.listener.onAdOpened();
                break;
            }
            case 4: {
                NativeRewardedHolder self = (NativeRewardedHolder) target;
                self.listener.onAdOpened();
                break;
            }
            case 5: {
                NativeAdHolder self = (NativeAdHolder) target;
                self.listener.onAdOpened();
                break;
            }
            default: {
                NativeRewardedAdHolder self = (NativeRewardedAdHolder) target;
                self.listener.onAdOpened();
                break;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
                // Dismissal starts the next load. For the interstitial adapter, this refills ad
                // through AdmobLoadCallback.
                self.load();
                break;
            }
            case 1: {
                InterstitialHolder self = (InterstitialHolder) target;
                self.listener.onAdClosed();
                break;
            }
            case 2: {
                RewardedInterstitialHolder self = (RewardedInterstitialHolder) target;
                self.listener.onAdClosed();
                break;
            }
            case 3: {
                NativeHolder self = (NativeHolder) target;
                self.listener.onAdClosed();
                break;
            }
            case 4: {
                NativeRewardedHolder self = (NativeRewardedHolder) target;
                self.listener.onAdClosed();
                break;
            }
            case 5: {
                NativeAdHolder self = (NativeAdHolder) target;
                self.listener.onAdClosed();
                break;
            }
            default: {
                NativeRewardedAdHolder self = (NativeRewardedAdHolder) target;
                self.listener.onAdClosed();
                break;
            }
        }
    }
}

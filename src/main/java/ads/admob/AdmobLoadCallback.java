/*
 * Receives interstitial load results and routes them by kind. Kind 0 stores the ad on an
 * AdmobFullscreenAdapter, while kinds 1 to 3 report to an InterstitialHolder, NativeHolder or
 * NativeAdHolder. For holders, a loaded ad has the holder's content callback attached and is
 * handed to the holder's adHolder. The holder's listener is told before that step, and an optional
 * loaded listener after it. A failure clears the adapter's ad for kind 0, or passes the error's b
 * field and string form to the holder's listener.
 */
package ads.admob;

import cd.AdLoadCallback;

import jc.LoadAdError;

import listeners.AdLoadedListener;

import primary.InterstitialHolder;

import secondary.NativeHolder;

import tertiary.NativeAdHolder;

import uc.InterstitialAd;

public final class AdmobLoadCallback extends AdLoadCallback {
    public final Object target;
    // Selects which kind of holder the target is
    public final int kind;

    public AdmobLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reached for every kind from onAdLoaded, which casts the raw result to InterstitialAd; the
     * default branch covers kind 3 and any other value.
     */
    public void onLoaded(InterstitialAd ad) {
        switch (kind) {
            case 0: {
                AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
                self.ad = ad;
                break;
            }
            case 1: {
                InterstitialHolder holder = (InterstitialHolder) target;
                holder.listener.onAdLoaded();
                // Attaching the holder's content callback here lets the ad's show events reach the
                // holder's listener through AdmobFullScreenContentCallback.
                ad.setFullScreenContentCallback(holder.contentCallback);
                holder.adHolder.ad = ad;
                AdLoadedListener loadedListener = holder.loadedListener;
                // The optional loaded listener is told last, only after the ad has been stored in
                // adHolder.
                if (loadedListener != null) {
                    loadedListener.onAdLoaded();
                }
                break;
            }
            case 2: {
                NativeHolder self = (NativeHolder) target;
                self.listener.onAdLoaded();
                ad.setFullScreenContentCallback(self.contentCallback);
                self.adHolder.setAd(ad);
                AdLoadedListener loadedListener = self.loadedListener;
                if (loadedListener != null) {
                    loadedListener.onAdLoaded();
                }
                break;
            }
            default: {
                NativeAdHolder self = (NativeAdHolder) target;
                self.listener.onAdLoaded();
                ad.setFullScreenContentCallback(self.contentCallback);
                self.adHolder.setAd(ad);
                AdLoadedListener loadedListener = self.loadedListener;
                if (loadedListener != null) {
                    loadedListener.onAdLoaded();
                }
                break;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adErr) {
        switch (kind) {
            case 0: {
                AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
                com.bumptech.glide.e_2.p("Admob Inter error " + adErr.b);
                // Clearing ad keeps isReady false after a failed load, and nothing here retries
                // the load.
                self.ad = null;
                break;
            }
            case 1: {
                InterstitialHolder self = (InterstitialHolder) target;
                self.listener.onAdFailedToLoad(adErr.b, adErr.toString());
                break;
            }
            case 2: {
                NativeHolder self = (NativeHolder) target;
                self.listener.onAdFailedToLoad(adErr.b, adErr.toString());
                break;
            }
            default: {
                NativeAdHolder self = (NativeAdHolder) target;
                self.listener.onAdFailedToLoad(adErr.b, adErr.toString());
                break;
            }
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        // All four branches make the same call, so every kind goes through onLoaded. A result that
        // is not an InterstitialAd throws ClassCastException.
        switch (kind) {
            case 0:
                onLoaded((InterstitialAd) ad);
                return;
            case 1:
                onLoaded((InterstitialAd) ad);
                return;
            case 2:
                onLoaded((InterstitialAd) ad);
                return;
            default:
                onLoaded((InterstitialAd) ad);
                return;
        }
    }
}

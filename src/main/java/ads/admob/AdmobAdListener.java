/*
 * Relays ad-view load and interaction events to one of four targets, chosen by kind at
 * construction: an AdMobNativeAdapter (kind 0), a BannerHolder (1), a NativeBannerHolder (2) or a
 * NativeBannerAdHolder (3). On a load failure, each holder kind first takes its banner view out of
 * its container and then passes the error's b and c fields to the holder's listener. Kind 0 only
 * builds a message that includes the ad format. Impression, load, click, open and close events are
 * forwarded only for kinds 1 to 3, so for kind 0 they do nothing. target is cast on every call and
 * must match kind, or a ClassCastException is thrown.
 */
package ads.admob;

import android.view.ViewGroup;

import app.ads.AdFormat;

import jc.AdListener;
import jc.LoadAdError;

import primary.BannerHolder;
import primary.BannerViewHolder;

import secondary.NativeBannerHolder;
import secondary.NativeViewHolder;

import tertiary.NativeBannerAdHolder;
import tertiary.NativeBannerViewHolder;

public final class AdmobAdListener extends AdListener {
    // Selects which kind of holder the target is
    public final int kind;
    /**
     * Held untyped and cast to the type that kind selects inside each callback, so one class
     * serves every kind.
     */
    public final Object target;

    public AdmobAdListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adErr) {
        switch (kind) {
            case 0: {
                AdMobNativeAdapter self = (AdMobNativeAdapter) target;
                AdFormat adf = self.config.adFormat;
                // Kind 0 has no listener to notify, so the failure only passes a message with the
                // ad format and the error's b field to e_2.p.
                com.bumptech.glide.e_2.p("Admob Native Ad " + adf + " fail to load " + (adErr.b));
                break;
            }
            case 1: {
                BannerHolder self = (BannerHolder) target;
                BannerViewHolder holder = self.viewHolder;
                ViewGroup container = holder.container;
                // The failed banner view is removed from its container before the listener hears
                // of the failure. If either the container or the view is null, nothing is removed.
                if (container != null) {
                    jc.g_2 bannerView = holder.bannerView;
                    if (bannerView != null) {
                        container.removeView(bannerView);
                    }
                }
                // The error's c field is cast to String, so it must hold a String or null.
                self.listener.onAdFailedToLoad(adErr.b, (String) adErr.c);
                break;
            }
            case 2: {
                NativeBannerHolder self = (NativeBannerHolder) target;
                NativeViewHolder holder = self.viewHolder;
                ViewGroup container = holder.container;
                if (container != null) {
                    jc.g_2 bannerView = holder.bannerView;
                    if (bannerView != null) {
                        container.removeView(bannerView);
                    }
                }
                self.listener.onAdFailedToLoad(adErr.b, (String) adErr.c);
                break;
            }
            // This is a default branch rather than case 3, so any kind above 2 is treated as a
            // NativeBannerAdHolder on failure.
            default: {
                NativeBannerAdHolder self = (NativeBannerAdHolder) target;
                NativeBannerViewHolder holder = self.viewHolder;
                ViewGroup container = holder.container;
                if (container != null) {
                    jc.g_2 bannerView = holder.bannerView;
                    if (bannerView != null) {
                        container.removeView(bannerView);
                    }
                }
                self.listener.onAdFailedToLoad(adErr.b, (String) adErr.c);
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // Kind 0, and any kind outside 1 to 3, has no case here and is ignored. The load, click,
        // open and close callbacks below follow the same rule.
        switch (kind) {
            case 1: {
                BannerHolder self = (BannerHolder) target;
                self.listener.onAdImpression();
                break;
            }
            case 2: {
                NativeBannerHolder self = (NativeBannerHolder) target;
                self.listener.onAdImpression();
                break;
            }
            case 3: {
                NativeBannerAdHolder self = (NativeBannerAdHolder) target;
                self.listener.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 1: {
                BannerHolder self = (BannerHolder) target;
                self.listener.onAdLoaded();
                break;
            }
            case 2: {
                NativeBannerHolder self = (NativeBannerHolder) target;
                self.listener.onAdLoaded();
                break;
            }
            case 3: {
                NativeBannerAdHolder self = (NativeBannerAdHolder) target;
                self.listener.onAdLoaded();
                break;
            }
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 1: {
                BannerHolder self = (BannerHolder) target;
                self.listener.onAdClicked();
                break;
            }
            case 2: {
                NativeBannerHolder self = (NativeBannerHolder) target;
                self.listener.onAdClicked();
                break;
            }
            case 3: {
                NativeBannerAdHolder self = (NativeBannerAdHolder) target;
                self.listener.onAdClicked();
                break;
            }
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 1: {
                BannerHolder self = (BannerHolder) target;
                self.listener.onAdOpened();
                break;
            }
            case 2: {
                NativeBannerHolder self = (NativeBannerHolder) target;
                self.listener.onAdOpened();
                break;
            }
            case 3: {
                NativeBannerAdHolder self = (NativeBannerAdHolder) target;
                self.listener.onAdOpened();
                break;
            }
        }
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 1: {
                BannerHolder self = (BannerHolder) target;
                self.listener.onAdClosed();
                break;
            }
            case 2: {
                NativeBannerHolder self = (NativeBannerHolder) target;
                self.listener.onAdClosed();
                break;
            }
            case 3: {
                NativeBannerAdHolder self = (NativeBannerAdHolder) target;
                self.listener.onAdClosed();
                break;
            }
        }
    }
}

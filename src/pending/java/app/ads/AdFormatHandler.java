package app.ads;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;

public abstract class AdFormatHandler {
    public boolean active;
    public AdManager registry;

    public abstract void initialize(Context context, Map params);

    public abstract String getAdFormat();
    public abstract AdSource createRewardedAd(Context context, AdPlacement placement);
    public abstract AdSource createInterstitialAd(Context context, AdPlacement placement);
    public abstract AdSource createOpenAppAd(Context context, AdPlacement placement);
    public abstract AdSource createNativeAd(Context context, AdPlacement placement);
    public abstract AdSource createNativeBannerAd(Context context, AdPlacement placement);
    public abstract AdSource createBannerAd(Context context, AdPlacement placement);

    /**
     * Each list in adInfo names the ad formats allowed for one ad type. This handler adds a source
     * only to the types whose list includes its own format, then applies that list as the
     * mediator's priority order. Field mapping: executor rewarded, uri interstitial, random open
     * app, connection banner, aux native, state native banner.
     */
    public final void loadAds(final Context context, final ComponentRuntime adInfo, final Map params, final AdManager componentManager) {
        componentManager.getAdSettings().get();
        if (((List)adInfo.executor).contains(getAdFormat())) {
            // Any failure while creating or adding this source is swallowed, so the remaining ad
            // types still load.
            try {
                componentManager.rewarded.get().mediator.addSource(this.createRewardedAd(context, new AdPlacement(context, params, getAdFormat(), AdType.Rewarded)));
                componentManager.rewarded.get().mediator.setPriority((List)adInfo.executor);
            } catch (Throwable ignored) {
            }
        }

        if (((List)adInfo.uri).contains(getAdFormat())) {
            try {
                componentManager.getInterstitial().get().mediator.addSource(this.createInterstitialAd(context, new AdPlacement(context, params, getAdFormat(), AdType.Fullscreen)));
                componentManager.getInterstitial().get().mediator.setPriority((List)adInfo.uri);
            } catch (Throwable ignored) {
            }
        }

        if (((List)adInfo.random).contains(getAdFormat())) {
            try {
                componentManager.openApp.get().mediator.addSource(this.createOpenAppAd(context, new AdPlacement(context, params, getAdFormat(), AdType.OpenApp)));
                componentManager.openApp.get().mediator.setPriority((List)adInfo.random);
            } catch (Throwable ignored) {
            }
        }

        if (((List)adInfo.connection).contains(getAdFormat())) {
            try {
                componentManager.banner.get().mediator.addSource(this.createBannerAd(context, new AdPlacement(context, params, getAdFormat(), AdType.Banner)));
                componentManager.banner.get().mediator.setPriority((List)adInfo.connection);
            } catch (Throwable ignored) {
            }
        }

        // The native list feeds two placements, details and exit. Each one gets its own newly
        // created native source.
        if (((List)adInfo.aux).contains(getAdFormat())) {
            try {
                componentManager.nativeAd.get().mediator.addSource(this.createNativeAd(context, new AdPlacement(context, params, getAdFormat(), AdType.NativeDetails)));
                componentManager.nativeAd.get().mediator.setPriority((List)adInfo.aux);
            } catch (Throwable ignored) {
            }
            try {
                componentManager.getNativeAdExit().get().mediator.addSource(this.createNativeAd(context, new AdPlacement(context, params, getAdFormat(), AdType.NativeExit)));
                componentManager.getNativeAdExit().get().mediator.setPriority((List)adInfo.aux);
            } catch (Throwable ignored) {
            }
        }

        if (((List)adInfo.state).contains(getAdFormat())) {
            try {
                componentManager.nativeAdBanner.get().mediator.addSource(this.createNativeBannerAd(context, new AdPlacement(context, params, getAdFormat(), AdType.NativeBanner)));
                componentManager.nativeAdBanner.get().mediator.setPriority((List)adInfo.state);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Clears the active flag and the manager reference. The activity argument is not used.
     */
    public void detach(Activity activity) {
        this.active = false;
        this.registry = null;
    }
}

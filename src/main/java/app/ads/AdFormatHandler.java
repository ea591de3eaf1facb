/*
 * Registers one ad network's slots with the shared AdManager, one ad format at a time. loadAds
 * looks up getAdFormat() in each per-format list of the AdState. When it is present, loadAds asks
 * the subclass for a slot, adds it to that format's rotation and installs the whole list as the
 * rotation's priority. The subclass supplies the network key and the six create methods. detach
 * resets the two shared fields.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;

public abstract class AdFormatHandler {
    /**
     * Only detach changes this in the shown code, and it sets it to false.
     */
    public boolean active;
    /**
     * Set to null by detach, so code running after a detach cannot rely on it still pointing at
     * the manager.
     */
    public AdManager registry;

    public abstract void initialize(Context context, Map params);

    /**
     * The key searched for in every AdState list and passed into each AdSourceConfig;
     * List.contains compares with equals, so it must match the list entries exactly.
     */
    public abstract String getAdFormat();
    public abstract AdSlot createRewardedAd(Context context, AdSourceConfig placement);
    public abstract AdSlot createInterstitialAd(Context context, AdSourceConfig placement);
    public abstract AdSlot createOpenAppAd(Context context, AdSourceConfig placement);
    public abstract AdSlot createNativeAd(Context context, AdSourceConfig placement);
    public abstract AdSlot createNativeBannerAd(Context context, AdSourceConfig placement);
    public abstract AdSlot createBannerAd(Context context, AdSourceConfig placement);

    public final void loadAds(final Context context, final AdState adInfo, final Map params, final AdManager componentManager) {
        componentManager.getAdSettings().get();
        // The executor list governs the rewarded rotation. With the list ["a","b"] and
        // getAdFormat() returning "b", the new slot is added and the rotation's priority becomes a
        // then b.
        if (((List)adInfo.executor).contains(getAdFormat())) {
            // Any Throwable here is swallowed, so a network that fails one format still gets its
            // later formats registered; if addSource throws, setPriority is skipped for this
            // format only.
            try {
                componentManager.rewarded.get().rotation.addSource(this.createRewardedAd(context, new AdSourceConfig(context, params, getAdFormat(), AdFormat.Rewarded)));
                componentManager.rewarded.get().rotation.setPriority((List)adInfo.executor);
            } catch (Throwable ignored) {
            }
        }

        // The uri list governs the interstitial rotation.
        if (((List)adInfo.uri).contains(getAdFormat())) {
            try {
                componentManager.getInterstitial().get().rotation.addSource(this.createInterstitialAd(context, new AdSourceConfig(context, params, getAdFormat(), AdFormat.Fullscreen)));
                componentManager.getInterstitial().get().rotation.setPriority((List)adInfo.uri);
            } catch (Throwable ignored) {
            }
        }

        // The random list governs the open-app rotation.
        if (((List)adInfo.random).contains(getAdFormat())) {
            try {
                componentManager.openApp.get().rotation.addSource(this.createOpenAppAd(context, new AdSourceConfig(context, params, getAdFormat(), AdFormat.OpenApp)));
                componentManager.openApp.get().rotation.setPriority((List)adInfo.random);
            } catch (Throwable ignored) {
            }
        }

        // The connection list governs the banner rotation.
        if (((List)adInfo.connection).contains(getAdFormat())) {
            try {
                componentManager.banner.get().rotation.addSource(this.createBannerAd(context, new AdSourceConfig(context, params, getAdFormat(), AdFormat.Banner)));
                componentManager.banner.get().rotation.setPriority((List)adInfo.connection);
            } catch (Throwable ignored) {
            }
        }

        // The aux list feeds two rotations, details and exit, and each gets its own createNativeAd
        // slot; separate try blocks let the exit slot register even if the details one fails.
        if (((List)adInfo.aux).contains(getAdFormat())) {
            try {
                componentManager.nativeAd.get().rotation.addSource(this.createNativeAd(context, new AdSourceConfig(context, params, getAdFormat(), AdFormat.NativeDetails)));
                componentManager.nativeAd.get().rotation.setPriority((List)adInfo.aux);
            } catch (Throwable ignored) {
            }
            try {
                componentManager.getNativeAdExit().get().rotation.addSource(this.createNativeAd(context, new AdSourceConfig(context, params, getAdFormat(), AdFormat.NativeExit)));
                componentManager.getNativeAdExit().get().rotation.setPriority((List)adInfo.aux);
            } catch (Throwable ignored) {
            }
        }

        // The state list governs the native banner rotation.
        if (((List)adInfo.state).contains(getAdFormat())) {
            try {
                componentManager.nativeAdBanner.get().rotation.addSource(this.createNativeBannerAd(context, new AdSourceConfig(context, params, getAdFormat(), AdFormat.NativeBanner)));
                componentManager.nativeAdBanner.get().rotation.setPriority((List)adInfo.state);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Told which activity is now in front; a network that needs it keeps it.
     */
    public void onActivity(Activity activity) {
    }

    /**
     * The activity argument is ignored; a subclass that overrides this without calling super
     * leaves active and registry unchanged.
     */
    public void detach(Activity activity) {
        this.active = false;
        this.registry = null;
    }
}

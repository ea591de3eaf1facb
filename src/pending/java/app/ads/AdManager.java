package app.ads;

import androidx.fragment.app.FragmentActivity;

import com.quatera.lib.DefaultBannerAdDisplayView;

import ep.Dispatchers;

import java.util.ArrayList;
import java.util.Random;

import presenters.BannerPresenter;
import presenters.InterstitialPresenter;
import presenters.NativeAdPresenter;

import requests.AdRequest;

import vf.Intrinsics;

public abstract class AdManager {
    public final kotlinx.coroutines.CoroutineScope scope;
    public tm.a_2 adSettings;
    public tm.a_2 splash, appOpen, banner, interstitial, rewarded, nativeAd, nativeAdExit;
    public boolean ready;

    public AdState adState = new AdState(null, null, null, null, null, null, 127);
    public final ArrayList pendingActions = new ArrayList();
    public final ArrayList deferredActions = new ArrayList();

    public AdManager() {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.a;
        scope = sg.g_2.a(kotlinx.coroutines.Dispatchers.getMain());
    }

    /**
     * Until ready is set, ads count as disabled and the settings provider is not touched.
     */
    public static boolean getAdsEnabled(AdManager adManager) {
        if (!adManager.ready) {
            return false;
        }
        return ((AdConfig) adManager.getAdSettings().get()).isAvailable();
    }

    public abstract ArrayList getAdUnits();

    public final void refreshNativeAdExit() {
        NativeAdPresenter presenter = (NativeAdPresenter) getNativeAdExit().get();
        if (presenter.config.isAvailable() && !presenter.queue.isBusy()) {
            // Rechecked before enqueueing; the busy check keeps a second request from being queued
            // while one is in progress.
            if (presenter.config.isAvailable()) {
                presenter.queue.enqueue(presenter.config);
            }
        }
    }

    public final tm.a_2 getAdSettings() {
        tm.a_2 provider = adSettings;
        if (provider != null) {
            return provider;
        }
        // Throws when adSettings was never assigned; the trailing throw only satisfies the
        // compiler.
        Intrinsics.throwUninitializedPropertyAccessException("adSettings");
        throw null;
    }

    public final tm.a_2 getInterstitial() {
        tm.a_2 provider = interstitial;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("interstitial");
        throw null;
    }

    public final tm.a_2 getNativeAdExit() {
        tm.a_2 provider = nativeAdExit;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nativeAdExit");
        throw null;
    }

    public final void showBanner(DefaultBannerAdDisplayView defaultBannerAdDisplayView, boolean z) {
        Intrinsics.checkNotNullParameter(defaultBannerAdDisplayView, "adContainer");
        if (!getAdsEnabled(this)) {
            return;
        }
        tm.a_2 provider = banner;
        if (provider != null) {
            BannerPresenter presenter = (BannerPresenter) provider.get();
            AdConfig config = presenter.config;
            if (!config.isAvailable()) {
                return;
            }
            // Any failure while creating or showing the banner is swallowed, so the caller never
            // sees an error.
            System.currentTimeMillis();
            try {
                presenter.show(presenter.slots.create(config), defaultBannerAdDisplayView, z);
            } catch (Throwable unused) {
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
            throw null;
        }
    }

    /**
     * Returns false when ads are off; otherwise the exit native presenter decides the result.
     */
    public final boolean showNativeAd(AdRequest adRequest) {
        if (!getAdsEnabled(this)) {
            return false;
        }
        return ((NativeAdPresenter) getNativeAdExit().get()).show(adRequest);
    }

    public final void showInterstitial(int i, FragmentActivity host) {
        if (!getAdsEnabled(this)) {
            return;
        }
        InterstitialPresenter presenter = (InterstitialPresenter) getInterstitial().get();
        AdConfig config = presenter.config;
        if (config.isAvailable()) {
            // Zero or a negative value falls back to 3, since nextInt needs a positive bound.
            if (i <= 0) {
                i = 3;
            }
            // one random draw out of i, so the ad shows on about one call in i
            boolean z = new Random().nextInt(i) == i / 2;
            if (z) {
                try {
                    // A null slot skips showing; any exception from creating or showing is
                    // swallowed.
                    AdSlot slot = presenter.slots.create(config);
                    if (slot != null) {
                        slot.show(host, null, null);
                    }
                } catch (Throwable unused) {
                }
            }
        }
    }
}

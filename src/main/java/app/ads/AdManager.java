/*
 * Coordinates the app's ad formats behind one switch: nothing shows until ready is set and the
 * adSettings config reports itself available. Each format's presenter comes from a provider field
 * that must be assigned before use, or an UninitializedPropertyAccessException is thrown.
 * showInterstitial and showBanner recheck their own format's config, pick a slot from its rotation
 * and swallow any failure. Lifecycle callbacks pass the foreground activity to the networks
 * gathered by networks().
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;

import com.quatera.lib.DefaultBannerAdDisplayView;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import t3.AdCache;
import t3.AdRotationHolder;
import t3.AdShower;
import t3.InterstitialController;

/**
 * The app's ad manager: whether ads are on, the app-open controller, the banner, interstitial and
 * native ad presenters, and the networks' activity calls.
 */
public abstract class AdManager {
    public final CoroutineScope scope;
    public tm.a_2 adSettings;
    public tm.a_2<InterstitialController> openApp;
    public tm.a_2<AdShower> nativeAdBanner;
    public tm.a_2<t3.AdSchedule> banner;
    public tm.a_2<AdCache> interstitial;
    public tm.a_2<AdRotationHolder> rewarded;
    public tm.a_2<AdShower> nativeAd, nativeAdExit;
    /**
     * While false, getAdsEnabled reports false, so every show method here returns without showing.
     */
    public boolean ready;

    public AdState adState = new AdState(null, null, null, null, null, null, 127);
    /**
     * Queue of Function0 callbacks that PendingActionsFlush runs in order and then clears.
     */
    public final ArrayList pendingActions = new ArrayList();
    public final ArrayList deferredActions = new ArrayList();
    // The ad networks in use (AdFormatHandler), taken from getAdUnits() once.
    public final ArrayList activeLoaders = new ArrayList();

    public AdManager() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    /**
     * Checks ready first, so adSettings is not read, and cannot throw, before the manager is
     * ready.
     */
    public static boolean getAdsEnabled(AdManager adManager) {
        if (!adManager.ready) {
            return false;
        }
        return ((AdConfig) adManager.getAdSettings().get()).isAvailable();
    }

    public abstract ArrayList getAdUnits();

    /**
     * The ad networks in use; the units of getAdUnits() are taken once and kept until they are
     * cleared.
     */
    public final ArrayList networks() {
        // Filled only while empty, so a getAdUnits() that returns nothing is asked again on the
        // next call, while a non-empty result is kept.
        if (activeLoaders.isEmpty()) {
            activeLoaders.addAll(getAdUnits());
        }
        return activeLoaders;
    }

    /**
     * The networks in use are told which activity is now in front.
     */
    public final void onStart(Activity activity) {
        // Reads activeLoaders directly, so only networks already gathered by networks() are told;
        // each must be an AdFormatHandler or the cast throws.
        for (Object unit : activeLoaders) {
            ((AdFormatHandler) unit).onActivity(activity);
        }
    }

    public final void onResume(Activity activity) {
        for (Object unit : activeLoaders) {
            ((AdFormatHandler) unit).onActivity(activity);
        }
    }

    /**
     * Nothing of the ads follows the activity into the background: the activity hides its banner
     * itself, and the networks keep their ads until they are detached.
     */
    public final void onPause(Activity activity) {
    }

    public final void onStop(Activity activity) {
    }

    public final void refreshNativeAdExit() {
        AdShower presenter = (AdShower) getNativeAdExit().get();
        // Loads only when the exit ad's config allows ads and nothing is loaded yet, so repeated
        // calls don't reload a ready ad.
        if (presenter.adConfig.isAvailable() && !presenter.rotation.isLoaded()) {
            if (presenter.adConfig.isAvailable()) {
                presenter.rotation.load(presenter.adConfig);
            }
        }
    }

    public final tm.a_2 getAdSettings() {
        tm.a_2 provider = adSettings;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adSettings");
        throw null;
    }

    public final tm.a_2<AdCache> getInterstitial() {
        tm.a_2<AdCache> provider = interstitial;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("interstitial");
        throw null;
    }

    public final tm.a_2<AdShower> getNativeAdExit() {
        tm.a_2<AdShower> provider = nativeAdExit;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nativeAdExit");
        throw null;
    }

    /**
     * Returns false when ads are off, otherwise what tryShow reports for the request.
     */
    public final boolean showNativeAd(Object adRequest) {
        if (!getAdsEnabled(this)) {
            return false;
        }
        return ((AdShower) getNativeAdExit().get()).tryShow(adRequest);
    }

    public final void showInterstitial(int i, FragmentActivity host) {
        if (!getAdsEnabled(this)) {
            return;
        }
        AdCache presenter = (AdCache) getInterstitial().get();
        AdConfig config = presenter.adConfig;
        if (config.isAvailable()) {
            // nextInt needs a positive bound, so a non-positive i falls back to 3: then a draw
            // from 0..2 shows the ad only when it equals 1.
            if (i <= 0) {
                i = 3;
            }
            // one random draw out of i, so the ad shows on about one call in i
            boolean z = new Random().nextInt(i) == i / 2;
            if (z) {
                try {
                    // A null slot shows nothing; any exception from choosing or showing is
                    // swallowed.
                    AdSlot slot = presenter.rotation.selectSlot(config);
                    if (slot != null) {
                        slot.show(host, null, null);
                    }
                } catch (Throwable unused) {
                }
            }
        }
    }

    public final void showBanner(DefaultBannerAdDisplayView defaultBannerAdDisplayView, boolean z) {
        // This check runs before the ads switch, so a null container throws even when ads are off.
        Intrinsics.checkNotNullParameter(defaultBannerAdDisplayView, "adContainer");
        if (!getAdsEnabled(this)) {
            return;
        }
        tm.a_2<t3.AdSchedule> provider = banner;
        if (provider != null) {
            t3.AdSchedule presenter = (t3.AdSchedule) provider.get();
            AdConfig config = presenter.adConfig;
            if (!config.isAvailable()) {
                return;
            }
            System.currentTimeMillis();
            try {
                // The chosen slot is handed to showAd with the flag; exceptions from selecting or
                // displaying are swallowed and never reach the caller.
                presenter.showAd(presenter.rotation.selectSlot(config), defaultBannerAdDisplayView, z);
            } catch (Throwable unused) {
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
            throw null;
        }
    }
}

// Not-built remainder of app.ads.AdManager: the members that need ad classes not in the build yet
// (the app-open controller field, onStart/onResume of the networks, showBanner); the rest is in
// src/main/java/app/ads/AdManager.java.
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

public abstract class AdManager {
    public tm.a_2<InterstitialController> openApp;

    /**
     * The networks in use are told which activity is now in front.
     */
    public final void onStart(Activity activity) {
        for (Object unit : activeLoaders) {
            ((AdFormatHandler) unit).onActivity(activity);
        }
    }

    public final void onResume(Activity activity) {
        for (Object unit : activeLoaders) {
            ((AdFormatHandler) unit).onActivity(activity);
        }
    }

    public final void showBanner(DefaultBannerAdDisplayView defaultBannerAdDisplayView, boolean z) {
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
            // Any failure while creating or showing the banner is swallowed, so the caller never
            // sees an error.
            System.currentTimeMillis();
            try {
                presenter.showAd(presenter.rotation.selectSlot(config), defaultBannerAdDisplayView, z);
            } catch (Throwable unused) {
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
            throw null;
        }
    }
}

/*
 * Applies the ad-source lists from a loaded AppConfig to the AdManager and starts the ad networks.
 * Each of the config's six source lists is passed through MainActivity.filterSources, and the six
 * results form a new AdState. If the manager's ad settings report availability, the state is
 * stored on the manager. Then each network whose ad format appears in the state's dependencies is
 * initialized on first use and asked to load ads, after which the manager is marked ready and
 * PendingActionsFlush is launched in the manager's scope. The body never suspends.
 */
package app.media2;


import app.ads.AdManager;
import app.ads.AdConfig;
import app.ads.AdFormatHandler;
import app.ads.AdState;
import app.ads.PendingActionsFlush;

import app.di.AppBootstrap;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.utils.AppAssetsManager;
import com.code.domain.app.model.AppConfig;

import kotlin.coroutines.Continuation;

import functions.BiCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.SuspendBlock;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;

public final class AdSourcesCoroutine extends SuspendBlock implements BiCallback {
    public final MainActivity activity;
    public final AppConfig config;

    public AdSourcesCoroutine(MainActivity mainActivity, AppConfig appConfig, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.config = appConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdSourcesCoroutine(this.activity, this.config, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once and returns Unit, whatever the body produced.
        AdSourcesCoroutine coroutine = (AdSourcesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppConfig appConfig = new AppConfig();
        MainActivity mainActivity = this.activity;
        AdManager adManager = (AdManager) mainActivity.adManagerProvider().get();
        ArrayList<String> enabledAdSources = this.config.getEnabledAdSources();
        appConfig.getEnabledAdSources();
        ArrayList enabledSources = MainActivity.filterSources(mainActivity, enabledAdSources);
        ArrayList<String> bannerAdSources = this.config.getBannerAdSources();
        appConfig.getBannerAdSources();
        ArrayList bannerSources = MainActivity.filterSources(mainActivity, bannerAdSources);
        ArrayList<String> fullscreenAdSources = this.config.getFullscreenAdSources();
        appConfig.getFullscreenAdSources();
        ArrayList fullscreenSources = MainActivity.filterSources(mainActivity, fullscreenAdSources);
        ArrayList<String> nativeDetailsAdSources = this.config.getNativeDetailsAdSources();
        appConfig.getNativeDetailsAdSources();
        ArrayList nativeDetailsSources = MainActivity.filterSources(mainActivity, nativeDetailsAdSources);
        ArrayList<String> nativeBannerAdSources = this.config.getNativeBannerAdSources();
        appConfig.getNativeBannerAdSources();
        ArrayList nativeBannerSources = MainActivity.filterSources(mainActivity, nativeBannerAdSources);
        ArrayList<String> appOpenAdSources = this.config.getAppOpenAdSources();
        appConfig.getAppOpenAdSources();
        ArrayList appOpenSources = MainActivity.filterSources(mainActivity, appOpenAdSources);
        // The filtered lists are passed in this order: enabled, banner, fullscreen, native
        // details, native banner, app open.
        AdState adSources = new AdState(enabledSources, bannerSources, fullscreenSources, nativeDetailsSources, nativeBannerSources, appOpenSources, 32);
        adManager.getClass();
        // With ads disabled, sources are not stored, no network loads and ready stays false.
        if (((AdConfig) adManager.getAdSettings().get()).isAvailable()) {
            adManager.adState = adSources;
            // Only networks whose getAdFormat value is in adSources.dependencies are touched. The
            // others keep whatever registry and active state they had.
            Iterator it = ((ArrayList) adManager.networks()).iterator();
            while (it.hasNext()) {
                AdFormatHandler network = (AdFormatHandler) it.next();
                if (((List) adSources.dependencies).contains(network.getAdFormat())) {
                    Object settings = adManager.getAdSettings().get();
                    Intrinsics.checkNotNullExpressionValue(settings, "get(...)");
                    AdConfig adSettings = (AdConfig) settings;
                    // The settings and the tag-editor assets are read again for each matching
                    // network. The manager is set as the network's registry before any initialize
                    // or load.
                    HashMap assets = ((AppAssetsManager) ((AppBootstrap) adManager).appAssets).getTagEditorSettings();
                    network.registry = adManager;
                    try {
                        // These checks repeat the outer availability and format checks, this time
                        // against the settings read inside the loop.
                        if (adSettings.isAvailable() && ((List) adSources.dependencies).contains(network.getAdFormat())) {
                            try {
                                // initialize runs only while active is false. active is set to
                                // true after the load attempt even if initialize or loadAds threw,
                                // so that network is not initialized on a later run.
                                if (!network.active) {
                                    network.initialize(mainActivity, assets);
                                }
                                network.loadAds(mainActivity, adSources, assets, adManager);
                            } catch (Throwable e) {
                            }
                            network.active = true;
                        }
                    } catch (Throwable e) {
                    }
                }
            }
            // Ready is set and the pending actions flushed after every enabled network has been
            // tried.
            adManager.ready = true;
            BuildersKt.launch(adManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingActionsFlush(adManager, null));
        }
        return Unit.INSTANCE;
    }
}

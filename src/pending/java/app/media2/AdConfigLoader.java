/*
 * Copies ad settings from the app config loaded by AppDirectories.loadAppConfig onto the injected
 * ad config, then calls ConfigManager.refresh with a MainActivityAction using code 2. Both holders
 * on the activity, adSettings and appConfigManager, must be set before this runs, or an
 * uninitialised-property exception is thrown. The ad fields are written first, so they already
 * hold the loaded values when the refresh is called. The body returns Unit, and invoke returns
 * Unit regardless.
 */
package app.media2;

import app.di.IabFeature;
import app.ads.AdConfig;
import app.config.ConfigManager;
import app.media.util.AppDirectories;

import com.code.app.view.main.MainActivity;
import com.code.domain.app.model.AppConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class AdConfigLoader extends po.g_2 implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdConfigLoader(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdConfigLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdConfigLoader adConfigLoader = (AdConfigLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adConfigLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // A null adSettings field means it was never set on the activity, which ends the run with
        // an exception before anything is copied.
        tm.a_2 adSettings = mainActivity.adSettings;
        if (adSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adSettings");
            throw null;
        }
        // The cast assumes the injected AdConfig is always an IabFeature.
        IabFeature adConfig = (IabFeature) (AdConfig) adSettings.get();
        // The config is loaded with the ad config's own context rather than the activity.
        AppConfig config = AppDirectories.loadAppConfig(adConfig.context);
        // Six values are copied one to one: big feed media, the first feed item, the feed rotation
        // number and three collapsible-banner settings.
        adConfig.adFeedBigMedia = config.getAdFeedBigMedia();
        adConfig.adFeedFirstItem = config.getAdFeedFirstItem();
        adConfig.adFeedRotateNumber = config.getAdFeedRotateNumber();
        adConfig.collapsibleBanner = config.getAdCollapsibleBanner();
        adConfig.collapsibleBannerSessionManaged = config.getAdCollapsibleSessionManaged();
        adConfig.collapsibleBannerSessionManagedTimeout = config.getAdCollapsibleSessionManagedTimeout();
        tm.a_2 appConfigManager = mainActivity.appConfigManager;
        if (appConfigManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigManager");
            throw null;
        }
        Object configManager = appConfigManager.get();
        Intrinsics.checkNotNullExpressionValue(configManager, "get(...)");
        // The refresh is handed a MainActivityAction with code 2 and the value 1; it starts only
        // after all ad fields above are set.
        ConfigManager.refresh((ConfigManager) configManager, new MainActivityAction(mainActivity, 2), 1);
        return Unit.INSTANCE;
    }
}

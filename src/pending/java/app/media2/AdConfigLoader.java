package app.media2;

import app.di.IabFeature;
import app.ads.AdConfig;
import app.config.ConfigManager;
import app.media.util.AppDirectories;

import com.code.app.view.main.MainActivity;
import com.code.domain.app.model.AppConfig;

/**
 * Coroutine body that copies ad fields from the current app config onto the shared ad settings,
 * then refreshes the config manager.
 */
public final class AdConfigLoader extends po.g_2 implements vo.p_2 {
    public final MainActivity activity;

    public AdConfigLoader(MainActivity mainActivity, no.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final no.d_2 create(Object obj, no.d_2 continuation) {
        return new AdConfigLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdConfigLoader adConfigLoader = (AdConfigLoader) create((ep.y_2) obj, (no.d_2) obj2);
        jo.n_2 unit = jo.n_2.a;
        adConfigLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oo.a_2 suspended = oo.a_2.COROUTINE_SUSPENDED;
        bg.n1_2.k0(obj);
        MainActivity mainActivity = this.activity;
        tm.a_2 adSettings = mainActivity.adSettings;
        // These injected fields are filled late; a missing one throws instead of continuing
        // half-configured.
        if (adSettings == null) {
            vf.m_2.Q("adSettings");
            throw null;
        }
        // The cast assumes the injected AdConfig is always an IabFeature.
        IabFeature adConfig = (IabFeature) (AdConfig) adSettings.get();
        AppConfig config = AppDirectories.loadAppConfig(adConfig.context);
        adConfig.adFeedBigMedia = config.getAdFeedBigMedia();
        adConfig.adFeedFirstItem = config.getAdFeedFirstItem();
        adConfig.adFeedRotateNumber = config.getAdFeedRotateNumber();
        adConfig.collapsibleBanner = config.getAdCollapsibleBanner();
        adConfig.collapsibleBannerSessionManaged = config.getAdCollapsibleSessionManaged();
        adConfig.collapsibleBannerSessionManagedTimeout = config.getAdCollapsibleSessionManagedTimeout();
        tm.a_2 appConfigManager = mainActivity.appConfigManager;
        if (appConfigManager == null) {
            vf.m_2.Q("appConfigManager");
            throw null;
        }
        Object configManager = appConfigManager.get();
        vf.m_2.l(configManager, "get(...)");
        // Refresh runs after the copy, so MainActivityAction with code 2 sees the values already
        // applied.
        ConfigManager.refresh((ConfigManager) configManager, new MainActivityAction(mainActivity, 2), 1);
        return jo.n_2.a;
    }
}

/*
 * Ad slot that loads through AdLoader with a listener bound to this slot, and shows into an
 * AdPresenter container. config also serves as the slot's key. displayConfig, when set, configures
 * the container on every show. isReady reads ad, which destroy clears together with context.
 * Because load does nothing once context is null, a destroyed slot stays inert.
 */
package ads.admob;

import android.content.Context;

import app.ads.AdManager;
import app.ads.AdPresenter;
import app.ads.AdSchedule;
import app.ads.AdSlot;
import app.ads.AdSourceConfig;

import java.util.Map;

import jc.AdLoader;
import jc.AdRequest;
import jc.AdRequest$Builder;
import kotlin.jvm.internal.Intrinsics;

/**
 * AdMob slot of the native and native banner formats (its own code is not in the tree; written from
 * its callers, AdmobMediationAdapter and AdmobAdListener kind 0). Loads go through the SDK's
 * AdLoader with AdmobAdListener kind 0, which only logs a failed load. The native ad's own loaded
 * listener is not in the tree either, so ad is never set here and the slot is never ready.
 */
public final class AdMobNativeAdapter extends AdSlot {
    public final AdSourceConfig config;
    public final AdManager displayConfig;
    public Context context;
    public Object ad;

    public AdMobNativeAdapter(Context context, AdSourceConfig config, AdManager displayConfig) {
        this.config = config;
        this.displayConfig = displayConfig;
        // Only the application context is kept, so the slot does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // Construction fails with an exception when the config carries no ad unit id, before any
        // load is tried.
        Intrinsics.checkNotNull(config.adUnitId);
    }

    @Override
    public AdSourceConfig getKey() {
        return config;
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override
    public void load() {
        // Skipped after destroy, when context is null.
        if (context != null) {
            new AdLoader(context, config.adUnitId, new AdmobAdListener(this, 0))
                    .loadAd(new AdRequest(new AdRequest$Builder()));
        }
    }

    /**
     * The container must be an AdPresenter; with no loaded ad the schedule is told -1 so that the
     * next slot may be tried.
     */
    @Override
    public void show(Object container, AdSchedule listener, Map payload) {
        if (!(container instanceof AdPresenter)) {
            // A container of the wrong type throws instead of reporting -1, so callers must always
            // pass an AdPresenter.
            throw new IllegalArgumentException("Native ad requires a BannerAdDisplay container");
        }
        if (displayConfig != null) {
            ((AdPresenter) container).setup(displayConfig);
        }
        // Without an ad, the container is still set up, the schedule hears -1 and a fresh load
        // starts for a later show. With an ad, nothing further happens in this method.
        if (ad == null) {
            if (listener != null) {
                listener.onResult(-1);
            }
            load();
        }
    }

    @Override
    public void destroy() {
        // Clearing context is what turns later load calls into no-ops.
        ad = null;
        context = null;
    }
}

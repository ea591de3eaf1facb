/*
 * Wraps an app open ad in the AdSlot interface. requestAd starts a load, and its callback stores
 * the ad and its load time. isAdValid treats a stored ad as usable for four hours. show gives the
 * ad an AdmobShowCallback and presents it on an Activity, but starts a new load instead when no
 * valid ad is held or another app open ad is showing. The static showing flag is shared by all
 * instances and is set and cleared by AdmobShowCallback.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import app.ads.AdSchedule;
import app.ads.AdSlot;
import app.ads.AdSourceConfig;

import com.google.android.gms.internal.ads.qc_2;

import java.util.Date;
import java.util.Map;

import jc.AdRequest;
import jc.AdRequest$Builder;
import kotlin.jvm.internal.Intrinsics;

public final class AdmobAppOpenAdapter extends AdSlot {
    public final Context context;
    public final AdSourceConfig config;
    public qc_2 ad;
    public long loadTime;
    /**
     * Because this is static, while any instance's ad is on screen, show on every instance only
     * requests a load.
     */
    public static boolean showing;

    public AdmobAppOpenAdapter(Context context, AdSourceConfig config) {
        this.config = config;
        this.context = context.getApplicationContext();
        String adUnitId = this.config.adUnitId;
        // Intrinsics.checkNotNull throws NullPointerException, so construction fails early when
        // the config has no ad unit id.
        Intrinsics.checkNotNull(adUnitId);
    }

    @Override
    public void destroy() {
    }

    @Override
    public AdSourceConfig getKey() {
        return config;
    }

    @Override
    public boolean isReady() {
        return isAdValid();
    }

    @Override
    public void load() {
        requestAd();
    }

        @Override
        public void show(Object container, AdSchedule listener,
                         Map payload) {
            if (!(container instanceof Activity)) {
                throw new IllegalArgumentException(
                        "Admob reward ad requires a BannerAdDisplay container");
            } else if (showing || !isAdValid()) {
                requestAd();
            } else {
                AdmobShowCallback callback = new AdmobShowCallback(this, listener);
                try {
                    if (listener != null) {
                        // The listener is told state 0 here, before the ad is presented, and again
                        // from AdmobShowCallback once it appears.
                        listener.onResult(0);
                    }
                    qc_2 self = ad;
                    if (self != null) {
                        // The callback built above is set before the present call below, so it is
                        // in place when the ad's events begin.
                        self.b.O = callback;
                    }
                    if (self != null) {
                        try {
                            self.a.y3(new ae.b_2((Activity) container),
                                    self.b);
                        } catch (RemoteException e) {
                            gq.b_2.i0("#007 Could not call remote method.", e);
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }

    public void requestAd() {
        // Returning early while a valid ad is held stops repeated calls from replacing a ready ad.
        // Loads that are still in flight are not tracked, so two calls before the first load
        // completes both send a request.
        if (isAdValid()) {
            return;
        }
        AdmobAppOpenLoadCallback callback = new AdmobAppOpenLoadCallback(this);
        AdRequest request = new AdRequest(new AdRequest$Builder());
        String adUnitId = config.adUnitId;
        Intrinsics.checkNotNull(adUnitId);
        qc_2.a(
                context,
                adUnitId,
                request,
                callback);
    }

    // A loaded ad counts as expired after four hours
    public boolean isAdValid() {
        // 14400000 ms is 4 × 60 × 60 × 1000. For example, an ad loaded at time t is still valid at
        // t + 14399999 ms and invalid from t + 14400000 ms.
        return ad != null && new Date().getTime() - loadTime < 14400000L;
    }
}

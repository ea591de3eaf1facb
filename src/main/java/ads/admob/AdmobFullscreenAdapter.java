/*
 * Serves interstitial ads (kind 0) and rewarded ads (any other kind) through the AdSlot interface.
 * The constructor copies the ad unit id into placementId, load requests an ad whose callback
 * stores it in ad, and isReady checks that ad is set. show presents the ad on an Activity with a
 * callback attached. For interstitials, AdmobFullScreenContentCallback clears ad once the ad is
 * shown and loads again after dismissal. For rewarded ads, AdmobShowCallback reports results to
 * the AdSchedule and loads again after dismissal. destroy drops ad and context, after which load
 * does nothing.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;

import app.ads.AdSchedule;
import app.ads.AdSlot;
import app.ads.AdSourceConfig;

import com.google.android.gms.internal.ads.sr;

import events.ActionEvent;

import java.util.Map;

import jc.AdRequest;
import jc.AdRequest$Builder;

import uc.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdmobFullscreenAdapter extends AdSlot {
    // 0 for interstitial ads, any other value for rewarded ads
    public final int kind;
    public final AdSourceConfig config;
    /**
     * Set once from config.adUnitId by readConfig and sent with every load request.
     */
    public String placementId;
    /**
     * Holds an InterstitialAd for kind 0 and an sr for other kinds; show casts it to match kind.
     */
    public Object ad;
    /**
     * Cleared by destroy. Both load branches check it, so a destroyed adapter never sends a
     * request.
     */
    public Context context;

        public AdmobFullscreenAdapter(Context context, AdSourceConfig config, int kind) {
            this.kind = kind;
            switch (kind) {
                case 0: {
                    this.config = config;
                    this.context = context.getApplicationContext();
                    // readConfig switches on kind, so kind must already be assigned, as it is at
                    // the top of the constructor.
                    this.readConfig(config);
                    break;
                }
                default: {
                    this.config = config;
                    this.context = context.getApplicationContext();
                    this.readConfig(config);
                    break;
                }
            }
        }

    @Override
    public void destroy() {
        switch (kind) {
            case 0: {
                ad = null;
                context = null;
                break;
            }
            default: {
                ad = null;
                context = null;
                break;
            }
        }
    }

    @Override
    public AdSourceConfig getKey() {
        return config;
    }

    @Override
    public boolean isReady() {
        switch (kind) {
            case 0: {
                return ad != null;
            }
            default: {
                return ad != null;
            }
        }
    }

    @Override
    public void load() {
        switch (kind) {
            case 0: {
                // A null context after destroy skips the request silently, leaving ad as it is.
                if (context != null) {
                    InterstitialAd.load(context,
                            placementId,
                            buildAdRequest(),
                            new AdmobLoadCallback(this, 0));
                }
                break;
            }
            default: {
                if (context != null) {
                    sr.a(context,
                            placementId,
                            buildAdRequest(),
                            new AdmobRewardedLoadCallback(this, 0));
                }
                break;
            }
        }
    }

        @Override
        public void show(Object container, AdSchedule listener,
                         Map payload) {
            switch (kind) {
                case 0: {
                    if (!(container instanceof Activity)) {
                        throw new IllegalArgumentException(
                                "Admob Interestitial need an Activity as a container");
                    } else {
                        InterstitialAd ad1 = (InterstitialAd) ad;
                        if (ad1 != null) {
                            // The callback is attached before show, so the show event clears ad
                            // and dismissal triggers the next load.
                            ad1.setFullScreenContentCallback(new AdmobFullScreenContentCallback(this, 0));
                            InterstitialAd ad2 = (InterstitialAd) ad;
                            if (ad2 != null) {
                                ad2.show((Activity) container);
                            }
                        }
                        break;
                    }
                }
                default: {
                    if (!(container instanceof Activity)) {
                        throw new IllegalArgumentException(
                                "Admob reward ad requires a BannerAdDisplay container");
                    } else {
                        sr ad1 = (sr) ad;
                        if (ad1 != null) {
                            // The AdmobShowCallback is set on the ad's c.O before the present
                            // call. Dismissal then reports 1 and reloads, and a show failure
                            // reports -1 and drops ad.
                            ad1.c.O = new AdmobShowCallback(listener, this);
                            ad1.b(
                                    (Activity) container,
                                    new ActionEvent(listener, 3)
                            );
                        }
                        break;
                    }
                }
            }
        }

    /**
     * Every call builds a new request with default builder settings; both branches build the same
     * request.
     */
    public AdRequest buildAdRequest() {
        switch (kind) {
            case 0: {
                AdRequest$Builder builder = new AdRequest$Builder();
                return new AdRequest(builder);
            }
            default: {
                AdRequest$Builder builder = new AdRequest$Builder();
                return new AdRequest(builder);
            }
        }
    }

    /**
     * Intrinsics.checkNotNull throws NullPointerException when the config has no ad unit id, so
     * the constructor fails before the adapter can be used.
     */
    public void readConfig(AdSourceConfig config) {
        switch (kind) {
            case 0: {
                String id = config.adUnitId;
                Intrinsics.checkNotNull(id);
                this.placementId = id;
                break;
            }
            default: {
                String id = config.adUnitId;
                Intrinsics.checkNotNull(id);
                this.placementId = id;
                break;
            }
        }
    }
}

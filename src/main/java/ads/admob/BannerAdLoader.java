/*
 * Builds a new banner view for a presenter container and loads an ad into it each time show is
 * called. show picks the banner size from the options map (medium rectangle, auto size, or an
 * inline adaptive size computed from container width and screen height). It then wires a
 * BannerAdListener that reports to the AdSchedule, and for collapsible banners adds request
 * extras. Their request id can be shared per container tag for one session; sessionIds and
 * lastSessionStart hold that session state across show calls.
 */
package ads.admob;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import app.ads.AdManager;
import app.ads.AdPresenter;
import app.ads.AdSchedule;
import app.ads.AdSlot;
import app.ads.AdSourceConfig;

import adsdk.AdRequest$Builder;
import adsdk.BannerRequest;
import adsdk.BannerSize;
import adsdk.BannerView;

import adutil.AdUtils;

import content.SharedState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import request.RequestBuilder;

public final class BannerAdLoader extends AdSlot {
    public final AdSourceConfig adType;
    public final AdManager displayConfig;
    public final Context context;
    /**
     * Maps a container tag to its collapsible request id for the current session; cleared by load
     * and when the session times out.
     */
    public final LinkedHashMap sessionIds;
    /**
     * Start time in milliseconds of the current collapsible session, set at construction and reset
     * only when a timeout clears the map.
     */
    public long lastSessionStart;

    public BannerAdLoader(
            Context context,
            AdSourceConfig adType,
            AdManager displayConfig
    ) {
        this.adType = adType;
        this.displayConfig = displayConfig;
        // Keeping the application context means the loader holds no reference to the context the
        // caller passed in.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.sessionIds = new LinkedHashMap();
        this.lastSessionStart = System.currentTimeMillis();
    }

    @Override
    public final void load() {
        // Drops the stored session ids but leaves lastSessionStart, so the timeout still counts
        // from the earlier start.
        sessionIds.clear();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void show(
            Object container,
            AdSchedule adSchedule,
            Map options
    ) {
        // Only an AdPresenter can host the banner; any other container throws before a view is
        // created.
        if (!(container instanceof AdPresenter)) {
            throw new IllegalArgumentException("Banner ad requires a BannerAdDisplay container".toString());
        }
        AdManager config = displayConfig;
        if (config != null) {
            ((AdPresenter) container).setup(config);
        }
        AdPresenter adPresenter = (AdPresenter) container;
        Context viewContext = adPresenter.getViewContext();
        View view = (View) container;
        BannerView adView = new BannerView(viewContext);
        boolean sessionManaged = false;
        // An option counts only when its value is exactly Boolean.TRUE; a null map, a missing key
        // or any other value means false.
        boolean useMrec = options != null ? Objects.equals(options.get("use_mrec"), Boolean.TRUE) : false;
        boolean autoSize = options != null ? Objects.equals(options.get("auto_size"), Boolean.TRUE) : false;
        BannerSize adSize;
        // use_mrec takes precedence over auto_size when both are set.
        if (useMrec || autoSize) {
            if (useMrec) {
                adSize = BannerSize.MEDIUM_RECTANGLE;
            } else {
                adSize = new BannerSize(-1, -2);
            }
        } else {
            Context context = this.context;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            float width = view.getWidth();
            // Width in dp comes from the container view, falling back to the full screen width
            // while the view has zero width; a 1080px view at density 2.75 gives 392dp.
            int widthDp = (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density);
            BannerSize inlineAdaptive = BannerSize.INLINE_ADAPTIVE_BANNER;
            SharedState sharedState = AdUtils.sharedState;
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
            DisplayMetrics screenMetrics;
            int heightDp;
            if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // Screen height in dp, e.g. 2340px at density 2.75 rounds to 851dp; -1 marks that
                // resources, metrics or configuration were unavailable.
                heightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                heightDp = -1;
            }
            if (heightDp != -1) {
                // Banner height is capped at 15% of the screen height and at most 90dp.
                int maxHeight = Math.min(90, Math.round(heightDp * 0.15f));
                int height;
                // Height steps by width: scaled from 728x90 above 655dp, 81 above 632, scaled from
                // 468x60 above 526, 68 above 432, else scaled from 320x50, so 392dp gives
                // round(392/320*50) = 61.
                if (widthDp > 655) {
                    height = Math.round((widthDp / 728.0f) * 90);
                } else {
                    if (widthDp > 632) {
                        height = 81;
                    } else {
                        if (widthDp > 526) {
                            height = Math.round((widthDp / 468.0f) * 60);
                        } else {
                            if (widthDp > 432) {
                                height = 68;
                            } else {
                                height = Math.round((widthDp / 320.0f) * 50);
                            }
                        }
                    }
                }
                // The height is clamped to the cap and then raised to at least 50, so 50 wins over
                // a smaller cap; at 392x851dp the cap is min(90, 128) = 90 and the size is 392x61.
                adSize = new BannerSize(widthDp, Math.max(Math.min(height, maxHeight), 50));
            } else {
                // Without screen metrics no height can be computed, so the INVALID size is used.
                adSize = BannerSize.INVALID;
            }
            adSize.inlineAdaptive = true;
        }
        adView.setAdSize(adSize);
        String adUnitId = adType.adUnitId;
        Objects.requireNonNull(adUnitId);
        adView.setAdUnitId(adUnitId);
        // The listener reports the load result to adSchedule and attaches adView to the presenter
        // once loaded.
        adView.setAdListener(new BannerAdListener(adPresenter, adSchedule, adView));
        adView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.g_2(adView, 3));
        // A String tag on the presenter's container keys the collapsible session; any other tag
        // turns off id reuse.
        Object tag = adPresenter.getAdContainer().getTag();
        Long timeout = null;
        String containerTag = tag instanceof String ? (String) tag : null;
        RequestBuilder requestBuilder = new AdRequest$Builder();
        boolean collapsible = options != null ? Objects.equals(options.get("collapsible_banner"), Boolean.TRUE) : false;
        // Collapsible extras are added only when collapsible_banner is true and use_mrec is not.
        if ((options != null ? !Objects.equals(options.get("use_mrec"), Boolean.TRUE) : true) && collapsible) {
            if (options != null) {
                sessionManaged = Objects.equals(options.get("collapsible_banner_session_managed"), Boolean.TRUE);
            }
            Object timeoutValue = options != null ? options.get("collapsible_banner_session_managed_timeout") : null;
            if (timeoutValue instanceof Long) {
                timeout = (Long) timeoutValue;
            }
            // Defaults to 300000 ms when no Long timeout is given; a timeout stored as an Integer
            // is ignored.
            long sessionTimeout = timeout != null ? timeout.longValue() : 300000L;
            String requestId;
            if (sessionManaged && containerTag != null) {
                // Reuse one request id per container tag until the session times out.
                long elapsed = System.currentTimeMillis() - lastSessionStart;
                LinkedHashMap sessionIds = this.sessionIds;
                // Once the session is at least the timeout old, every stored id is dropped and a
                // new session starts now.
                if (elapsed >= sessionTimeout) {
                    sessionIds.clear();
                    lastSessionStart = System.currentTimeMillis();
                }
                if (sessionIds.containsKey(containerTag)) {
                    Object storedId = sessionIds.get(containerTag);
                    Objects.requireNonNull(storedId);
                    requestId = (String) storedId;
                } else {
                    requestId = UUID.randomUUID().toString();
                    sessionIds.put(containerTag, requestId);
                }
            } else {
                // Without session management or a String tag, each request gets a fresh random id.
                requestId = UUID.randomUUID().toString();
            }
            Bundle bundle = new Bundle();
            // The collapsible position and the request id travel together in one Bundle added to
            // the request builder.
            bundle.putString("collapsible", "bottom");
            bundle.putString("collapsible_request_id", requestId);
            requestBuilder.addExtras(bundle);
        }
        adView.loadAd(new BannerRequest(requestBuilder));
    }

    /**
     * Nothing to release here, since each BannerView is created inside show and not kept by the
     * loader.
     */
    @Override
    public final void destroy() {
    }

    @Override
    public final AdSourceConfig getKey() {
        return adType;
    }
}

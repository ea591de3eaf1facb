/*
 * Wraps a banner ad slot. show() builds a BannerView inside the supplied AdPresenter container and
 * gives it a BannerListener, which reports the load result to the AdSchedule. It then starts
 * loading, and the listener clears the view reference afterwards.
 */
package chartboost.adapter;

import android.content.Context;

import java.util.Map;

import app.ads.AdPresenter;
import app.ads.AdSourceConfig;
import app.ads.AdSchedule;
import app.ads.AdSlot;
import app.location.BannerView;
import app.views.AttachStateListener;
import kotlin.jvm.internal.Intrinsics;

final public class BannerAdapter extends AdSlot {
    public BannerView bannerView;
    public final AdSourceConfig request;

    public BannerAdapter(Context context, AdSourceConfig adRequest) {
        request = adRequest;
        context.getApplicationContext();

    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void load() {
        bannerView = null;
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final void show(Object view, AdSchedule listener, Map options) {
        // Only AdPresenter containers are accepted. Any other object, including null, fails with
        // IllegalArgumentException before any view is built.
        if (!(view instanceof AdPresenter)) {
            throw new IllegalArgumentException("Native ad requires a BannerAdDisplay container".toString());
        }
        // Size 2 is chosen only when options maps use_mrec to Boolean.TRUE, so {use_mrec=true}
        // gives 2. A null map, a missing key or the string "true" all give size 1.
        boolean mrec = options != null ? Intrinsics.areEqual(
                options.get("use_mrec"), Boolean.TRUE) : false;
        AdPresenter presenter = (AdPresenter) view;
        bannerView = new BannerView(presenter.getViewContext(), mrec ? 2 : 1,
                new BannerListener(this, presenter, listener));
        bannerView.addOnAttachStateChangeListener(new AttachStateListener(1));
        BannerView banner = bannerView;
        if (banner != null) {
            banner.load();
        }
    }

    @Override
    public final AdSourceConfig getKey() {
        return request;
    }


}

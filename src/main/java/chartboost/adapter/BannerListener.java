/*
 * Receives the banner load outcome for BannerAdapter. onResponse reports failure (-1) or success
 * (0) to the AdSchedule, and on success it makes the container visible and attaches the adapter's
 * BannerView centered horizontally. It then drops the container, the listener and the adapter's
 * view reference, so each instance handles one response. The other callbacks do nothing.
 */
package chartboost.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quatera.lib.DefaultBannerAdDisplayView;
import com.google.android.gms.internal.measurement.q3_2;

import app.ads.AdPresenter;
import app.ads.AdSchedule;
import app.callbacks.CallbackListener;
import app.errors.AdErrorCode;
import app.events.AdEvent;
import app.events.Refresher;
import app.location.BannerView;
import app.tasks.FetchTopicsContinuation;

public final class BannerListener implements CallbackListener {
    public final BannerAdapter adapter;
    public AdPresenter container;
    public AdSchedule listener;
    public BannerListener(BannerAdapter bannerAd, AdPresenter presenter, AdSchedule callback) {
        adapter = bannerAd;
        container = presenter;
        listener = callback;
    }

    @Override
    public final void onSuccess(AdEvent params) {

    }

    @Override
    public final void onFailure(Refresher error) {

    }

    @Override
    public final void onCancel(FetchTopicsContinuation fetchTopicsContinuation) {

    }

    @Override
    public final void onProgress(FetchTopicsContinuation fetchTopicsContinuation) {

    }

    @Override
    public final void onResponse(q3_2 request, Refresher response) {
        BannerAdapter bannerAd = adapter;
        // A non-null Refresher means failure. Its error is cast to AdErrorCode, so an error of any
        // other type throws ClassCastException here.
        if (response != null) {
            com.bumptech.glide.e_2.p("Chartboost Banner error " + ((AdErrorCode) response.error).name());
            if (listener != null) {
                int errorCode = ((AdErrorCode) response.error).code;
                listener.onResult(-1);
            }
        } else {
            if (listener != null) {
                listener.onResult(0);
            }
            if (container != null) {
                container.setAdVisible(true);
            }
            BannerView adResponse = bannerAd.bannerView;
            // The view is attached only if it has no parent yet, so it is never added to a second
            // parent. The container is cast to DefaultBannerAdDisplayView, so other AdPresenter
            // types throw ClassCastException here.
            if (adResponse != null && adResponse.getParent() == null) {
                if (container != null) {
                    LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    adParams.gravity = Gravity.CENTER_HORIZONTAL;
                    ((DefaultBannerAdDisplayView) container).attachAdView(adResponse, adParams);
                }
            }
            // The banner is destroyed only when it did not get attached, in the same success path.
            BannerView banner = bannerAd.bannerView;
            if (banner != null && banner.getParent() == null) {
                banner.destroy();
            }
        }
        // These references are cleared after either path, so a second onResponse call reports
        // nothing and touches no view.
        container = null;
        listener = null;
        bannerAd.bannerView = null;
    }


}

/*
 * Drives a Chartboost rewarded ad through a RewardedTracker that uses a RewardedListener.
 * isReady() reports whether the loader has a cached ad, and destroy() asks it to cache one for the
 * tracker's location. show() displays the cached ad or requests caching when none is ready, and
 * load() cancels a pending fetch and drops the tracker. Each SDK call first checks
 * SdkStatus.isInitialized().
 */
package chartboost.adapter;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

import app.ads.AdSourceConfig;
import app.ads.AdSchedule;
import app.ads.AdSlot;
import app.ads3.AdUnitLoader;
import app.ads3.AppRequest;
import app.ads3.CallbackRunnable;
import app.ads3.FinishResult;
import app.ads3.RewardedAdLoader;
import app.ads3.RewardedFetcher;
import app.ads3.RewardedRequest;
import app.ads3.ShowResult;
import app.callbacks.RewardCallbackListener;
import app.location.RewardedTracker;
import app.sdk.SdkStatus;

final public class RewardedAdapter extends AdSlot {
    public final AdSourceConfig request;
    public RewardedTracker rewardedAd;

    public RewardedAdapter(Context context, AdSourceConfig adRequest) {
        request = adRequest;
        // The listener holds no reference back to this adapter, so a finished ad does not trigger
        // another cache request from here.
        rewardedAd = new RewardedTracker(new RewardedListener());

    }
    @Override
    public final boolean isReady() {
        RewardedTracker ad = rewardedAd;
        boolean ready = false;
        if (ad != null) {
            ready = SdkStatus.isInitialized() ? ((RewardedAdLoader) ad.loader.getValue()).isCached() : false;
        }
        return ready;
    }

    @Override
    public final void load() {
        RewardedTracker rewardedTracker = rewardedAd;
        // The fetch is cancelled only when an ad is cached and the fetcher is not in progress; an
        // in-flight fetch keeps its request.
        if (rewardedTracker != null &&
                SdkStatus.isInitialized()) {
            AdUnitLoader loader = (RewardedAdLoader) rewardedTracker.loader.getValue();
            if (loader.isCached()) {
                RewardedFetcher fetcher = loader.fetcher;
                if (!fetcher.inProgress.get()) {
                    AppRequest pendingRequest = fetcher.currentRequest;
                    if (pendingRequest != null) {
                        fetcher.cancel(pendingRequest);
                        // The cancelled request is left with no callback to report to.
                        pendingRequest.callback = null;
                    }
                    fetcher.currentRequest = null;
                }
            }
        }

        // The tracker is dropped in every case, so afterwards isReady() is false and destroy() and
        // show() do nothing.
        rewardedAd = null;
    }

    @Override
    public final void destroy() {
        RewardedTracker ad = rewardedAd;
        if (ad != null) {
            if (!SdkStatus.isInitialized()) {
                ad.notifyNotStarted(true);
            } else {
                RewardedAdLoader loader = (RewardedAdLoader) ad.loader.getValue();
                RewardCallbackListener callback = ad.callback;
                String location = ad.location;
                // An invalid location posts a failure callback on the loader's handler and tracks
                // a FINISH_FAILURE for the rewarded type instead of caching.
                if (loader.hasInvalidLocation(location)) {
                    CallbackRunnable runnable = new CallbackRunnable(callback, ad, 2);
                    loader.handler.post(runnable);
                    loader.trackEvent(FinishResult.FINISH_FAILURE, RewardedRequest.TYPE, location);
                } else {
                    loader.cacheAd(location, ad, callback);
                }
            }
        }
    }

    @Override
    public final void show(Object view, AdSchedule listener, Map options) {
        if (!isReady()) {
            destroy();
            return;
        }
        RewardedTracker ad = rewardedAd;
        if (ad != null) {
            if (!SdkStatus.isInitialized()) {
                ad.notifyNotStarted(false);
            } else {
                RewardedAdLoader loader = (RewardedAdLoader) ad.loader.getValue();
                RewardCallbackListener callback = ad.callback;
                String location = ad.location;
                boolean invalidLocation = loader.hasInvalidLocation(location);
                Handler handler = loader.handler;
                // The checks run in order: invalid location, then no cached ad, then showAd. Only
                // the last hands the ad to the loader.
                if (invalidLocation) {
                    handler.post(new CallbackRunnable(callback, ad, 0));
                    loader.trackEvent(ShowResult.FINISH_FAILURE, RewardedRequest.TYPE, location);
                } else if (!loader.isCached()) {
                    handler.post(new CallbackRunnable(callback, ad, 1));
                } else {
                    loader.showAd(ad, callback);
                }
            }
        }
    }

    @Override
    public final AdSourceConfig getKey() {
        return request;
    }


}

package app.location;

import android.os.Handler;
import android.os.Looper;

import app.ads3.RewardedAdLoader;
import app.callbacks.RewardCallbackListener;
import app.errors.AdErrorCode;
import app.events.Refresher;

import com.google.android.gms.internal.measurement.q3_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the Chartboost SDK's rewarded ad (named app.location.RewardedTracker in this code):
 * the ad at its fixed location, with its callback and its (lazy) loader. The SDK never starts, so the
 * only thing it does is tell its callback, on the main thread, that a load failed because the
 * session has not started.
 */
public final class RewardedTracker implements LocationSource {
    public final String location = "location";
    public final RewardCallbackListener callback;
    public final Lazy loader;
    public final Handler handler;

    public RewardedTracker(RewardCallbackListener callback) {
        this.callback = callback;
        this.loader = LazyKt.lazy(RewardedAdLoader::new);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * cache is true for a load, false for a show; a failed show has no callback the app listens to.
     */
    public final void notifyNotStarted(boolean cache) {
        if (cache) {
            handler.post(() -> callback.onResponse(new q3_2(null, this), new Refresher(AdErrorCode.SESSION_NOT_STARTED)));
        }
    }

    @Override
    public final String getLocation() {
        return location;
    }
}

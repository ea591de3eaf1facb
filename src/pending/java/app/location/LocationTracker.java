/*
 * Reports a fixed location key and posts session callbacks for an interstitial listener onto the
 * main thread. The constructor builds a main-looper handler. postSessionCallback wraps the flag in
 * a kind-1 SessionTask and posts it to that handler. When the task runs, it reports to
 * sessionHandler.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import chartboost.adapter.InterstitialListener;

import kotlin.LazyKt;

import viewcallbacks.IndexedCallback;

import ep.FragmentViewModels;

public final class LocationTracker implements LocationSource {
    /**
     * getLocation returns this constant.
     */
    public final String locationKey = "location";
    public final InterstitialListener sessionHandler;
    public final Lazy lazyLocation;
    public final Handler handler;

    public LocationTracker(InterstitialListener sessionHandler) {
        this.sessionHandler = sessionHandler;
        // LazyKt.lazy defers the callback until the first read of the lazy value.
        this.lazyLocation = LazyKt.lazy(new IndexedCallback(this, 8));
        Handler handlerCreateAsync = FragmentViewModels.createAsync(Looper.getMainLooper());
        // Throws at once if createAsync returns null, so handler is never null afterwards.
        Intrinsics.checkNotNullExpressionValue(handlerCreateAsync, "createAsync(Looper.getMainLooper())");
        this.handler = handlerCreateAsync;
    }

    /**
     * A failure to post is logged rather than thrown, so the callback is dropped silently for the
     * caller.
     */
    public final void postSessionCallback(boolean flag) {
        try {
            // Kind 1 sends run to the LocationTracker branch: with flag true, sessionHandler gets
            // a dispatch carrying SESSION_NOT_STARTED.
            this.handler.post(new SessionTask(flag, this, 1));
        } catch (Exception exception) {
            Log.e("Chartboost", "Interstitial ad cannot post session not started callback " + exception);
        }
    }

    @Override // app.location.LocationSource
    public final String getLocation() {
        return this.locationKey;
    }
}

package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.callbacks.CallbackListener;
import app.errors.AdErrorCode;
import app.events.Refresher;

import com.google.android.gms.internal.measurement.q3_2;

/**
 * Stand-in for the Chartboost SDK's banner view (named app.location.BannerView in this code): keeps
 * its size code (1 standard, 2 MREC) and callback and stays empty. The SDK never starts, so every
 * load tells the callback, on the main thread, that it failed because the session has not started.
 */
public final class BannerView extends FrameLayout {
    public final int size;
    public final CallbackListener callback;
    public final Handler handler;

    public BannerView(Context context, int size, CallbackListener callback) {
        super(context);
        this.size = size;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void load() {
        handler.post(() -> callback.onResponse(new q3_2(null, this), new Refresher(AdErrorCode.SESSION_NOT_STARTED)));
    }

    public final void destroy() {
        removeAllViews();
    }
}

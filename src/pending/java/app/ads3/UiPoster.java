package app.ads3;

import android.os.Handler;

import vf.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Runs callbacks on the thread that owns the handler.
 */
public final class UiPoster {
    public final Handler handler;

    public UiPoster(Handler uiHandler) {
        Intrinsics.m(uiHandler, "uiHandler");
        this.handler = uiHandler;
    }

    public final void post(Function0 callback) {
        // Returns without waiting; callback runs later on the handler thread.
        handler.post(new CallbackRunner(callback, 1));
    }
}

/*
 * Queues a callback onto the given Android Handler's thread, wrapped in a CallbackRunner with
 * index 1; the boolean that post returns is discarded.
 */
package app.ads3;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UiPoster {
    public final Handler handler;

    public UiPoster(Handler uiHandler) {
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        this.handler = uiHandler;
    }

    public final void post(Function0 callback) {
        handler.post(new CallbackRunner(callback, 1));
    }
}

/*
 * RxJava subscriber for streams that already emit AppEvent values, feeding each one to a callback.
 * It converts a stream error into an ErrorEvent and stops delivering once the stream completes.
 */
package app.usecase;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class ResultSubscriber extends DisposableSubscriber {
    public ResultCallback callback;

    public ResultSubscriber(MessageMappingCallback messageCallback) {
        this.callback = messageCallback;
    }

    @Override
    public final void onComplete() {
        // Clearing the callback drops the reference to the handler, so any later signal is
        // silently ignored.
        this.callback = null;
    }

    @Override
    public final void onNext(Object obj) {
        // The cast assumes the upstream emits only AppEvent; any other item type throws here.
        AppEvent result = (AppEvent) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        ResultCallback currentCallback = this.callback;
        if (currentCallback != null) {
            ((MessageMappingCallback) currentCallback).handle(result);
        }
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ResultCallback currentCallback = this.callback;
        if (currentCallback != null) {
            // Stream failures reach the callback as an ordinary ErrorEvent, so the handler sees
            // them just like emitted error events.
            ErrorEvent result = new ErrorEvent(e);
            ((MessageMappingCallback) currentCallback).handle(result);
        }
    }
}

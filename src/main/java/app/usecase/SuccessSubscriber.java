/*
 * Subscriber for streams of raw values, wrapping each item in Success before passing it to the
 * callback. Errors become ErrorEvent, and completion detaches the callback so later signals are
 * dropped.
 */
package app.usecase;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessSubscriber extends DisposableSubscriber {
    public ResultCallback callback;

    public SuccessSubscriber(MessageMappingCallback messageCallback) {
        this.callback = messageCallback;
    }

    @Override
    public final void onComplete() {
        // After completion the callback is null, and both onNext and onError check for that before
        // delivering.
        this.callback = null;
    }

    @Override
    public final void onNext(Object result) {
        Intrinsics.checkNotNullParameter(result, "result");
        ResultCallback currentCallback = this.callback;
        if (currentCallback != null) {
            // Wrapping here lets the callback's ErrorEvent check treat success values and failures
            // uniformly.
            Success successResult = new Success(result);
            ((MessageMappingCallback) currentCallback).handle(successResult);
        }
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ResultCallback currentCallback = this.callback;
        if (currentCallback != null) {
            ErrorEvent successResult = new ErrorEvent(e);
            ((MessageMappingCallback) currentCallback).handle(successResult);
        }
    }
}

/*
 * Turns one HTTP call into an event stream. Each subscription hands the observer a CallbackEmitter
 * as its dispose handle, then enqueues a copy of the stored call with that emitter as callback,
 * unless the observer has already disposed.
 */
package app.rx.operators;

import http.ApiCall;
import http.ServiceCall;
import reactive.EventStream;
import reactive.ItemObserver;

public final class CallObservable extends EventStream {
    public final ApiCall call;

    public CallObservable(ServiceCall okHttpClient) {
        this.call = okHttpClient;
    }

    @Override
    public final void subscribeActual(ItemObserver emitter) {
        ApiCall call = this.call.copy();
        CallbackEmitter callback = new CallbackEmitter(call, emitter);
        // This is sent before enqueueing, so an observer that disposes inside onSubscribe makes
        // the check below skip the request.
        emitter.onSubscribe(callback);

        // Make sure we aren't disposed before making the request
        if (!callback.isDisposed()) {
            call.enqueue(callback);
        }
    }
}

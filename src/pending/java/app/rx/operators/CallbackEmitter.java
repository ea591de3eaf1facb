/*
 * Bridges one asynchronous call callback to one observer, and also serves as that observer's
 * dispose handle. A response becomes onNext followed by onComplete, and a failure becomes onError.
 * Cancel marks the emitter disposed and cancels the call, so later callbacks are dropped.
 */
package app.rx.operators;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import reactive.ItemObserver;

public final class CallbackEmitter implements disposal.DisposeHandle, ApiCallback {
    public final ApiCall call;
    public final ItemObserver observer;
    /**
     * Written by cancel and read on callback threads, hence volatile.
     */
    public volatile boolean disposed;
    public boolean hasEmitted = false;

    public CallbackEmitter(ApiCall call, ItemObserver downstream) {
        this.call = call;
        this.observer = downstream;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        if (disposed) return;

        try {
            observer.onNext(response);
            if (!disposed) {
                // Set before onComplete so that, if onComplete throws, the catch reports to the
                // hooks instead of sending a second terminal event.
                hasEmitted = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            failures.FatalErrors.rethrowIfFatal(t);
            if (hasEmitted) {
                plugins.ErrorHooks.report(t);
            } else if (!disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    failures.FatalErrors.rethrowIfFatal(inner);
                    plugins.ErrorHooks.report(new errors.MultipleErrors(t, inner));
                }
            }
        }//TryCatchElseFinally-End
    }//onResponse-End

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        // A cancelled call's failure is dropped, since the observer disposed it.
        if (call.isCanceled()) return;
        try {
            observer.onError(t);
        } catch (Throwable inner) {
            failures.FatalErrors.rethrowIfFatal(inner);
            plugins.ErrorHooks.report(new errors.MultipleErrors(t, inner));
        }
    }

    @Override
    public final void cancel() {
        disposed = true;
        call.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}

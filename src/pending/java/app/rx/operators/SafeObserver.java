/*
 * Unwraps responses for the downstream observer. A successful response passes its body on through
 * onNext. Any other response ends the stream with a NullSourceObservable error. The done flag then
 * blocks the upstream terminal event that follows, for example CallbackEmitter's onComplete after
 * onNext, so downstream sees a single terminal signal.
 */
package app.rx.operators;

import http.ApiResponse;
import reactive.ItemObserver;

public final class SafeObserver implements ItemObserver {
    public final ItemObserver downstream;
    public boolean done;

    public SafeObserver(ItemObserver observer) {
        this.downstream = observer;
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }

        downstream.onComplete();
    }

    @Override
    public final void onNext(Object item) {
        ApiResponse response = (ApiResponse) item;
        emitResponse(response);
    }

    public final void emitResponse(ApiResponse response) {
        if (response.raw.isSuccessful()) {
            downstream.onNext(response.body);
        } else {
            // Set before onError so that an onComplete or onError arriving afterwards from
            // upstream is suppressed rather than delivered a second time.
            done = true;
            NullSourceObservable t = new NullSourceObservable(response);

            try {
                downstream.onError(t);
            } catch (Throwable inner) {
                failures.FatalErrors.rethrowIfFatal(inner);
                plugins.ErrorHooks.report(new errors.MultipleErrors(t, inner));
            }
        }
    }

    @Override
    public final void onSubscribe(disposal.DisposeHandle disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public final void onError(Throwable throwable) {
        // Once done, an upstream error can no longer be delivered, so it is reported to the hooks
        // as the cause of an AssertionError.
        if (!done) {
            downstream.onError(throwable);
        } else {
            // downstream terminated, this should never happen anyway
            AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(throwable);
            plugins.ErrorHooks.report(assertionError);
        }
    }
}

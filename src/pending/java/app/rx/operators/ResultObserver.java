/*
 * Turns a response stream into a stream of TaggedHolder values, so errors arrive as data. Each
 * response becomes TaggedHolder(response, null, 0). An upstream error becomes TaggedHolder(null,
 * error, 0) followed by onComplete.
 */
package app.rx.operators;

import http.ApiResponse;
import reactive.ItemObserver;

public final class ResultObserver implements ItemObserver {
    public final ItemObserver downstream;

    public ResultObserver(ItemObserver observer) {
        this.downstream = observer;
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onNext(Object item) {
        ApiResponse response = (ApiResponse) item;
        // A null response throws back to whoever called onNext.
        if (response == null) throw new NullPointerException("response == null");

        TaggedHolder result = new TaggedHolder(response, null, 0);
        downstream.onNext(result);
    }

    @Override
    public final void onSubscribe(disposal.DisposeHandle disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public final void onError(Throwable err) {
        try {
            if (err == null) throw new NullPointerException("error == null");

            TaggedHolder result = new TaggedHolder(null, err, 0);
            downstream.onNext(result);
        } catch (Throwable t) {
            try {
                downstream.onError(t);
            } catch (Throwable inner) {
                failures.FatalErrors.rethrowIfFatal(inner);
                plugins.ErrorHooks.report(new errors.MultipleErrors(t, inner));
            }

            return;
        }

        downstream.onComplete();
    }
}

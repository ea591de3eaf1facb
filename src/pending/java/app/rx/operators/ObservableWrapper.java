/*
 * Sits between a CallObservable and a downstream observer and picks by kind which adapter wraps
 * that observer. Kind 0 uses SafeObserver, which emits response bodies. Any other value uses
 * ResultObserver, which emits TaggedHolder results.
 */
package app.rx.operators;

import reactive.EventStream;
import reactive.ItemObserver;

public final class ObservableWrapper extends EventStream {
    public final int kind;
    public final EventStream upstream;

    public ObservableWrapper(CallObservable upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final void subscribeActual(ItemObserver observer) {
        switch (this.kind) {
            case 0: {
                upstream.subscribe(new SafeObserver(observer));
                break;
            }//case 0-close

            default: {
                upstream.subscribe(new ResultObserver(observer));
                break;
            }//case - default-close
        }//switch-close
    }//subscribeActual-close
}

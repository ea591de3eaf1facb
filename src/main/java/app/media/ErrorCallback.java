/*
 * Adapts an RxJava consumer of throwables to a two-argument callback: each Throwable is wrapped in
 * an ErrorEvent and passed on with TRUE as the second argument. Whatever kind holds, both switch
 * branches deliver the error the same way.
 */
package app.media;

import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.Consumer;
import app.usecase.ErrorEvent;

public final class ErrorCallback implements Consumer {
    public final int kind;
    public final Function2 callback;

    public ErrorCallback(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * TRUE goes with every error here, while progress reports elsewhere in this package pass
     * FALSE.
     */
    public final void onError(Throwable th) {
        int i = this.kind;
        Function2 function2 = this.callback;
        switch (i) {
            case 0:
                function2.invoke(new ErrorEvent(th), Boolean.TRUE);
                return;
            default:
                function2.invoke(new ErrorEvent(th), Boolean.TRUE);
                return;
        }
    }

    /**
     * The input is cast to Throwable, so a non-Throwable value throws ClassCastException before
     * the callback runs.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                onError((Throwable) obj);
                return;
            default:
                onError((Throwable) obj);
                return;
        }
    }
}

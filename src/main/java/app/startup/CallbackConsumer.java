/*
 * One Consumer whose behaviour depends on an integer kind. Kinds 0, 5 and any unknown kind treat
 * the value as a Throwable, 1 to 3 as a List, 4 ignores it, and 6 requests unlimited items from a
 * Subscription. Kind 0 filters errors before passing some of them to the thread's
 * uncaught-exception handler. Four shared instances cover kinds 0 to 3.
 */
package app.startup;

import androidx.recyclerview.widget.n0_2;

import fr.ErrorReporter;

import java.io.IOException;
import java.net.SocketException;
import java.util.List;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import io.reactivex.rxjava3.functions.Consumer;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackConsumer implements Consumer {
    public static final CallbackConsumer ERROR_HANDLER = new CallbackConsumer(0);
    public static final CallbackConsumer LIST_CONSUMER = new CallbackConsumer(1);
    public static final CallbackConsumer SECOND_LIST_CONSUMER = new CallbackConsumer(2);
    public static final CallbackConsumer THIRD_LIST_CONSUMER = new CallbackConsumer(3);
    // selects the behaviour; kind 4 ignores its value
    public final int kind;

    public CallbackConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // The value is cast to the type the kind expects, so a mismatched value throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
            case 5:
                this.handleError((Throwable) value);
                return;
            case 1:
            case 2:
            case 3:
                this.consumeList((List)value);
                return;
            case 4:
                return;
            case 6:
                ((Subscription) value).request(Long.MAX_VALUE);
                return;
            default:
                // Unknown kinds reach the default branch of handleError, which wraps the error in
                // OnErrorNotImplementedException.
                this.handleError((Throwable) value);
        }
    }

    public final void handleError(Throwable ex) {
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ex, "ex");
                // The undeliverable wrapper is replaced by its cause. A null cause fails
                // checkNotNull.
                if (ex instanceof UndeliverableException) {
                    ex = ex.getCause();
                    Intrinsics.checkNotNull(ex);
                }

                // I/O, socket and interrupt errors end here with no action at all.
                if (!(ex instanceof IOException) && !(ex instanceof SocketException) && !(ex instanceof InterruptedException)) {
                    // NullPointerException, IllegalArgumentException and IllegalStateException go
                    // to the current thread's handler and are dropped if it has none. Any other
                    // error is only reported.
                    if (!(ex instanceof NullPointerException) && !(ex instanceof IllegalArgumentException)) {
                        if (ex instanceof IllegalStateException) {
                            Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
                            if (handler != null) {
                                handler.uncaughtException(Thread.currentThread(), ex);
                            }
                        } else {
                            ErrorReporter.reporter.getClass();
                            n0_2.q(new Object[0]);
                            n0_2.r();
                        }
                    } else {
                        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
                        if (handler != null) {
                            handler.uncaughtException(Thread.currentThread(), ex);
                        }
                    }
                }

                return;
            case 5:
                // Kind 5 hands the error to RxJavaPlugins unchanged.
                RxJavaPlugins.onError(ex);
                return;
            default:
                RxJavaPlugins.onError(new OnErrorNotImplementedException(ex));
        }
    }

    /**
     * For every kind, the only work is a null check of the list.
     */
    public final void consumeList(List list) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "it");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(list, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "it");
        }
    }

    @Override
    public final String toString() {
        // Only kind 4 has its own name; every other kind uses Object's toString.
        switch (this.kind) {
            case 4:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}

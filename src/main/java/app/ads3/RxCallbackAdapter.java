/*
 * Adapts a callback-style executor function to RxJava. As a FlowableOnSubscribe, it calls the
 * executor with a listener that pushes values into the subscriber's emitter. As a SuccessListener,
 * it hands a result straight to the same function. The type field picks the subscribe variant: 3
 * gives a stream of many values with a disposal hook, and any other value gives one value followed
 * by completion. onSuccess ignores the type.
 */
package app.ads3;

import app.files.ProgressDisposeHandler;
import app.listeners.SuccessListener;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RxCallbackAdapter implements SuccessListener, FlowableOnSubscribe {

    public final int type;
    public final Function1 executor;

    public RxCallbackAdapter(int type, Function1 executor) {
        this.type = type;
        this.executor = executor;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        int currentType = this.type;
        Function1 executor2 = this.executor;
        switch (currentType) {
            case 3:
                Intrinsics.checkNotNullParameter(executor2, "$executor");
                // A subscriber that has already cancelled never reaches the executor.
                if (!emitter.isCancelled()) {
                    try {
                        // The executor gets a listener bound to the emitter (each value is emitted; a
                        // true flag completes the stream) and returns the handle that disposal will
                        // run.
                        Function2 listener = (value, complete) -> {
                            // Values that arrive after cancellation or completion are dropped
                            // rather than emitted.
                            if (!emitter.isCancelled()) {
                                emitter.onNext(value);
                                if ((Boolean) complete) {
                                    emitter.onComplete();
                                }
                            }
                            return Unit.INSTANCE;
                        };
                        // The executor must return a ProgressDisposeHandler. Any other result
                        // fails this cast, and the catch below turns the exception into onError.
                        ProgressDisposeHandler handler = (ProgressDisposeHandler) executor2.invoke(listener);
                        // Swap the emitter's disposable for the new one, disposing the replaced one;
                        // when the emitter was disposed meanwhile, the new one is disposed at once.
                        emitter.setDisposable(Disposable.fromRunnable(() -> handler.onDispose.invoke()));
                        return;
                    } catch (Throwable error) {
                        // A throw from the executor becomes an error signal only while the emitter
                        // is still live.
                        if (!emitter.isCancelled()) {
                            emitter.onError(error);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            // Every type except 3 lands here, so all other values behave identically.
            default:
                Intrinsics.checkNotNullParameter(executor2, "$executor");
                if (!emitter.isCancelled()) {
                    try {
                        // The executor gets the function that emits its one value and completes.
                        executor2.invoke((Function1) value -> {
                            // Once onComplete runs, the emitter reports itself cancelled, so any
                            // later call of this function does nothing.
                            if (!emitter.isCancelled()) {
                                emitter.onNext(value);
                                emitter.onComplete();
                            }
                            return Unit.INSTANCE;
                        });
                        return;
                    } catch (Throwable error) {
                        if (!emitter.isCancelled()) {
                            emitter.onError(error);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Both branches pass the result unchanged to the executor, so type has no effect here.
     */
    @Override
    public final void onSuccess(Object obj) {
        int currentType = this.type;
        Function1 executor2 = this.executor;
        switch (currentType) {
            case 0:
                Intrinsics.checkNotNullParameter(executor2, "$tmp0");
                executor2.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(executor2, "$tmp0");
                executor2.invoke(obj);
                return;
        }
    }
}

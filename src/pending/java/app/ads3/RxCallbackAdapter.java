package app.ads3;

import java.util.concurrent.atomic.AtomicReference;

import androidx.activity.DisposeAction;
import app.disposables.Disposable;
import app.disposables.RunnableDisposable;
import app.emitters.Emitter;
import app.files.ProgressDisposeHandler;
import app.listeners.SuccessListener;
import app.media2.ListenerLambdaAdapter;
import app.rxinternal.DisposableHelper;
import app.sources.EmitterSource;
import app.viewcallbacks.DispatchLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 3 subscribes with a disposable to cancel progress; other types only call the executor with
 * the emitter. On success, every type passes the value to the executor.
 */
public final class RxCallbackAdapter implements SuccessListener, EmitterSource {

    public final int type;
    public final Function1 executor;

    public RxCallbackAdapter(int type, Function1 executor) {
        this.type = type;
        this.executor = executor;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        int currentType = this.type;
        Function1 executor2 = this.executor;
        switch (currentType) {
            case 3:
                Intrinsics.checkNotNullParameter(executor2, "$executor");
                // An emitter that is already disposed gets no new work.
                if (!emitter.isDisposed()) {
                    try {
                        // The executor gets a listener bound to the emitter and returns the handle
                        // that disposal will run.
                        DisposeAction disposeAction = new DisposeAction((ProgressDisposeHandler) executor2.invoke(new ListenerLambdaAdapter(emitter, 2)), 24);
                        RunnableDisposable runnableDisposable = new RunnableDisposable(disposeAction);
                        // Swap the emitter's disposable for the new one, disposing the replaced one.
                        while (true) {
                            AtomicReference atomicReference = emitter.state;
                            Disposable disposable = (Disposable) atomicReference.get();
                            if (disposable != DisposableHelper.DISPOSED) {
                                while (true) {
                                    boolean swapped = false;
                                    if (atomicReference.compareAndSet(disposable, runnableDisposable)) {
                                        swapped = true;
                                    } else if (atomicReference.get() == disposable) {
                                        continue;
                                    }
                                    if (!swapped) {
                                        break;
                                    } else if (disposable != null) {
                                        disposable.dispose();
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                            } else {
                                // When the emitter was disposed meanwhile, the new disposable is
                                // disposed at once so its handle is not leaked.
                                runnableDisposable.dispose();
                                return;
                            }
                        }
                    } catch (Throwable error) {
                        // Errors reach the emitter only while it is live; once it is disposed they
                        // are dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onError(error);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(executor2, "$executor");
                if (!emitter.isDisposed()) {
                    try {
                        executor2.invoke(new DispatchLambda(emitter, 22));
                        return;
                    } catch (Throwable error) {
                        if (!emitter.isDisposed()) {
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

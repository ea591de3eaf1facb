package app.usecase;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Holds the given observer; a DisposableSubscriber is a Disposable, so no cast is needed.
 */
public final class UseCaseRunner {
    public final Disposable useCaseRunner;

    public UseCaseRunner(DisposableSubscriber observer) {
        this.useCaseRunner = observer;
    }
}

package h8;

import app.usecase.MediaUseCase;

import io.reactivex.rxjava3.core.Flowable;

/**
 * A use case that does no work and fails with the given error, whatever it is applied to.
 */
public final class FailingUseCase implements MediaUseCase {
    public final Throwable error;

    public FailingUseCase(Throwable error) {
        this.error = error;
    }

    @Override
    public Flowable apply(Object obj) {
        // Subscribers get the error as soon as they subscribe; no work is ever done.
        return Flowable.error(this.error);
    }
}

package app.usecase;

public interface MediaUseCase {
    /**
     * Turns a parameter object into an RxJava Flowable of results.
     */
    io.reactivex.rxjava3.core.Flowable apply(Object obj);
}

package app.usecase;

/**
 * Implementations build the work to run for the given argument.
 */
public interface MediaUseCase {
    nn.ConfigCompletable buildObservable(Object obj);
}

package app.usecase;

/**
 * Holds the given observer; do_.a_2 is assignable to on.b_2, so no cast is needed.
 */
public final class UseCaseRunner {
    public final on.b_2 useCaseRunner;

    public UseCaseRunner(do_.a_2 observer) {
        this.useCaseRunner = observer;
    }
}

package app.events;

/**
 * Stand-in for the Chartboost SDK's cache (load) error (named app.events.Refresher in this code): the
 * error code (an app.errors.AdErrorCode) and the exception behind it (none here).
 */
public final class Refresher {
    public final Object error;
    public final Exception exception;

    public Refresher(app.errors.AdErrorCode error) {
        this.error = error;
        this.exception = null;
    }

    @Override
    public String toString() {
        return "Chartboost CacheError: " + ((app.errors.AdErrorCode) error).name() + " with exception " + exception;
    }
}

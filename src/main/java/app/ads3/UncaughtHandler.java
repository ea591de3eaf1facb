package app.ads3;

import timber.log.Timber;

/**
 * The application's handler of uncaught exceptions: kind 1 reports the crash and then hands it on
 * to the handler that was set before, so the process still ends as it would have.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final int kind;

    public UncaughtHandler(Thread.UncaughtExceptionHandler previous, int kind) {
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The crash is logged before the hand-off, since the previous handler may end the process.
        Timber.e(throwable);
        // With no previous handler, the crash is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}

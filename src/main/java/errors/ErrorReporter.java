package errors;

import timber.log.Timber;

/**
 * Reports the errors the view models' use cases end with (their errorReport): each goes to the log
 * at error priority with its stack trace.
 */
public final class ErrorReporter {

    public void report(Throwable error) {
        // With no tree planted, Timber drops the report without any output.
        Timber.e(error);
    }
}

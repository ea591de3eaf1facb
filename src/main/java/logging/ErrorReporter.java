package logging;

import androidx.recyclerview.widget.n0_2;

/**
 * Timber under another name: {@code logger} is the forest; {@link #report()} reports a caught
 * error whose throwable the caller did not pass on.
 */
public final class ErrorReporter {

    public static final n0_2 logger = n0_2.FOREST;

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    /**
     * A second name for the same object; both fields hold the one instance.
     */
    public static final ErrorReporter instance = INSTANCE;

    private ErrorReporter() {
    }

    /**
     * Takes no throwable, so the call carries nothing about the error itself.
     */
    public static void report() {
        n0_2.r();
    }
}

package report;

import androidx.recyclerview.widget.n0_2;

/** Timber's forest under another name: the callers null-check it before each log call. */
public final class ErrorReporter {

    /**
     * Read once when this class loads, so it holds whatever n0_2.FOREST held at that moment.
     */
    public static final n0_2 instance = n0_2.FOREST;

    private ErrorReporter() {
    }
}

package fr;

import androidx.recyclerview.widget.n0_2;

/** Timber's forest under another name: the start-up code null-checks it before each log call. */
public final class ErrorReporter {

    /**
     * This is the same forest instance as a_2.a, so logging through either name is the same.
     */
    public static final n0_2 reporter = n0_2.FOREST;

    private ErrorReporter() {
    }
}

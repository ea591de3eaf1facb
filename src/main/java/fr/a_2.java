package fr;

import androidx.recyclerview.widget.n0_2;

/** Timber under its shortened name: {@code a} is the forest that the static calls log through. */
public final class a_2 {

    /**
     * This is one instance shared with fr.ErrorReporter.reporter.
     */
    public static final n0_2 a = n0_2.FOREST;

    private a_2() {
    }
}

package comparison;

import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's null-safe comparison of two values under this name, passing to
 * {@link ComparisonsKt}: null sorts first.
 */
public final class Comparisons {

    /**
     * Raw Comparable: the two values must be of mutually comparable types.
     */
    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}

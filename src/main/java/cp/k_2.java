package cp;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Short names of Kotlin's string helpers in {@link StringsKt}: B0 contains, D0 equals, L0
 * lastIndexOf, T0 replace, W0 and X0 split, Z0 startsWith and g1 trim.
 */
public final class k_2 {

    /**
     * These helpers only pass through. ignoreCase comes from the caller in B0, D0 and Z0, while
     * the others fix the flags Kotlin would default.
     */
    public static boolean B0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean D0(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /**
     * Case-sensitive lastIndexOf; bit 2 of defaults starts the search at the last index, Kotlin's
     * default, otherwise it starts at startIndex.
     */
    public static int L0(CharSequence text, char c, int startIndex, int defaults) {
        // Example: for "a/b/c" with bit 2 set, the search starts at index 4 and finds '/' at 3.
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /**
     * Always case-sensitive, and every occurrence of oldValue is replaced.
     */
    public static String T0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /**
     * Limit 0 means no limit, and adjacent delimiters give empty parts, so "a,,b" splits on ','
     * into "a", "", "b".
     */
    public static List W0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List X0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean Z0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static CharSequence g1(CharSequence text) {
        return StringsKt.trim(text);
    }
}

package text;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers under this name, passing to {@link StringsKt}; matches is the
 * case-aware equals.
 */
public final class StringUtils {

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean matches(String text, String other, boolean ignoreCase) {
        // Null-safe: two nulls count as equal, one null does not.
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Case-sensitive, and every occurrence is replaced.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Case-sensitive lastIndexOf; bit 2 of defaults starts the search at the last index, Kotlin's
     * default, otherwise it starts at startIndex.
     */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int defaults) {
        // Example: "abcb" and 'b' with defaults 2 gives 3. With defaults 0 and startIndex 2 it
        // gives 1.
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static List split(CharSequence text, String[] delimiters) {
        // Case-sensitive with limit 0, so every piece is kept, including empty ones between
        // adjacent delimiters.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String substringAfterLast(String text, String delimiter, String missingDelimiterValue) {
        // If delimiter does not occur, the result is missingDelimiterValue.
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}

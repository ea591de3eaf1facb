/*
 * Tests whether one string contains another while ignoring accents and letter case. Both strings
 * are decomposed to NFD, the shared pattern strips their combining marks, and both are lowercased
 * before a plain substring test.
 */
package app.files;

import text.StringUtils;

import java.text.Normalizer;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiacriticUtils {
    /**
     * Shared with FileUtils.sanitizeFileName. The "+" lets one replacement remove a whole run of
     * stacked marks after a base letter.
     */
    public static final Pattern DIACRITICS_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    public static final boolean containsIgnoreDiacritics(String source, String needle) {
        Intrinsics.checkNotNullParameter(needle, "needle");
        // A null source stays null, so the method returns false; the needle itself must not be
        // null. For example, "Café" decomposes to "Cafe" plus U+0301, which is then removed,
        // leaving "Cafe".
        String normalizedSource = source == null ? null : DIACRITICS_PATTERN.matcher(Normalizer.normalize(source, Normalizer.Form.NFD)).replaceAll("");
        if (normalizedSource != null) {
            String lowerSource = normalizedSource.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerSource, "toLowerCase(...)");
            Pattern pattern = DIACRITICS_PATTERN;
            String decomposedNeedle = Normalizer.normalize(needle, Normalizer.Form.NFD);
            String normalizedNeedle = pattern.matcher(decomposedNeedle).replaceAll("");
            Intrinsics.checkNotNull(normalizedNeedle);
            String lowerNeedle = normalizedNeedle.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerNeedle, "toLowerCase(...)");
            // Example: source "Crème Brûlée" and needle "BRULEE" fold to "creme brulee" and
            // "brulee", so this returns true.
            if (StringUtils.contains(lowerSource, lowerNeedle, false)) {
                return true;
            }
        }
        return false;
    }
}

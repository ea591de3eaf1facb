/*
 * String helpers for file names and sizes. They clean a name down to portable characters, build a
 * not-yet-existing duplicate name by adding or bumping a "(n)" counter, pull out an extension, and
 * turn byte counts into readable text. makeUniqueFileName relies on getFileExtension and checks
 * the file system on every step.
 */
package app.files;

import android.util.Patterns;
import android.webkit.MimeTypeMap;

import text.StringUtils;
import kotlin.text.Regex;

import java.io.File;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        new DecimalFormat(".##");
    }

    /**
     * The steps run in order: decompose to NFD, drop the combining marks, drop newlines and "|",
     * remove the reserved punctuation set, then remove anything outside letters, marks, numbers,
     * punctuation, separators, format, surrogate and whitespace classes, and finally trim.
     * Example: "Café: A/B?" becomes "Cafe: A/B?", then "Cafe AB".
     */
    public static String sanitizeFileName(String name) {
        Pattern pattern = DiacriticUtils.DIACRITICS_PATTERN;
        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
        Intrinsics.checkNotNull(decomposed);
        String withoutDiacritics = StringUtils.replace(StringUtils.replace(new Regex("\\p{InCombiningDiacriticalMarks}+").replace(decomposed, ""), "\n", ""), "|", "");
        String withoutReserved = new Regex("[|?*<\":>+\\[\\]/'#!]").replace(withoutDiacritics, "");
        // This class filter drops symbol categories such as currency or "©". Surrogates (\p{Cs})
        // are kept, so characters outside the Basic Multilingual Plane survive.
        return StringUtils.trim(new Regex("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]").replace(withoutReserved, "")).toString();
    }

    /**
     * Example: "song.mp3" becomes "song(1).mp3". If that file exists, the recursive call bumps it
     * to "song(2).mp3", and so on until a path that does not exist is found.
     */
    public static String makeUniqueFileName(String fileToDuplicate) {
        Intrinsics.checkNotNullParameter(fileToDuplicate, "fileToDuplicate");
        Scanner scanner = new Scanner(fileToDuplicate);
        // A horizon of 0 searches the whole string and returns the first "(digits)" group,
        // wherever it is. In "a(1)b(2).mp3", it is "(1)" that gets bumped.
        String counter = scanner.findWithinHorizon(Pattern.compile("\\(\\d+\\)"), 0);
        if (counter != null) {
            String number = StringUtils.replace(StringUtils.replace(counter, "(", ""), ")", "");
            // trim characters up to ' ' from both ends
            int length = number.length();
            int end = length - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                int charIndex = !startFound ? start : end;
                boolean isBlank = Intrinsics.compare(number.charAt(charIndex), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                }
            }
            // The match holds digits only, so the trim above changes nothing in practice. The
            // length check just guards the parse.
            number = number.subSequence(start, end + 1).toString();
            if (number.length() > 0) {
                // A counter too large for an int makes parseInt throw NumberFormatException.
                // Example: "(9)" becomes "(10)".
                int nextNumber = Integer.parseInt(number) + 1;
                StringBuilder sb = new StringBuilder("(");
                sb.append(nextNumber);
                sb.append(")");
                fileToDuplicate = StringUtils.replace(fileToDuplicate, counter, sb.toString());
            }
        } else {
            String extension;
            // For strings shaped like web URLs, the extension comes first from MimeTypeMap. It
            // falls back to the last-dot rule when MimeTypeMap gives nothing.
            if (Patterns.WEB_URL.matcher(fileToDuplicate).matches()) {
                extension = MimeTypeMap.getFileExtensionFromUrl(fileToDuplicate);
                if (extension == null || extension.length() == 0) {
                    extension = getFileExtension(fileToDuplicate);
                } else {
                    Intrinsics.checkNotNull(extension);
                }
            } else {
                extension = getFileExtension(fileToDuplicate);
            }
            if (extension.length() != 0) {
                extension = ".".concat(extension);
            }
            if (extension != null) {
                // Only the last occurrence, the extension itself, gets the counter before it; with
                // no extension the counter goes at the end.
                int extensionStart = fileToDuplicate.lastIndexOf(extension);
                fileToDuplicate = fileToDuplicate.substring(0, extensionStart) + "(1)" + fileToDuplicate.substring(extensionStart);
            } else {
                fileToDuplicate = fileToDuplicate.concat("(1)");
            }
        }
        // The check resolves the name as a path (relative names against the working directory).
        // Each existing match triggers one more bump and one more recursion level.
        return new File(fileToDuplicate).exists() ? makeUniqueFileName(fileToDuplicate) : fileToDuplicate;
    }

    /**
     * Returns the text after the dot located by StringUtils.lastIndexOf, or "" when none is found.
     * For example, "clip.tar.gz" gives "gz".
     */
    public static String getFileExtension(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        int dotIndex = StringUtils.lastIndexOf(fileName, '.', 0, 6);
        if (dotIndex < 0) {
            return "";
        }
        String extension = fileName.substring(dotIndex + 1);
        Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
        return extension;
    }

    /**
     * Each unit is 1024 of the one below, and the largest unit that reaches 1 is chosen. Locale.US
     * keeps "." as the decimal separator. Examples: 1536 gives "1.50 KB", 1048576 gives "1.00 MB",
     * 500 gives "500 B", and -1 gives "na".
     */
    public static final String formatFileSize(long bytes) {
        String str;
        if (bytes < 0) {
            return "na";
        }
        float kilobytes = bytes / 1024.0f;
        float megabytes = kilobytes / 1024.0f;
        float gigabytes = megabytes / 1024.0f;
        if (gigabytes >= 1.0f) {
            str = String.format(Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(gigabytes)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        } else if (megabytes >= 1.0f) {
            str = String.format(Locale.US, "%.2f MB", Arrays.copyOf(new Object[]{Float.valueOf(megabytes)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        } else if (kilobytes >= 1.0f) {
            str = String.format(Locale.US, "%.2f KB", Arrays.copyOf(new Object[]{Float.valueOf(kilobytes)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        } else {
            str = String.format(Locale.US, "%d B", Arrays.copyOf(new Object[]{Long.valueOf(bytes)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        }
        return str;
    }
}

/*
 * Extracts the extension from a file name.
 */
package promotion;

import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileUtils {
    public static final int DEFAULT_VALUE = 0;

    static {
        new DecimalFormat(".##");
    }

    public static String getFileExtension(String str) {
        // Only the last dot counts: "a.tar.mp3" gives "mp3", while "a." and a name with no dot
        // both yield an empty string.
        int indexOf = str.lastIndexOf('.');
        if (indexOf < 0) {
            return "";
        }
        String substring = str.substring(indexOf + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}

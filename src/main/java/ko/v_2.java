package ko;

import java.io.File;
import kotlin.io.FilesKt;

/**
 * Short names of Kotlin's file-name helpers in {@link FilesKt}: h0 is the extension and i0 the
 * name without it.
 */
public final class v_2 {

    public static String h0(File file) {
        // Returns the text after the last dot, or an empty string when the name has no dot.
        return FilesKt.getExtension(file);
    }

    public static String i0(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}

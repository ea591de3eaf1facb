/*
 * Builds the path of a temporary file by appending ".tmp" to a name inside a directory.
 */
package app.ads3;

import java.io.File;

public final class TempFileUtils {
    /**
     * Returns null if either argument is null; otherwise, for the name "data.json", it gives
     * "data.json.tmp" under dir. It does not create the file.
     */
    public static File resolveTmpFile(File dir, String filename) {
        if (dir == null || filename == null) {
            return null;
        }

        return new File(dir, filename + ".tmp");
    }
}

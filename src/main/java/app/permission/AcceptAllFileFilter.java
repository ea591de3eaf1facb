/*
 * Accepts every file passed to it and applies no filtering condition.
 */
package app.permission;

import java.io.File;
import java.io.FileFilter;

public final class AcceptAllFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return true;
    }
}

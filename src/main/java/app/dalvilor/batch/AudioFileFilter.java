/*
 * Accepts directories, so a listing keeps subfolders to descend into, and regular files whose
 * absolute path passes the app's audio-path check.
 */
package app.dalvilor.batch;

import app.media.util.AppDirectories;

import java.io.File;
import java.io.FileFilter;
import java.util.Map;

import app.media.MediaLibrary;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        if (file.isFile()) {
            Map map = MediaLibrary.MIME_TO_EXTENSION;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            if (AppDirectories.isAudioFilePath(absolutePath)) {
                return true;
            }
        }
        // A path that is neither a directory nor a regular file, such as one that no longer
        // exists, is rejected.
        return false;
    }
}

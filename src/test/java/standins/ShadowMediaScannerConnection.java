/*
 * Stand-in for the device's media scanner, which the host does not run: scanning a path lets the
 * MediaStore stand-in index it (an audio file gets its content uri, any other file its file uri)
 * and then calls the listener back on the main looper, as the scanner does when it has finished.
 * Robolectric uses it in place of its own shadow, which records the paths and never calls back
 * (robolectric.properties names it).
 */
package standins;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        // Each path is handled on its own and gets its own callback; the mime types are never
        // read.
        for (String path : paths) {
            Uri uri = null;
            // Only a MediaStore audio row whose _data is exactly this path matches. A null cursor
            // is allowed, and try-with-resources closes the cursor.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
                }
            }
            // A path that is neither indexed audio nor an existing file calls back with a null
            // uri.
            if (uri == null && new File(path).exists()) {
                uri = Uri.fromFile(new File(path));
            }
            if (callback != null) {
                Uri scanned = uri;
                // The callback is posted rather than called here, so it runs only after scanFile
                // returns and the main looper runs.
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, scanned));
            }
        }
    }
}

package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Content URI helpers of the storage layer.
 */
public final class RunnableCallback {

    private RunnableCallback() {
    }

    /**
     * The file path a content URI stands for, read from its _data column; null when the provider
     * does not give one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // try-with-resources closes the cursor on every path, and skips the close when query
        // returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; a null _data value also gives null.
                return cursor.getString(0);
            }
        } catch (Throwable error) {
            androidx.recyclerview.widget.n0_2.r();
        }
        // A null cursor, an empty one or a failed query all give null.
        return null;
    }
}

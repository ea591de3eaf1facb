package tasks;

import android.media.MediaScannerConnection;

import app.media.MediaLibrary;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A step after a library use case wrote a file; kind 1 takes the path of a saved cover image and
 * hands it to the media scanner, so the image shows in the gallery. An empty path (nothing
 * written) is passed over.
 */
public final class LibraryTask implements Consumer<Object> {
    public final MediaLibrary library;
    public final int kind;

    public LibraryTask(MediaLibrary library, int kind) {
        this.library = library;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // A value that is neither a String nor null fails this cast. Null and empty both mean
        // nothing was written.
        String path = (String) value;
        // Kinds other than 1 do nothing here.
        if (this.kind == 1 && path != null && !path.isEmpty()) {
            MediaScannerConnection.scanFile(this.library.context, new String[]{path}, null, null);
        }
    }
}

/*
 * Scan-completed listener that keeps no results; it only stringifies the uri and calls n0_2.o with
 * no arguments.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.recyclerview.widget.n0_2;

import java.util.Objects;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Objects.toString(uri);
        n0_2.o(new Object[0]);
    }
}

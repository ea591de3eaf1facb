/*
 * Reacts to media-scanner completions in one of two ways chosen by kind, and reuses the three
 * Serializable slots for different objects in each. Kind 0 checks that the scanned path is the
 * expected one, then points the MediaData at the file's path and its new content URI. Any other
 * kind updates a MediaEntity from the returned URI and counts down a list of pending paths held by
 * reference, calling the callback once when the list empties.
 */
package app.media2;

import android.content.ContentUris;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.recyclerview.widget.n0_2;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int kind;

    public final Serializable key;

    public final Serializable data;

    public final Serializable extra;

    public final Function1 callback;

    public ScanCompletionListener(Serializable key, Serializable data, Serializable extra, Function1 callback, int kind) {
        this.kind = kind;
        this.key = key;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = this.kind;
        Function1 booleanCallback = this.callback;
        Serializable extra = this.extra;
        Serializable data = this.data;
        Serializable key = this.key;

        switch (i) {
            case 0: {
                String expectedPath = (String) key;
                MediaData mediaData = (MediaData) data;
                File file = (File) extra;
                // Completions for other paths are ignored, which leaves the MediaData unchanged
                // and the callback uncalled.
                if (Intrinsics.areEqual(path, expectedPath)) {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    mediaData.setUrl(absolutePath);
                    // A null URI clears the stored content URI rather than keeping the old one.
                    mediaData.setContentUri(uri != null ? uri.toString() : null);
                    if (booleanCallback != null) {
                        booleanCallback.invoke(null);
                    }
                }
                return;
            }
            default: {
                MediaEntity mediaEntity = (MediaEntity) key;
                ArrayList toScanFiles = (ArrayList) data;
                AtomicBoolean scanSuccess = (AtomicBoolean) extra;
                Intrinsics.checkNotNullParameter(mediaEntity, "$mediaData");
                Intrinsics.checkNotNullParameter(toScanFiles, "$toScanFiles");
                Intrinsics.checkNotNullParameter(scanSuccess, "$scanSuccess");
                Intrinsics.checkNotNullParameter(booleanCallback, "$callback");
                Objects.toString(uri);
                n0_2.o(new Object[0]);
                // The id is taken from the content URI, which the entity keeps (a renamed file has
                // a new one). It is cast to int, so ids above the int range wrap around.
                if (uri != null) {
                    mediaEntity.setId((int) ContentUris.parseId(uri));
                    mediaEntity.setContentUri(uri);
                }

                // Removes the first equal entry. A path that is not in the list leaves it
                // unchanged, and a null URI does not stop the countdown.
                toScanFiles.remove(path);
                // The callback fires once, after the last pending file is scanned
                if (toScanFiles.isEmpty() && !scanSuccess.get()) {
                    // Example: with pending ["/a", "/b"], "/a" completes and leaves ["/b"] with no
                    // call; "/b" then empties the list, the flag turns true and the entity is
                    // passed on, so any later completion calls nothing.
                    scanSuccess.set(true);
                    booleanCallback.invoke(mediaEntity);
                }

                return;
            }
        }
    }
}

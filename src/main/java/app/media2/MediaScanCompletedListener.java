/*
 * One media-scanner callback with two modes chosen by kind, each reading its three constructor
 * values as different types. Kind 0 holds a path, a MediaData and a File: when the scanned path
 * equals the expected one, it sets the MediaData's url to the file's absolute path and its content
 * URI to the scanned Uri. Any other kind holds a list of paths still to scan, a flag and a
 * callback. Each completed path is removed from the list, and once the list is empty the callback
 * receives true.
 */
package app.media2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.code.domain.app.model.MediaData;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Selects the mode; the casts in onScanCompleted need first, second and third to match it, or
     * a ClassCastException follows.
     */
    public final int kind;
    public final Serializable first;
    public final Serializable second;
    public final Object third;

    public MediaScanCompletedListener(Serializable serializable, Serializable serializable2, Object obj, int i) {
        this.kind = i;
        this.first = serializable;
        this.second = serializable2;
        this.third = obj;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 0:
                String str2 = (String) this.first;
                MediaData mediaData = (MediaData) this.second;
                File file = (File) this.third;
                // A callback for any other path leaves the MediaData unchanged.
                if (Intrinsics.areEqual(str, str2)) {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    mediaData.setUrl(absolutePath);
                    // A null Uri stores a null content URI while the url is still updated.
                    mediaData.setContentUri(uri != null ? uri.toString() : null);
                    return;
                }
                return;
            default:
                ArrayList arrayList = (ArrayList) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                Function1 callback = (Function1) this.third;
                Intrinsics.checkNotNullParameter(arrayList, "$toScanFiles");
                Intrinsics.checkNotNullParameter(atomicBoolean, "$scanSuccess");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // remove(Object) drops one matching entry; a path not in the list leaves it
                // unchanged.
                arrayList.remove(str);
                // The flag stops a second invoke once the list has emptied, for example when a
                // later callback arrives after the last path was already removed.
                if (arrayList.isEmpty() && !atomicBoolean.get()) {
                    atomicBoolean.set(true);
                    callback.invoke(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}

/*
 * Collects results from MediaScannerConnection for a batch of files. Each completed path is
 * removed from the pending list. When the scanner returned a uri, the path becomes an entity built
 * by MediaLibrary.createEntity from the uri's numeric id and is added to detailsList. Once the
 * pending list is empty and scanSuccess is still false, the flag is set and the callback receives
 * detailsList.
 */
package app.media;

import android.content.ContentUris;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.recyclerview.widget.n0_2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ArrayList toScanFiles;
    public final ArrayList detailsList;
    public final MediaLibrary scanner;
    public final AtomicBoolean scanSuccess;
    public final Function1 callback;

    public MediaScanListener(ArrayList arrayList, ArrayList arrayList2, MediaLibrary mediaScanner, AtomicBoolean atomicBoolean, Function1 function1) {
        this.toScanFiles = arrayList;
        this.detailsList = arrayList2;
        this.scanner = mediaScanner;
        this.scanSuccess = atomicBoolean;
        this.callback = function1;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ArrayList arrayList = this.toScanFiles;
        ArrayList arrayList2 = this.detailsList;
        MediaLibrary mediaScanner = this.scanner;
        AtomicBoolean atomicBoolean = this.scanSuccess;
        Function1 function1 = this.callback;
        Objects.toString(uri);
        n0_2.o(new Object[0]);
        // ArrayList.remove(Object) matches by equals, so the path must equal a pending entry
        // exactly; an unknown path changes nothing.
        arrayList.remove(str);
        // A null uri means no entry was produced for this path; it is still removed above, so the
        // batch can finish.
        if (uri != null) {
            try {
                // parseId reads the last path segment as a long, narrowed here to int. A
                // non-numeric segment throws; the catch drops that file and still lets the count
                // proceed.
                int parseId = (int) ContentUris.parseId(uri);
                arrayList2.add(MediaLibrary.createEntity(mediaScanner, parseId, str, uri));
            } catch (Throwable th) {
                n0_2.r();
            }
        }
        // Report once, after the last pending file has been scanned
        if (arrayList.isEmpty() && !atomicBoolean.get()) {
            atomicBoolean.set(true);
            // The callback gets the same list instance that this listener appended to.
            function1.invoke(arrayList2);
        }
    }
}

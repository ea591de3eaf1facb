/*
 * Waits for a batch of media scans to finish without collecting per-file results. Each completed
 * path, with or without a uri, is removed from the shared pending list. When the list becomes
 * empty and scanSuccess is still false, the flag is set and the callback receives TRUE.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.recyclerview.widget.n0_2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ArrayList toScanFiles;
    public final AtomicBoolean scanSuccess;
    public final Function1 callback;

    public ScanCompletionListener(ArrayList arrayList, AtomicBoolean atomicBoolean, long startTimeMillis, Function1 function1) {
        this.toScanFiles = arrayList;
        this.scanSuccess = atomicBoolean;
        this.callback = function1;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ArrayList arrayList = this.toScanFiles;
        AtomicBoolean atomicBoolean = this.scanSuccess;
        Function1 function1 = this.callback;
        // Paths are removed whether or not the scan produced a uri, so failed files still count
        // toward completion.
        arrayList.remove(str);
        // Report once, after the last pending file has been scanned
        if (arrayList.isEmpty() && !atomicBoolean.get()) {
            System.currentTimeMillis();
            n0_2.q(new Object[0]);
            // The flag is set before the callback runs, so a later completion that finds the list
            // empty does not report again.
            atomicBoolean.set(true);
            function1.invoke(Boolean.TRUE);
        }
    }
}

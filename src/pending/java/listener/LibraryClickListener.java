// Not-built remainder of listener.LibraryClickListener: kinds 2 and 3 (rescan all, scan new) are in
// src/main/java; the folder scan needs StorageHelper.showFolderPicker, whose storage chooser copy
// (app/storage2) is not in the build.
package listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.code.app.view.main.library.LibraryFragment;

import java.io.File;
import java.util.ArrayList;

import app.storage.StorageHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * The buttons of the library's scan sheet: kind 2 scans every storage root, kind 3 scans them for
 * new files only (songs already in the library are not scanned again), kind 4 asks for a folder
 * and scans it. The scan brings the MediaStore up to date and the library list is then reloaded
 * from it.
 */
public final class LibraryClickListener implements Function1<View, Unit> {
    public final LibraryFragment fragment;
    public final int kind;

    public LibraryClickListener(LibraryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            default:
                StorageHelper.showFolderPicker(activity, (File) storageRoots(activity).get(0), null, folder -> {
                    if (folder != null) {
                        ArrayList paths = new ArrayList();
                        paths.add(folder.toString());
                        scan(paths, false);
                    }
                    return Unit.INSTANCE;
                }, false, null);
                break;
        }
        return Unit.INSTANCE;
    }
}

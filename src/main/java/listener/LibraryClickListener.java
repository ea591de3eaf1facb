package listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.code.app.view.main.library.LibraryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media2.LibraryViewModel;
import app.media2.ResultHandler;
import app.storage.StorageHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import media.action.MediaScanAction;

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
        // A tap after the fragment has detached does nothing.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 2:
                scan(storageRoots(activity), false);
                break;
            case 3:
                scan(storageRoots(activity), true);
                break;
            // The default covers kind 4 and any kind other than 2 and 3.
            default:
                // The chooser hands the chosen folder over as a list of paths.
                StorageHelper.showFolderPicker(activity, StorageHelper.getAllStorageDirs(activity).get(0), null, folders -> {
                    // Cancelling the picker, or choosing nothing, starts no scan.
                    if (folders != null && !((List) folders).isEmpty()) {
                        scan((List) folders, false);
                    }
                    return Unit.INSTANCE;
                }, false, null);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * These are the absolute paths of every storage root, in the order StorageHelper gives them.
     */
    public final List storageRoots(FragmentActivity activity) {
        ArrayList paths = new ArrayList();
        for (File dir : StorageHelper.getAllStorageDirs(activity)) {
            paths.add(dir.getAbsolutePath());
        }
        return paths;
    }

    public final void scan(List paths, boolean newOnly) {
        LibraryViewModel viewModel = fragment.getViewModel();
        // The scan runs through the interactor, and its result goes to the library view model
        // through ResultHandler kind 1.
        viewModel.getMediaInteractor().execute(new MediaScanAction(paths, newOnly), false, new ResultHandler(viewModel, null, 1));
    }
}

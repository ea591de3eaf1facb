/*
 * Handles a click in a file's popup menu by asking the storage view model to tag that one file,
 * passing a callback built from the fragment, the chosen menu item and the file.
 */
package app.dalvilor.batch;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.code.app.view.main.dalvilor.FileListFragment;

import app.viewcallbacks.DispatchLambda2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final FileListFragment fragment;
    public final MediaFile2 mediaFile;

    public MediaFileMenuListener(FileListFragment fileListFragment, MediaFile2 file) {
        this.fragment = fileListFragment;
        this.mediaFile = file;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i = FileListFragment.defaultPosition;
        FileListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaFile2 mediaFile = this.mediaFile;
        Intrinsics.checkNotNullParameter(mediaFile, "$mediaFile");
        MediaFile2[] mediaFileArr = {mediaFile};
        // The file is wrapped in a one-element array, and the click is always reported as handled.
        fragment.getStorageViewModel().tagMediaFiles(mediaFileArr, new DispatchLambda2(12, fragment, item, mediaFile));
        return true;
    }
}

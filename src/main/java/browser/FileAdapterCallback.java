/*
 * Click, long-click and child-click handler for the file list adapter. It reads and changes state
 * held by FileListFragment: actionMode tells whether selection is on, and selectedItems holds the
 * picked files. Plain clicks check selection mode first, then folder versus file. Folders publish
 * themselves and their siblings to StorageFragment's static holders and then navigate through
 * ServiceHelper. Files are handed, with a BatchActionLauncher, to ExternalFolderPermissionTask,
 * launched in the activity's lifecycle scope.
 */
package browser;

import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import app.adapter.ChildClickListener;
import app.adapter.ItemClickListener;
import app.adapter.ItemLongClickListener;
import app.adapter.LoadMoreAdapter;
import app.dalvilor.batch.BatchActionLauncher;
import app.dalvilor.batch.MediaFile2;
import app.dalvilor.batch.MediaFileMenuListener;
import app.inject.ServiceHelper;
import app.media2.ExternalFolderPermissionTask;


import com.code.app.view.main.MainActivity;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.app.view.main.dalvilor.StorageFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Row clicks of the file list. A folder opens in the list, with its crumb added to the
 * breadcrumbs; an audio file opens in the tag editor. A long press starts selecting files, and
 * while selecting a click toggles a file. The options button pops up the file's actions.
 */
public final class FileAdapterCallback implements ItemClickListener, ItemLongClickListener, ChildClickListener {

    public final FileListFragment fragment;

    public FileAdapterCallback(FileListFragment fileListFragment) {
        this.fragment = fileListFragment;
    }

    @Override
    public final void onItemClick(LoadMoreAdapter adapter, int position) {
        MediaFile2 file = (MediaFile2) adapter.getItem(position);
        // A position with no file behind it is ignored.
        if (file == null) {
            return;
        }
        if (fragment.actionMode != null) {
            // In selection mode a folder click does nothing: the folder is neither picked nor
            // opened.
            if (!file.isFolder) {
                toggleSelection(adapter, file, position);
            }
            return;
        }
        if (file.isFolder) {
            openFolder(adapter, file);
        } else {
            openFile(file);
        }
    }

    @Override
    public final boolean onItemLongClick(LoadMoreAdapter adapter, int position) {
        MediaFile2 file = (MediaFile2) adapter.getItem(position);
        // Folders are not selectable.
        if (file == null || file.isFolder) {
            return false;
        }
        // Only the first long press starts the mode; later ones just toggle, so a long press on a
        // picked file unpicks it.
        if (fragment.actionMode == null) {
            FragmentActivity activity = fragment.getActivity();
            // Returning false leaves the long press unconsumed while the fragment has no activity.
            if (activity == null) {
                return false;
            }
            // The callback's onCreateActionMode stores the mode in fragment.actionMode.
            activity.startActionMode(fragment.fragmentCallback);
        }
        // The title update in toggleSelection needs fragment.actionMode to be set by this point.
        toggleSelection(adapter, file, position);
        return true;
    }

    @Override
    public final void onItemChildClick(LoadMoreAdapter adapter, View view, int position) {
        MediaFile2 file = (MediaFile2) adapter.getItem(position);
        // Only the row's options button opens the popup; clicks on other child views are ignored
        // here.
        if (file == null || view.getId() != R.id.ibOptions) {
            return;
        }
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(R.menu.menu_item_options);
        popup.setOnMenuItemClickListener(new MediaFileMenuListener(fragment, file));
        popup.show();
    }

    /**
     * The folder's crumb holds it and the other folders of this list, so the crumb's popup can
     * switch between them; then the folder's list opens, sliding forward.
     */
    private void openFolder(LoadMoreAdapter adapter, MediaFile2 folder) {
        ArrayList<MediaFile2> folders = new ArrayList<>();
        int count = adapter.getDataCount();
        // Every folder row is collected, the clicked folder included, so it appears among its own
        // siblings.
        for (int i = 0; i < count; i++) {
            MediaFile2 item = (MediaFile2) adapter.getItem(i);
            if (item != null && item.isFolder) {
                folders.add(item);
            }
        }
        // Each holder is skipped when null, and the navigation below runs either way.
        if (StorageFragment.selectionEvents != null) {
            StorageFragment.selectionEvents.setValue(new Pair(folder, folders));
        }
        if (StorageFragment.folderChanges != null) {
            StorageFragment.folderChanges.setValue(folder);
        }
        ServiceHelper.navigateToFolder(NavHostFragment.findNavController(fragment), folder, true);
    }

    /**
     * Opens the file in the tag editor once the app may write to its folder, as the selection's
     * edit action does for several files.
     */
    private void openFile(MediaFile2 file) {
        FragmentActivity activity = fragment.getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        // A file click does nothing unless the fragment sits in a MainActivity.
        if (mainActivity == null) {
            return;
        }
        ArrayList<MediaFile2> files = CollectionsKt.arrayListOf(file);
        ArrayList<String> paths = CollectionsKt.arrayListOf(file.path);
        BatchActionLauncher launcher = new BatchActionLauncher(fragment, mainActivity, files, 2);
        // Launched in the activity's lifecycle scope, so the task is cancelled if the activity is
        // destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExternalFolderPermissionTask(mainActivity, paths, launcher, null));
    }

    /**
     * Selected files are keyed by their hashCode, as the adapter reads them; the action mode's
     * title counts them.
     */
    private void toggleSelection(LoadMoreAdapter adapter, MediaFile2 file, int position) {
        // A file toggled a second time is removed again, as long as its hashCode stays the same
        // between clicks.
        int key = file.hashCode();
        if (fragment.selectedItems.indexOfKey(key) >= 0) {
            fragment.selectedItems.remove(key);
        } else {
            fragment.selectedItems.put(key, file);
        }
        // Rebinding the row lets it show its new picked state.
        adapter.notifyItemChanged(position);
        if (fragment.actionMode != null) {
            // For example, picking a third file sets the title from title_selection with 3.
            fragment.actionMode.setTitle(fragment.getString(R.string.title_selection, fragment.selectedItems.size()));
        }
    }
}

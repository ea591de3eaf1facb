/*
 * Builds a device's storage layout on a temporary folder, starts the app and reaches the
 * StorageFragment through the Folders tab's storage menu and its internal-storage entry.
 * openStorage, click and fileList are static, so FileListFragmentTest reuses them. One test opens
 * a folder by its label and comes back through the root breadcrumb, checking the crumb count and
 * the current folder path each time. The other long-presses the last row to select one audio file,
 * then runs rename by tags. It expects the old name gone and a WAV whose name contains the title.
 */
package com.code.app.view.main.dalvilor;

import static com.code.app.AppTests.idle;
import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.LibraryFragment;
import com.code.app.view.main.library.folders.FolderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The file browser as the Folders tab opens it: the storage root's folder list, a folder opened
 * from the list and left again through the breadcrumbs, and a batch job run on selected files.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

    /**
     * Each test's storage root; the folder and the songs written into it are deleted after the
     * test.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /** Starts the app, opens the Folders tab's storage sheet and taps the internal storage. */
    static StorageFragment openStorage(File storage) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device's storage: the root is emulated internal storage, the app's cache folders are
        // mounted.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // The root is marked as emulated external storage, the kind a device uses for its internal
        // storage.
        ShadowEnvironment.setExternalStorageEmulated(storage, true);
        // Each app-specific external cache folder is set to MEDIA_MOUNTED, so those volumes report
        // as available.
        for (File cache : app.getExternalCacheDirs()) {
            ShadowEnvironment.setExternalStorageState(cache, Environment.MEDIA_MOUNTED);
        }
        MainActivity activity = AppTests.start(storage).get();
        idle();
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.libraryContainer);
        TabLayout tabs = library.requireView().findViewById(R.id.tabLayout);
        // Index 4 is the fifth of the library's five tabs, the Folders tab.
        tabs.getTabAt(4).select();
        idle();
        // If more than one FolderListFragment is attached, the last one in the child manager's
        // list is kept.
        FolderListFragment folders = null;
        for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FolderListFragment) {
                folders = (FolderListFragment) fragment;
            }
        }
        // The menu click goes straight to the fragment's handler with a fake item for
        // action_storage, without going through a toolbar.
        folders.onMenuItemClick(new RoboMenuItem(R.id.action_storage));
        // The storage choices show in a dialog, so the search for the internal-storage label
        // starts from the latest dialog's decor view.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.action_internal_storage));
        idle();
        // The chosen storage opens in mainContentOver as a StorageFragment; the idle() before this
        // gives that transaction time to commit.
        return (StorageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver);
    }

    /**
     * Depth-first search for the first TextView whose text equals the label exactly. From that
     * view it walks up the parents until it finds a clickable one and clicks it, so a row that
     * takes clicks on itself and not on its label still responds. Returns performClick's result,
     * or false if no view matches.
     */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable()) {
                clickable = (View) clickable.getParent();
            }
            return clickable.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The browser hosts navigation in navHostFragment, and the current folder's list is that
     * host's primary navigation fragment, so the tests look it up again after each navigation.
     */
    static FileListFragment fileList(StorageFragment storage) {
        return (FileListFragment) storage.getChildFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aFolderOpensFromTheListAndTheRootCrumbLeadsBack() throws Exception {
        song(storage.newFolder("Music"), "a.wav", "Alpha", "The Band", "First");
        StorageFragment browser = openStorage(storage.getRoot());
        BreadcrumbsView breadcrumbs = (BreadcrumbsView) browser.binding.breadcrumbs;
        // At the storage root the breadcrumbs hold one item.
        assertEquals(1, breadcrumbs.getItems().size());

        // Clicks the row labelled Music; opening it adds a second crumb and shows a new list for
        // that folder.
        assertTrue(click(browser.requireView(), "Music"));
        idle();
        assertEquals(2, breadcrumbs.getItems().size());
        FileListFragment music = fileList(browser);
        assertEquals(new File(storage.getRoot(), "Music").getAbsolutePath(), music.getFileListViewModel().getCurrentFolder().path);
        // Music holds only a.wav, so it is item 0.
        assertEquals("a.wav", ((app.dalvilor.batch.MediaFile2) music.fileListController.getItem(0)).name);

        // The root crumb sits at adapter position 0.
        breadcrumbs.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(1, breadcrumbs.getItems().size());
        assertEquals(storage.getRoot().getAbsolutePath(), fileList(browser).getFileListViewModel().getCurrentFolder().path);
    }

    @Test
    public void renamingSelectedFilesByTheirTagsRenamesThem() throws Exception {
        song(storage.getRoot(), "a.wav", "Alpha", "The Band", "First");
        StorageFragment browser = openStorage(storage.getRoot());
        FileListFragment list = fileList(browser);
        RecyclerView recycler = list.requireView().findViewById(R.id.listView);
        // Folders come first (the app's own Android folder too), then the audio files.
        int position = list.fileListController.getDataCount() - 1;
        // The last position is the one audio file, and long-pressing it starts selection with one
        // item.
        recycler.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        assertEquals(1, list.selectedItems.size());

        // The action-mode callback is called directly with a fake item for the rename-by-tags
        // action.
        list.fragmentCallback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.action_rename_by_tags));
        idle();
        assertFalse(new File(storage.getRoot(), "a.wav").exists());
        // The new name must contain the title Alpha and keep the .wav extension.
        assertTrue(Arrays.stream(storage.getRoot().list()).anyMatch(name -> name.contains("Alpha") && name.endsWith(".wav")));
    }
}

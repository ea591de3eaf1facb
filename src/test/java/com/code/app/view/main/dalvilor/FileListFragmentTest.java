package com.code.app.view.main.dalvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import android.widget.PopupMenu;
import standins.TagSearchServer;

import standins.MediaStoreProvider;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The file browser as the Folders tab opens it: the storage root's folder list, a folder opened
 * from the list and left again through the breadcrumbs, and a batch job run on selected files.
 */
/** The file browser's jobs on files: a file's options menu and smart tagging of selected files. */
@RunWith(RobolectricTestRunner.class)
public class FileListFragmentTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /** A short silent WAV file tagged with title, artist and album. */
    static File song(File folder, String name, String title, String artist, String album) throws Exception {
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        byte[] silence = new byte[16000];
        File file = new File(folder, name);
        try (AudioInputStream in = new AudioInputStream(new java.io.ByteArrayInputStream(silence), format, silence.length / 2)) {
            AudioSystem.write(in, AudioFileFormat.Type.WAVE, file);
        }
        AudioFile audioFile = AudioFileIO.read(file);
        Tag tag = audioFile.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.TITLE, title);
        tag.setField(FieldKey.ARTIST, artist);
        tag.setField(FieldKey.ALBUM, album);
        audioFile.commit();
        return file;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts the app, opens the Folders tab's storage sheet and taps the internal storage. */
    private StorageFragment openStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        // A device's storage: the root is emulated internal storage, the app's cache folders are
        // mounted.
        ShadowEnvironment.setExternalStorageEmulated(storage.getRoot(), true);
        for (File cache : app.getExternalCacheDirs()) {
            ShadowEnvironment.setExternalStorageState(cache, Environment.MEDIA_MOUNTED);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.create();
        } catch (NullPointerException stoppedAtTheLicenceCheck) {
            // MainActivity.initialize stops at the licence value, as in MainActivityTest.
        }
        controller.start().resume().visible();
        idle();
        MainActivity activity = controller.get();
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.libraryContainer);
        TabLayout tabs = library.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(4).select();
        idle();
        FolderListFragment folders = null;
        for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FolderListFragment) {
                folders = (FolderListFragment) fragment;
            }
        }
        folders.onMenuItemClick(new RoboMenuItem(R.id.action_storage));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.action_internal_storage));
        idle();
        return (StorageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver);
    }

    private static boolean click(View view, String text) {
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

    private static FileListFragment fileList(StorageFragment storage) {
        return (FileListFragment) storage.getChildFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The last file row of the list (folders come first). */
    private static View lastRow(FileListFragment list) {
        RecyclerView recycler = list.requireView().findViewById(R.id.listView);
        return recycler.findViewHolderForAdapterPosition(list.fileListController.getDataCount() - 1).itemView;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aFilesOptionsMenuShowsItsDetailsAndDeletesIt() throws Exception {
        File file = song(storage.getRoot(), "a.wav", "Alpha", "The Band", "First");
        FileListFragment list = fileList(openStorage());

        lastRow(list).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_view_file_info));
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), file.getAbsolutePath()));

        lastRow(list).findViewById(R.id.ibOptions).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete));
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.action_delete));
        idle();
        assertFalse(file.exists());
    }

    @Test
    public void smartTaggingSelectedFilesWritesTheBestMatchesTags() throws Exception {
        TagSearchServer.start();
        File file = song(storage.getRoot(), "b.wav", "blue harbour", "marina vale", "");
        FileListFragment list = fileList(openStorage());
        lastRow(list).performLongClick();
        assertEquals(1, list.selectedItems.size());

        list.fragmentCallback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.action_start_tagging));
        idle();
        Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("Blue Harbour", tag.getFirst(FieldKey.TITLE));
        assertEquals("Coastlines", tag.getFirst(FieldKey.ALBUM));
    }

    @Test
    public void renameInAFilesOptionsMenuRenamesIt() throws Exception {
        File file = song(storage.getRoot(), "a.wav", "Alpha", "The Band", "First");
        FileListFragment list = fileList(openStorage());

        lastRow(list).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_rename));
        idle();
        androidx.appcompat.app.AlertDialog input = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.etInput)).setText("renamed.wav");
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(file.exists());
        assertEquals("Alpha", AudioFileIO.read(new File(storage.getRoot(), "renamed.wav")).getTag().getFirst(FieldKey.TITLE));
    }
}

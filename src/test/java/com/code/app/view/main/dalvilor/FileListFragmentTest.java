/*
 * Runs file jobs from the browser's list on one WAV in the storage root, reaching the list through
 * FileBrowserTest's helpers. Three tests open the last row's options popup and fire one item
 * through the popup's listener. File info must show the file's absolute path, and delete must
 * remove the file after its confirmation dialog. Rename must move the file with its tags and
 * update the list item. Edit tags must fill the title field. The smart-tagging test selects the
 * file by long press and expects the file's lowercase and empty tags to be replaced by the values
 * checked.
 */
package com.code.app.view.main.dalvilor;

import static com.code.app.AppTests.idle;
import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import android.widget.PopupMenu;
import standins.TagSearchServer;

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

    /** The last file row of the list (folders come first). */
    private static View lastRow(FileListFragment list) {
        // Folders fill the first positions, so dataCount - 1 is the last file;
        // findViewHolderForAdapterPosition returns a holder only for a row that is bound.
        RecyclerView recycler = list.requireView().findViewById(R.id.listView);
        return recycler.findViewHolderForAdapterPosition(list.fileListController.getDataCount() - 1).itemView;
    }

    /**
     * Works like FileBrowserTest.click's search but matches text that contains the string, so a
     * path inside a longer label still counts.
     */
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
        FileListFragment list = FileBrowserTest.fileList(FileBrowserTest.openStorage(storage.getRoot()));

        // The row's options button opens a PopupMenu, and the chosen item is then delivered
        // through the popup's own click listener.
        lastRow(list).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_view_file_info));
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), file.getAbsolutePath()));

        // A fresh popup is opened for the delete, since the first one was used for the info item.
        lastRow(list).findViewById(R.id.ibOptions).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete));
        idle();
        // The delete asks for confirmation, and the dialog view labelled with action_delete
        // confirms it.
        FileBrowserTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.action_delete));
        idle();
        assertFalse(file.exists());
    }

    @Test
    public void smartTaggingSelectedFilesWritesTheBestMatchesTags() throws Exception {
        // The search server is started before the app, so the tagging job has it to query.
        TagSearchServer.start();
        // The title and artist are lowercase and the album is empty, so the capitalised title and
        // the album checked below can only come from the tagging job.
        File file = song(storage.getRoot(), "b.wav", "blue harbour", "marina vale", "");
        FileListFragment list = FileBrowserTest.fileList(FileBrowserTest.openStorage(storage.getRoot()));
        lastRow(list).performLongClick();
        assertEquals(1, list.selectedItems.size());

        // Runs the start-tagging action through the action-mode callback for the one selected
        // file.
        list.fragmentCallback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.action_start_tagging));
        idle();
        // The tags are read back from the file on disk, so the job must have committed them.
        Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("Blue Harbour", tag.getFirst(FieldKey.TITLE));
        assertEquals("Coastlines", tag.getFirst(FieldKey.ALBUM));
    }

    @Test
    public void renameInAFilesOptionsMenuRenamesIt() throws Exception {
        File file = song(storage.getRoot(), "a.wav", "Alpha", "The Band", "First");
        FileListFragment list = FileBrowserTest.fileList(FileBrowserTest.openStorage(storage.getRoot()));

        lastRow(list).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_rename));
        idle();
        // The rename prompt is an AppCompat AlertDialog that has an etInput field.
        androidx.appcompat.app.AlertDialog input = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.etInput)).setText("renamed.wav");
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(file.exists());
        // Reading the title from renamed.wav shows the file kept its tags through the rename.
        assertEquals("Alpha", AudioFileIO.read(new File(storage.getRoot(), "renamed.wav")).getTag().getFirst(FieldKey.TITLE));
        // The list must refresh too: its last item now carries the new name.
        assertEquals("renamed.wav", ((app.dalvilor.batch.MediaFile2) list.fileListController.getItem(list.fileListController.getDataCount() - 1)).name);
    }

    @Test
    public void editTagsInAFilesOptionsMenuOpensItInTheTagEditor() throws Exception {
        song(storage.getRoot(), "a.wav", "Alpha", "The Band", "First");
        FileListFragment list = FileBrowserTest.fileList(FileBrowserTest.openStorage(storage.getRoot()));

        lastRow(list).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_edit_tags));
        idle();
        // etTitle is looked up in the activity, since the tag editor opens outside the file list's
        // own view.
        android.widget.EditText title = list.requireActivity().findViewById(R.id.etTitle);
        assertEquals("Alpha", title.getText().toString());
    }
}

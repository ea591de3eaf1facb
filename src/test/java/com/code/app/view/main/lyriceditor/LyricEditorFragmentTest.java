/*
 * Opens the lyric editor the ways a user reaches it, edits and times lines in its list, saves them
 * as an .lrc file or into the song's tag, and shows them in the viewer, checking files, tags and
 * the editor's text. Each test writes its song and lyrics before start runs the app, so the first
 * scan sees them. openFromTheSongsList opens lyrics for the first song through its row menu, while
 * newLyricsFromTheClipboard opens empty lyrics from the library toolbar and pastes two timed
 * lines. The editor and later the viewer live in mainContentOver; rows are laid out before each
 * lookup, and each step that posts work is followed by idle.
 */
package com.code.app.view.main.lyriceditor;

import static com.code.app.AppTests.idle;
import static com.code.app.AppTests.clickText;
import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.medialist.MediaListFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The lyric editor as the user reaches it: the app starts, a song's lyrics are opened from the
 * songs list's row menu (or new lyrics from the library toolbar), edited and timed in the list,
 * saved as an .lrc file or into the song's tag, and shown in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricEditorFragmentTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private MainActivity activity;

    /**
     * Starts the activity on the storage root and keeps it; library, editor and the open helpers
     * all need it.
     */
    private void start() throws Exception {
        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        idle();
        activity = controller.get();
    }

    private Fragment library() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.libraryContainer);
    }

    /**
     * The fragment in mainContentOver, cast to the editor; after the viewer is opened the same
     * container holds the viewer instead.
     */
    private LyricEditorFragment editor() {
        return (LyricEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver);
    }

    /** The songs list's row menu: "lyrics" on the first song. */
    private LyricEditorFragment openFromTheSongsList() throws Exception {
        MediaListFragment songs = null;
        for (Fragment tab : library().getChildFragmentManager().getFragments()) {
            if (tab instanceof MediaListFragment) {
                songs = (MediaListFragment) tab;
            }
        }
        row(songs.requireView().findViewById(R.id.listView), 0).findViewById(R.id.ibOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_view_lyric));
        idle();
        return editor();
    }

    /** The list is laid out (nothing draws here) and the row at position is returned. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays the list out each time, since edits and inserts change the rows and
        // findViewHolderForAdapterPosition only finds laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView lines(LyricEditorFragment editor) {
        return editor.requireView().findViewById(R.id.listView);
    }

    /**
     * Fires the toolbar item by id on the fragment's own toolbar, then idles so any sheet or
     * fragment it opens is in place.
     */
    private static void toolbarAction(Fragment fragment, int id) throws InterruptedException {
        Toolbar toolbar = fragment.requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Save in the toolbar, then the entry of the save sheet. */
    private void saveWith(LyricEditorFragment editor, int entry) throws InterruptedException {
        toolbarAction(editor, R.id.action_save);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(entry)));
        idle();
    }

    @Test
    public void aSongsLyricFileIsListedEditedAndSavedAsLrcBesideTheSong() throws Exception {
        File music = storage.newFolder("Music");
        song(music, "a.wav", "Alpha", "The Band", "First", 8000 * 2 * 120);
        // Same base name as a.wav in the same folder, so this is the lyric file the editor loads
        // for the song.
        File lrc = new File(music, "a.lrc");
        Files.write(lrc.toPath(), "[00:01.00]one\n[00:02.50]two\n".getBytes(StandardCharsets.UTF_8));
        start();
        LyricEditorFragment editor = openFromTheSongsList();

        // Each timed line of the file is one row.
        assertEquals(2, lines(editor).getAdapter().getItemCount());
        assertEquals("one", ((TextView) row(lines(editor), 0).findViewById(R.id.tvTitle)).getText().toString());
        ((TextView) row(lines(editor), 1).findViewById(R.id.tvTitle)).setText("two edited");
        // The seconds picker's "+" moves the first line from 1.00 to 2.00.
        ((ViewGroup) row(lines(editor), 0).findViewById(R.id.numberPickerSecond)).getChildAt(0).performClick();
        // Export opens a name dialog; accepting it unchanged saves back over a.lrc, which the read
        // below checks.
        saveWith(editor, R.string.action_export_lyric);
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        String saved = new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8);
        // A title header from the song's tag is written before the lines.
        assertTrue(saved, saved.contains("[ti:Alpha]\n"));
        // Only row 0 moved, from 1.00 to 2.00; row 1 keeps 2.50 and carries its new text.
        assertTrue(saved, saved.endsWith("\n[00:02.00]one\n[00:02.50]two edited"));
    }

    @Test
    public void theTagsLyricsAreListedAndEmbeddingWritesTheLinesWithAnAddedOneBack() throws Exception {
        File file = song(storage.newFolder("Music"), "b.wav", "Beta", "Solo", "Second", 8000 * 2 * 120);
        AudioFile audioFile = AudioFileIO.read(file);
        // Tag lyrics have no timestamps, one line per newline.
        audioFile.getTag().setField(FieldKey.LYRICS, "first line\nsecond line");
        audioFile.commit();
        start();
        LyricEditorFragment editor = openFromTheSongsList();

        assertEquals("second line", ((TextView) row(lines(editor), 1).findViewById(R.id.tvTitle)).getText().toString());
        row(lines(editor), 1).findViewById(R.id.ibAdd).performClick();
        PopupMenu rowMenu = ShadowPopupMenu.getLatestPopupMenu();
        // Inserting after row 1 adds an empty row at position 2, which is then given text.
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().findItem(R.id.action_insert_line_after));
        idle();
        ((TextView) row(lines(editor), 2).findViewById(R.id.tvTitle)).setText("third line");
        saveWith(editor, R.string.action_save_embedded_lyric);

        // Embedding writes the three line texts back joined by newlines, without timestamps.
        assertEquals("first line\nsecond line\nthird line", AudioFileIO.read(file).getTag().getFirst(FieldKey.LYRICS));
    }

    @Test
    public void selectedLinesShiftTogetherAndALineTakesThePlayersPosition() throws Exception {
        File music = storage.newFolder("Music");
        song(music, "c.wav", "Gamma", "Trio", "Third", 8000 * 2 * 120);
        Files.write(new File(music, "c.lrc").toPath(), "[00:01.00]one\n[00:02.50]two\n".getBytes(StandardCharsets.UTF_8));
        start();
        LyricEditorFragment editor = openFromTheSongsList();

        // Select all, shift by +1 s and +1 cs.
        toolbarAction(editor, R.id.action_select);
        // The select item opens the action mode, whose menu and callback are used directly.
        Menu selection = editor.actionMode.getMenu();
        editor.actionModeCallback.onActionItemClicked(editor.actionMode, selection.findItem(R.id.action_select_all));
        editor.actionModeCallback.onActionItemClicked(editor.actionMode, selection.findItem(R.id.action_batch_edit));
        idle();
        AlertDialog shift = (AlertDialog) ShadowDialog.getLatestDialog();
        // The pickers share a parent with the sign label; children 2 and 3 are the seconds and
        // centiseconds pickers, and each child 0 is its "+".
        ViewGroup pickers = (ViewGroup) shift.findViewById(R.id.tvSign).getParent();
        ((ViewGroup) pickers.getChildAt(2)).getChildAt(0).performClick();
        ((ViewGroup) pickers.getChildAt(3)).getChildAt(0).performClick();
        shift.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The action mode is closed before the text is read.
        editor.actionMode.finish();
        // Both lines move by 1.01 s: 1.00 becomes 2.01 and 2.50 becomes 3.51.
        assertTrue(editor.getLyricsText(), editor.getLyricsText().endsWith("\n[00:02.01]one\n[00:03.51]two"));

        // Play, long-press the second line (the player goes to its time), capture it on the first.
        editor.requireView().findViewById(R.id.exo_play_pause).performClick();
        row(lines(editor), 1).performLongClick();
        row(lines(editor), 0).findViewById(R.id.ibCapture).performClick();
        // Row 0 takes the player's position, 3.51, so both lines now share that time.
        assertTrue(editor.getLyricsText(), editor.getLyricsText().endsWith("\n[00:03.51]one\n[00:03.51]two"));
    }

    /** New lyrics from the library toolbar, pasted from the clipboard. */
    private LyricEditorFragment newLyricsFromTheClipboard() throws Exception {
        // The clipboard is filled before the editor opens so its paste entry has two timed lines
        // to take.
        start();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("lyrics", "[00:03.00]pasted one\n[00:04.00]pasted two"));
        toolbarAction(library(), R.id.action_new_lyrics);
        LyricEditorFragment editor = editor();
        toolbarAction(editor, R.id.action_add);
        // The add sheet's paste entry is found by its text; the assertion fails if it is missing.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                editor.getString(R.string.action_paste_from_clipboard)));
        idle();
        return editor;
    }

    /** The text views (edit fields too) under root. */
    private static List<TextView> texts(View root, List<TextView> found) {
        if (root instanceof TextView) {
            found.add((TextView) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void newLyricsAreSavedIntoTheFolderTheSaveDialogNames() throws Exception {
        LyricEditorFragment editor = newLyricsFromTheClipboard();
        saveWith(editor, R.string.action_export_lyric);
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String folder = null;
        for (TextView text : texts(nameDialog.getWindow().getDecorView(), new ArrayList<>())) {
            if (text instanceof EditText) {
                // The one edit field is the file name, given without the .lrc extension.
                text.setText("pasted");
            } else if (text.getText().toString().startsWith(editor.getString(R.string.message_dialog_save_lyric_file_folder, ""))) {
                folder = text.getText().toString().substring(editor.getString(R.string.message_dialog_save_lyric_file_folder, "").length());
            }
        }
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The saved file is the typed name plus .lrc inside the folder the dialog showed.
        assertTrue(folder, new File(folder, "pasted.lrc").exists());
    }

    @Test
    public void newLyricsPastedFromTheClipboardAreShownInTheViewer() throws Exception {
        LyricEditorFragment editor = newLyricsFromTheClipboard();
        assertEquals(2, lines(editor).getAdapter().getItemCount());

        // The plain-text action replaces the editor in mainContentOver with the viewer.
        toolbarAction(editor, R.id.action_view_edit_lyric_plain_text);
        Fragment viewer = activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver);
        assertTrue(viewer instanceof LyricViewerFragment);
        String shown = ((TextView) viewer.requireView().findViewById(R.id.tvLyric)).getText().toString();
        // The viewer's text ends with both pasted lines with their timestamps.
        assertTrue(shown, shown.endsWith("[00:03.00]pasted one\n[00:04.00]pasted two"));
    }
}

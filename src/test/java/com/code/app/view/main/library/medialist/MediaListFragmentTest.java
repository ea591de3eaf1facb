/*
 * Drives the songs tab of a freshly started app through a song's row options menu and through the
 * multi-selection action mode, then checks the dialogs shown or the song files on disk. Each test
 * writes its songs into a temporary storage root before songs starts the app, finds the songs
 * fragment among the library's child fragments and lays its list out so rows exist. Row menu items
 * are fired by calling the popup's click listener, action mode items by calling the fragment's
 * selection callback, and every step that posts work is followed by idle. Files are read back with
 * jaudiotagger to check which tag fields changed and which were kept.
 */
package com.code.app.view.main.library.medialist;

import static com.code.app.AppTests.idle;
import static com.code.app.AppTests.clickText;
import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import standins.TagSearchServer;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/** The songs tab as the user works it: a song's options menu and the selection's action mode. */
@RunWith(RobolectricTestRunner.class)
public class MediaListFragmentTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Gives the first check box in depth-first order whose label equals text exactly, or null when
     * none matches.
     */
    private static CheckBox checkBox(View root, String text) {
        if (root instanceof CheckBox && text.contentEquals(((CheckBox) root).getText())) {
            return (CheckBox) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox box = checkBox(((ViewGroup) root).getChildAt(i), text);
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /**
     * The most recently shown dialog's decor view, the root that the text searches walk.
     */
    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Starts the app and gives the songs tab, its list laid out. */
    private MediaListFragment songs() throws Exception {
        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        idle();
        MediaListFragment songs = null;
        // The last MediaListFragment among the library's child fragments is taken as the songs
        // tab.
        for (Fragment tab : controller.get().getSupportFragmentManager().findFragmentById(R.id.libraryContainer)
                .getChildFragmentManager().getFragments()) {
            if (tab instanceof MediaListFragment) {
                songs = (MediaListFragment) tab;
            }
        }
        RecyclerView list = songs.requireView().findViewById(R.id.listView);
        // Laid out at 720 by 1280 because nothing draws here; without a layout
        // findViewHolderForAdapterPosition finds no holder for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return songs;
    }

    /** Opens the options menu of the song at position and taps the item. */
    private static void option(MediaListFragment songs, int position, int itemId) throws Exception {
        RecyclerView list = songs.requireView().findViewById(R.id.listView);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the item from its own menu, as if the
        // item were tapped.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    @Test
    public void theDetailsItemShowsTheSongsLocation() throws Exception {
        File file = song(storage.newFolder("Music"), "a.wav", "Alpha", "Band", "First");
        MediaListFragment songs = songs();
        option(songs, 0, R.id.action_view_file_info);
        // Matches a substring, so the path may sit inside a longer line of the dialog.
        assertTrue(findText(dialogView(), file.getAbsolutePath()));
    }

    /**
     * Depth-first search for a text view whose text contains the given text as a substring, unlike
     * checkBox, which needs an exact match.
     */
    private static boolean findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (findText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theDeleteItemDeletesTheSongAfterConfirming() throws Exception {
        File file = song(storage.newFolder("Music"), "a.wav", "Alpha", "Band", "First");
        MediaListFragment songs = songs();
        option(songs, 0, R.id.action_delete);
        // The confirm dialog's delete button carries the same label as the menu item; the file
        // must be gone only after it is clicked.
        assertTrue(clickText(dialogView(), songs.getString(R.string.action_delete)));
        idle();
        assertFalse(file.exists());
    }

    @Test
    public void saveArtworkWritesTheCoverIntoTheCoverFolder() throws Exception {
        File file = song(storage.newFolder("Music"), "a.wav", "Alpha", "Band", "First");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 32 by 32 PNG is written to disk and embedded in the song as artwork, so the song has a
        // cover to save.
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File image = new File(storage.getRoot(), "c.png");
        java.nio.file.Files.write(image.toPath(), png.toByteArray());
        AudioFile audioFile = AudioFileIO.read(file);
        audioFile.getTag().setField(ArtworkFactory.createArtworkFromFile(image));
        audioFile.commit();
        File covers = storage.newFolder("Covers");
        Application app = RuntimeEnvironment.getApplication();
        // The cover folder is set in the default preferences before songs starts the app.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_save_cover_location), covers.getAbsolutePath()).commit();
        MediaListFragment songs = songs();
        option(songs, 0, R.id.action_save_artwork);
        // Saving writes exactly one non-empty file into the chosen folder.
        assertEquals(1, covers.listFiles().length);
        assertTrue(covers.listFiles()[0].length() > 0);
    }

    /** Gives the song the fields that the MediaStore row does not hold. */
    private static File withMoreFields(File song) throws Exception {
        AudioFile audioFile = AudioFileIO.read(song);
        audioFile.getTag().setField(FieldKey.GENRE, "Rock");
        audioFile.getTag().setField(FieldKey.TRACK_TOTAL, "9");
        audioFile.getTag().setField(FieldKey.COMMENT, "Kept");
        audioFile.commit();
        return song;
    }

    /** Long-clicks the first song, taps the action mode's "select all", then its item. */
    private static void selectAllAndTap(MediaListFragment songs, int itemId) throws Exception {
        RecyclerView list = songs.requireView().findViewById(R.id.listView);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // RoboMenuItem carries only the id, which is what the callback reads here; select all
        // comes first so the second item applies to every song.
        songs.getSelectionCallback().onActionItemClicked(songs.actionMode, new RoboMenuItem(R.id.action_select_all));
        songs.getSelectionCallback().onActionItemClicked(songs.actionMode, new RoboMenuItem(itemId));
        idle();
    }

    @Test
    public void removingChosenFieldsFromSelectedSongsClearsThemInTheFiles() throws Exception {
        File music = storage.newFolder("Music");
        File first = withMoreFields(song(music, "a.wav", "Alpha", "Band", "First"));
        File second = withMoreFields(song(music, "b.wav", "Beta", "Band", "Second"));
        MediaListFragment songs = songs();
        selectAllAndTap(songs, R.id.action_delete_tag);
        // Select all selects both songs.
        assertEquals(2, songs.selectedPositions.size());
        CheckBox artist = checkBox(dialogView(), songs.getString(R.string.hint_artist));
        artist.performClick();
        // The artist box must be ticked before removal, or the check on the files would pass for
        // the wrong reason.
        assertTrue(artist.isChecked());
        assertTrue(clickText(dialogView(), songs.getString(R.string.btn_remove_tags)));
        idle();
        for (File file : new File[] {first, second}) {
            Tag tag = AudioFileIO.read(file).getTag();
            // Only the ticked field is cleared in both files; genre, track total and comment stay.
            assertEquals("", tag.getFirst(FieldKey.ARTIST));
            assertEquals("Rock", tag.getFirst(FieldKey.GENRE));
            assertEquals("9", tag.getFirst(FieldKey.TRACK_TOTAL));
            assertEquals("Kept", tag.getFirst(FieldKey.COMMENT));
        }
        // Title and album were never offered for removal, so they keep their values.
        assertEquals("Alpha", AudioFileIO.read(first).getTag().getFirst(FieldKey.TITLE));
        assertEquals("Second", AudioFileIO.read(second).getTag().getFirst(FieldKey.ALBUM));
    }

    @Test
    public void smartTaggingSelectedSongsWritesEachMatchsYearAndKeepsWhatTheMatchLacks() throws Exception {
        // TagSearchServer.start() runs before the app starts so the tagging search has something
        // to answer it.
        TagSearchServer.start();
        File music = storage.newFolder("Music");
        // Each entry is title, artist and the year the tagging must write; the album is left empty
        // when the songs are written.
        String[][] songs = {{"Slow River", "Odile Brandt", "2012"}, {"Northbound", "Ada Kimura", "2018"},
            {"Static Bloom", "Kite Parade", "2020"}, {"Night Engines", "The Copper Lines", "2016"},
            {"Glass Canyon", "Kite Parade", "2023"}, {"Blue Harbour", "Marina Vale", "2019"}};
        for (int i = 0; i < songs.length; i++) {
            // Files are named by index, 0.wav to 5.wav, so each can be read back by its position
            // in the array.
            withMoreFields(song(music, i + ".wav", songs[i][0], songs[i][1], ""));
        }
        selectAllAndTap(songs(), R.id.action_start_tagging);
        idle();
        for (int i = 0; i < songs.length; i++) {
            Tag tag = AudioFileIO.read(new File(music, i + ".wav")).getTag();
            // The song's title is the assertion message, so a failure names the song whose year is
            // wrong.
            assertEquals(songs[i][0], songs[i][2], tag.getFirst(FieldKey.YEAR));
            // Comment was set by withMoreFields and must survive tagging.
            assertEquals(songs[i][0], "Kept", tag.getFirst(FieldKey.COMMENT));
        }
    }

}

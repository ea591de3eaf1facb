package com.code.app.view.main.library.medialist;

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

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/** The songs tab as the user works it: a song's options menu and the selection's action mode. */
@RunWith(RobolectricTestRunner.class)
public class MediaListFragmentTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Clicks the view under root that shows the text. */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View clickable = root;
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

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

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Starts the app and gives the songs tab, its list laid out. */
    private MediaListFragment songs() throws Exception {
        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        idle();
        MediaListFragment songs = null;
        for (Fragment tab : controller.get().getSupportFragmentManager().findFragmentById(R.id.libraryContainer)
                .getChildFragmentManager().getFragments()) {
            if (tab instanceof MediaListFragment) {
                songs = (MediaListFragment) tab;
            }
        }
        RecyclerView list = songs.requireView().findViewById(R.id.listView);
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
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    @Test
    public void theDetailsItemShowsTheSongsLocation() throws Exception {
        File file = song(storage.newFolder("Music"), "a.wav", "Alpha", "Band", "First");
        MediaListFragment songs = songs();
        option(songs, 0, R.id.action_view_file_info);
        assertTrue(findText(dialogView(), file.getAbsolutePath()));
    }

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
        assertTrue(clickText(dialogView(), songs.getString(R.string.action_delete)));
        idle();
        assertFalse(file.exists());
    }

    @Test
    public void saveArtworkWritesTheCoverIntoTheCoverFolder() throws Exception {
        File file = song(storage.newFolder("Music"), "a.wav", "Alpha", "Band", "First");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File image = new File(storage.getRoot(), "c.png");
        java.nio.file.Files.write(image.toPath(), png.toByteArray());
        AudioFile audioFile = AudioFileIO.read(file);
        audioFile.getTag().setField(ArtworkFactory.createArtworkFromFile(image));
        audioFile.commit();
        File covers = storage.newFolder("Covers");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_save_cover_location), covers.getAbsolutePath()).commit();
        MediaListFragment songs = songs();
        option(songs, 0, R.id.action_save_artwork);
        assertEquals(1, covers.listFiles().length);
        assertTrue(covers.listFiles()[0].length() > 0);
    }

    @Test
    public void removingChosenFieldsFromSelectedSongsClearsThemInTheFiles() throws Exception {
        File music = storage.newFolder("Music");
        File first = song(music, "a.wav", "Alpha", "Band", "First");
        File second = song(music, "b.wav", "Beta", "Band", "Second");
        MediaListFragment songs = songs();
        RecyclerView list = songs.requireView().findViewById(R.id.listView);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, songs.selectedPositions.size());
        songs.getSelectionCallback().onActionItemClicked(songs.actionMode, new RoboMenuItem(R.id.action_delete_tag));
        idle();
        CheckBox artist = checkBox(dialogView(), songs.getString(R.string.hint_artist));
        artist.performClick();
        assertTrue(artist.isChecked());
        assertTrue(clickText(dialogView(), songs.getString(R.string.btn_remove_tags)));
        idle();
        for (File file : new File[] {first, second}) {
            Tag tag = AudioFileIO.read(file).getTag();
            assertEquals("", tag.getFirst(FieldKey.ARTIST));
        }
        assertEquals("Alpha", AudioFileIO.read(first).getTag().getFirst(FieldKey.TITLE));
        assertEquals("Second", AudioFileIO.read(second).getTag().getFirst(FieldKey.ALBUM));
    }

}

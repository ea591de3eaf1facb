/*
 * Drives the tag editor through the running MainActivity under Robolectric and checks the result
 * in the audio files themselves. Each test writes songs into a temporary folder, starts the app on
 * that folder, and opens the editor either with an ACTION_VIEW intent or through MediaActions. It
 * then fills form fields or taps matches and buttons, and reads the files back with jaudiotagger.
 * start() must run before open(), because open() uses the controller that start() stores. Tests
 * that expect search results start TagSearchServer before the app, and each action is followed by
 * idle() so posted work finishes before anything is asserted.
 */
package com.code.app.view.main.tageditor;

import static com.code.app.AppTests.idle;
import static com.code.app.AppTests.clickText;
import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.media2.MediaActions;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.domain.app.model.MediaData;

import com.canhub.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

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
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.code.domain.app.model.TagResult;

import standins.TagSearchServer;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The tag editor as the user reaches it: the app starts, a song is opened in the editor, its tags
 * fill the form and the editor's buttons write the form into the file.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaInfoEditorFragmentTest {

    /**
     * A fresh folder for each test, deleted afterwards; start() hands its root to AppTests.start,
     * so the songs, covers and app storage of one test never reach another.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Set only by start(); open() dereferences it, so calling open() first throws a
     * NullPointerException.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() throws Exception {
        // The temporary root becomes the app's storage, so the library scan at startup sees the
        // songs the test wrote before calling start().
        controller = AppTests.start(storage.getRoot());
        // Lets the startup work queued on the main looper finish before the activity's fragments
        // are looked up.
        idle();
        return controller.get();
    }

    /** Another app opens the file: the running app shows it in the tag editor. */
    private MediaInfoEditorFragment open(File file) throws Exception {
        // Delivers the intent to the activity that is already running rather than launching a
        // second one. The same "audio/x-wav" type is sent for every file, including the mp3 in the
        // rename test.
        controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/x-wav"));
        idle();
        // The cast throws if anything other than the editor sits in mainContentOver, so a wrong
        // screen fails here rather than at a later view lookup.
        return (MediaInfoEditorFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.mainContentOver);
    }

    /** The smart tag's list of matches, laid out so that its rows can be tapped. */
    private static RecyclerView matches(MediaInfoEditorFragment editor) {
        RecyclerView matches = editor.requireView().findViewById(R.id.rvMatches);
        // Robolectric runs no layout pass on its own, so the list has no bound rows. Measuring it
        // 720 px wide at unspecified height and laying it out at that height binds rows, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        matches.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        matches.layout(0, 0, 720, matches.getMeasuredHeight());
        return matches;
    }

    @Test
    public void oneSongsTagsFillTheFormAndSaveWritesTheEditedFieldsIntoTheFile() throws Exception {
        // The arguments after the file name are title, artist and album.
        File file = song(storage.newFolder("Music"), "a.wav", "Old Title", "Old Artist", "The Album");
        start();
        MediaInfoEditorFragment editor = open(file);

        EditText title = editor.requireView().findViewById(R.id.etTitle);
        EditText artist = editor.requireView().findViewById(R.id.etArtist);
        EditText album = editor.requireView().findViewById(R.id.etAlbum);
        assertEquals("Old Title", title.getText().toString());
        assertEquals("The Album", album.getText().toString());
        title.setText("New Title");
        artist.setText("New Artist");
        // Only title and artist changed; idle() lets the save finish before the file is read.
        editor.requireView().findViewById(R.id.btnSave).performClick();
        idle();

        Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("New Title", tag.getFirst(FieldKey.TITLE));
        assertEquals("New Artist", tag.getFirst(FieldKey.ARTIST));
        // The untouched album keeps its old value, so a save writes the form as a whole and does
        // not blank fields left alone.
        assertEquals("The Album", tag.getFirst(FieldKey.ALBUM));
        // Saved: the toolbar's Save finds nothing left to save.
        ((androidx.appcompat.widget.Toolbar) editor.requireView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_save, 0);
        // A second save right after the first finds the form no longer dirty and shows the
        // nothing-to-save toast instead of writing again.
        assertEquals(editor.getString(R.string.message_nothing_to_save), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingASongSearchesItsTitleAndArtistAndApplyingAMatchWritesItsTagsAndCover() throws Exception {
        // Started before the app, because the editor searches as soon as a song opens; the
        // expected title and album below come from this server's answers.
        TagSearchServer.start();
        // Lower-case title and artist with an empty album; the match below comes back capitalised
        // as "Blue Harbour" with the album "Coastlines".
        File file = song(storage.newFolder("Music"), "b.wav", "blue harbour", "marina vale", "");
        start();
        MediaInfoEditorFragment editor = open(file);

        RecyclerView matches = matches(editor);
        // Reads the view model's chosen match straight from its LiveData; no observer is needed
        // because getValue() returns the last value set.
        TagResult best = editor.getViewModel().getSelectedTag().getValue();
        assertEquals("Blue Harbour", best.getTitle());
        assertEquals("Coastlines", best.getAlbum());
        // More than one row is shown, so the tap below picks the best match out of several.
        assertTrue(matches.getAdapter().getItemCount() > 1);
        // clickText returns true only when a view showing the text was found and clicked; the best
        // match is expected in row 0.
        assertTrue(clickText(matches.findViewHolderForAdapterPosition(0).itemView, "Blue Harbour"));
        idle();
        // The tap opened a dialog of actions on the match; its apply button is found by its label
        // text.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                editor.getString(R.string.action_apply_tag_both)));
        idle();

        AudioFile audioFile = AudioFileIO.read(file);
        assertEquals("Blue Harbour", audioFile.getTag().getFirst(FieldKey.TITLE));
        assertEquals("Coastlines", audioFile.getTag().getFirst(FieldKey.ALBUM));
        // A non-null first artwork shows the match's cover was fetched and embedded along with the
        // text tags.
        assertTrue(audioFile.getTag().getFirstArtwork() != null);
    }

    @Test
    public void exportingAMatchsArtworkSavesItInTheCoverFolderOrSaysItWasNotDownloaded() throws Exception {
        TagSearchServer.start();
        File file = song(storage.newFolder("Music"), "e.wav", "blue harbour", "marina vale", "");
        File covers = storage.newFolder("Covers");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit() writes synchronously and comes before start(), so the editor reads this folder
        // as the cover location from the outset.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_save_cover_location), covers.getAbsolutePath()).commit();
        start();
        MediaInfoEditorFragment editor = open(file);
        RecyclerView matches = matches(editor);
        TagResult best = editor.getViewModel().getSelectedTag().getValue();

        // Two passes over the same row and export button: first with the match's own cover link,
        // then with a relative path that is not a web address.
        for (String link : new String[] {best.getCoverImage(), "covers/blue-harbour.jpg"}) {
            // Changes the link on the object the view model holds; the export started by the next
            // tap reads it.
            best.setCoverImage(link);
            assertTrue(clickText(matches.findViewHolderForAdapterPosition(0).itemView, "Blue Harbour"));
            idle();
            assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    editor.getString(R.string.action_export_artwork)));
            idle();
        }
        // The link that is no web address downloads nothing and says so.
        assertEquals(1, covers.listFiles().length);
        assertEquals("Image was not downloaded", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void severalSongsAtOnceGetOnlyTheFilledFields() throws Exception {
        File music = storage.newFolder("Music");
        File first = song(music, "c.wav", "First", "One", "Album One");
        File second = song(music, "d.wav", "Second", "Two", "Album Two");
        MainActivity activity = start();
        MediaListFragment songs = null;
        // Scans the library's child fragments and keeps the last MediaListFragment. If there is
        // none, songs stays null and the call below throws.
        for (Fragment tab : activity.getSupportFragmentManager().findFragmentById(R.id.libraryContainer)
                .getChildFragmentManager().getFragments()) {
            if (tab instanceof MediaListFragment) {
                songs = (MediaListFragment) tab;
            }
        }
        // What the songs list's "edit at once" hands on: the selected songs.
        MediaActions.showMediaInfoEditor(activity, activity.navigator.get(),
                (MediaData) songs.adapter.getItem(0), (MediaData) songs.adapter.getItem(1));
        idle();
        MediaInfoEditorFragment editor = (MediaInfoEditorFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainContentOver);

        ((EditText) editor.requireView().findViewById(R.id.etAlbum)).setText("Shared Album");
        ((EditText) editor.requireView().findViewById(R.id.etGenre)).setText("Jazz");
        editor.requireView().findViewById(R.id.btnSave).performClick();
        idle();

        // Both files get the shared album and genre.
        for (File file : new File[] {first, second}) {
            Tag tag = AudioFileIO.read(file).getTag();
            assertEquals("Shared Album", tag.getFirst(FieldKey.ALBUM));
            assertEquals("Jazz", tag.getFirst(FieldKey.GENRE));
        }
        // Fields left unfilled keep each song's own values: the first song's artist stays "One"
        // and the second song's title stays "Second".
        assertEquals("One", AudioFileIO.read(first).getTag().getFirst(FieldKey.ARTIST));
        assertEquals("Second", AudioFileIO.read(second).getTag().getFirst(FieldKey.TITLE));
    }

    @Test
    public void aPickedAndCroppedImageBecomesTheSongsCover() throws Exception {
        File file = song(storage.newFolder("Music"), "e.wav", "Cover Song", "Someone", "Album");
        File image = new File(storage.getRoot(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a 64×64 PNG as the picked image, so the JPEG check below can tell the crop
            // output apart from it.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = start();
        MediaInfoEditorFragment editor = open(file);
        // The shadow records the activities the editor starts for a result, without running them.
        ShadowActivity shadow = shadowOf(activity);

        // A tap on the cover opens the image picker; the picked image goes to the crop screen.
        editor.requireView().findViewById(R.id.ivThumb).performClick();
        // Takes the next queued start; if the tap started nothing this is null and the field
        // access throws.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Returns the picked image to the editor as a successful result, which makes it start the
        // crop screen next.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // Robolectric does not run started activities, so the crop screen is built from the
        // captured intent and taken through setup().
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        idle();
        // The crop screen's crop button, in its action bar.
        assertTrue(cropper.getWindow().getDecorView().findViewById(com.canhub.cropper.R.id.crop_image_menu_crop).performClick());
        idle();
        // Passes the cropper's result code and intent back to the editor under the crop intent it
        // started.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();

        Tag tag = AudioFileIO.read(file).getTag();
        // The crop screen's output (a JPEG), not the picked PNG.
        assertEquals("image/jpeg", tag.getFirstArtwork().getMimeType());
        // The title is unchanged, so setting a cover leaves the other tags alone.
        assertEquals("Cover Song", tag.getFirst(FieldKey.TITLE));
    }

    /** The window in front, the one the device's keys go to. */
    private static View frontWindow() {
        // The window list is in order of addition, so its last view is the one most recently
        // shown.
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    @Test
    public void theToolbarsReorderItemOpensTheReorderScreenWhoseOrderShapesTheForm() throws Exception {
        File file = song(storage.newFolder("Music"), "h.wav", "Ordered", "Someone", "Album");
        MainActivity activity = start();
        MediaInfoEditorFragment editor = open(file);
        androidx.appcompat.widget.Toolbar toolbar = editor.requireView().findViewById(R.id.toolbar);
        // Recorded so the checks below can tell that the reorder window has gone and the editor's
        // window is in front again.
        View editorWindow = frontWindow();

        toolbar.getMenu().performIdentifierAction(R.id.action_fields_reorder, 0);
        idle();
        // The reorder screen opens as its own window, now the last in the list.
        View reorder = frontWindow();
        // What a drag of Album to the top saves; the form takes the order when the screen closes.
        settings.EditorSettings.setFieldOrder(activity, java.util.Arrays.asList("Album", "Title"));
        // The device back key, on the window in front, closes it: no Exit sheet in front then.
        reorder.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // A key press is a down and an up event; both go to the reorder window's view.
        reorder.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(editorWindow, frontWindow());
        // The editor is still the same fragment, so the back key closed only the reorder window
        // and did not leave the editor.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver) == editor);
        // The parent of the title field's layout holds all field layouts; their child order
        // follows the saved order, Album then Title.
        ViewGroup fields = (ViewGroup) editor.requireView().findViewById(R.id.etTitleLayout).getParent();
        assertEquals(R.id.etAlbumLayout, fields.getChildAt(0).getId());
        assertEquals(R.id.etTitleLayout, fields.getChildAt(1).getId());

        // Its toolbar's back arrow (the toolbar's image button) closes it too.
        toolbar.getMenu().performIdentifierAction(R.id.action_fields_reorder, 0);
        idle();
        // Saves the reverse order, so the form must move Title back to the top when this window
        // closes.
        settings.EditorSettings.setFieldOrder(activity, java.util.Arrays.asList("Title", "Album"));
        ViewGroup screen = frontWindow().findViewById(android.R.id.content);
        // Takes the first child of the first child of the content view as the toolbar.
        ViewGroup bar = (ViewGroup) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks each image button in that bar; the back arrow is one of them.
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals(editorWindow, frontWindow());
        // Title is first again, so the form re-reads the order every time the reorder screen
        // closes.
        assertEquals(R.id.etTitleLayout, fields.getChildAt(0).getId());
    }

    @Test
    public void aSecondSaveRenamesTheRenamedFileAgain() throws Exception {
        File music = storage.newFolder("Music");
        File file = AppTests.mp3(music, "k.mp3", "One", "Band", "Album");
        // Turns on auto-rename before start() through the framework's default preferences. apply()
        // updates the in-memory values at once, so the editor sees them.
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("editor_file_auto_rename", true).apply();
        start();
        MediaInfoEditorFragment editor = open(file);
        EditText title = editor.requireView().findViewById(R.id.etTitle);

        title.setText("Two");
        editor.requireView().findViewById(R.id.btnSave).performClick();
        idle();
        // By now the first save has renamed the file to "Two - Band.mp3", so this save has to work
        // from the new path.
        title.setText("Three");
        editor.requireView().findViewById(R.id.btnSave).performClick();
        idle();

        // Only one file remains: neither k.mp3 nor "Two - Band.mp3" is left behind. The name
        // follows "Title - Artist.mp3".
        assertEquals(java.util.Arrays.asList("Three - Band.mp3"), java.util.Arrays.asList(music.list()));
        assertEquals("Three", AudioFileIO.read(new File(music, "Three - Band.mp3")).getTag().getFirst(FieldKey.TITLE));
    }

    @Test
    public void openingASongWithoutAMatchStopsTheSpinnerAndSaysSo() throws Exception {
        TagSearchServer.start();
        // A title and artist that find no match, unlike "blue harbour" and "marina vale" above.
        File file = song(storage.newFolder("Music"), "i.wav", "Alpha Song", "Zed Band", "First Light");
        start();
        MediaInfoEditorFragment editor = open(file);

        // The progress bar is gone once the empty search ends, so the spinner does not keep
        // running.
        assertEquals(View.GONE, editor.requireView().findViewById(R.id.pbRefresh).getVisibility());
        TextView noResult = editor.requireView().findViewById(R.id.tvNoResult);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals(editor.getString(R.string.error_smart_tag_not_match), noResult.getText().toString());
    }

    @Test
    public void searchShowsTheMatchesOrTheNoMatchMessageNeverBoth() throws Exception {
        TagSearchServer.start();
        File file = song(storage.newFolder("Music"), "j.wav", "Alpha Song", "Zed Band", "First Light");
        start();
        MediaInfoEditorFragment editor = open(file);
        View root = editor.requireView();
        RecyclerView matches = root.findViewById(R.id.rvMatches);
        TextView status = root.findViewById(R.id.tvFindingMessage);

        ((EditText) root.findViewById(R.id.etTitle)).setText("blue harbour");
        ((EditText) root.findViewById(R.id.etArtist)).setText("marina vale");
        // The refresh searches with the form's current title and artist, not the tags stored in
        // the file.
        root.findViewById(R.id.btnRefresh).performClick();
        idle();
        assertTrue(matches.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, root.findViewById(R.id.tvNoResult).getVisibility());
        // The finding message is cleared once matches arrive.
        assertEquals("", status.getText().toString());

        ((EditText) root.findViewById(R.id.etTitle)).setText("Alpha Song");
        ((EditText) root.findViewById(R.id.etArtist)).setText("Zed Band");
        root.findViewById(R.id.btnRefresh).performClick();
        idle();
        // The second search empties the list rather than keeping the matches from the first, and
        // the no-match text shows instead.
        assertEquals(0, matches.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvNoResult).getVisibility());
        assertEquals("", status.getText().toString());
    }
}

/*
 * Each test changes settings by tapping preference rows or dialog entries on the settings screen.
 * It then checks the effect in the code that reads that setting: the configuration's night bits,
 * the editor's search requests and crop size, the stored artwork folder, the saved file name, and
 * the lyrics written to the tag and the LRC file. Settings are stored before the app starts over a
 * temporary storage folder. startApp keeps the activity controller in main, and edit uses it
 * later. The helpers find views by text, the list in a dialog, and fragments at any depth, and
 * they give views a fixed size so lists bind their rows.
 */
package com.code.app.view.more.settings;

import static com.code.app.AppTests.idle;
import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageOptions;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import com.code.app.view.main.tageditor.renamingpatterns.FileRenamingPatternsActivity;
import com.code.app.view.more.MoreTabFragment;
import com.code.domain.app.model.TagResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import standins.TagSearchServer;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The settings screen, reached from the More tab: each choice made there changes what the code
 * that reads it does (the theme, the editor's search and crop, the artwork folder, renaming on
 * save, the lyrics written).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Set by startApp and read by edit. It is null until startApp runs, so edit must be called
     * after it.
     */
    private ActivityController<MainActivity> main;

    /**
     * The view is 4000 px tall, so rows far down a long list, such as the preference screen, are
     * bound and can be clicked.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Clicks the view under root that shows the text (or the row holding it). */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View clickable = root;
            // Climbs from the matching text to its first clickable ancestor, which for a
            // preference or list row is the row itself. If no ancestor is clickable, it clicks the
            // top view it reached.
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the preference of that title on the settings screen. */
    private static void tap(Activity settings, int title) throws InterruptedException {
        RecyclerView list = settings.findViewById(androidx.preference.R.id.recycler_view);
        layout(list);
        // click returns false when no view shows the title, so a missing preference fails here
        // instead of doing nothing. idle then runs the work the tap posted, such as showing a
        // dialog.
        assertTrue(click(list, settings.getString(title)));
        idle();
    }

    /** Taps the entry that reads text in the list of the dialog shown last. */
    private static void choose(String text) throws InterruptedException {
        // Uses the dialog shown last, so each choose must follow the tap that opened its dialog.
        // The decor view is laid out first so its list binds its entries.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(dialog);
        ListView list = list(dialog);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares each adapter item's string form with the text. If nothing matches, nothing
            // is clicked and no error is raised here.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /**
     * Returns the first ListView found depth-first, or null if there is none. choose would then
     * throw when it reads the adapter.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Searches depth-first. A fragment of the wanted type is returned before its child fragments
     * are searched, and null is returned when nothing matches.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private MainActivity startApp() throws Exception {
        main = AppTests.start(storage.getRoot());
        idle();
        return main.get();
    }

    /** Another app opens the file: the running app shows it in the tag editor. */
    private MediaInfoEditorFragment edit(File file) throws Exception {
        // Delivers a VIEW intent with a file URI and a WAV type to the running activity. The tag
        // editor is expected in the mainContentOver container afterward.
        main.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/x-wav"));
        idle();
        return (MediaInfoEditorFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.mainContentOver);
    }

    private static int nightBits(Activity activity) {
        // Masks uiMode down to its night bits, so the result compares with UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_NO whatever the other mode bits are.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void darkModeTurnsTheScreensNightButNotByDayWhenLimitedToTheNightHours() throws Exception {
        MainActivity activity = startApp();
        // The More tab's settings menu item must start an activity. Its intent is used to build
        // the settings screen, so the path from the tab is covered too.
        find(activity.getSupportFragmentManager(), MoreTabFragment.class).onMenuItemClick(new RoboMenuItem(R.id.action_settings));
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightBits(settings.get()));

        tap(settings.get(), R.string.pref_title_theme_night_mode);
        // Tapping night mode must turn the open screen night at once, without recreating it.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightBits(settings.get()));

        TimeZone zone = TimeZone.getDefault();
        // A zone where it is noon now.
        int offset = Math.floorMod(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        // Worked example: at 20:00 UTC, floorMod(12 - 20, 24) = 16, and 16 - 24 gives -8, the zone
        // UTC-8 where it is 12:00. Offsets above 12 are shifted down so they stay between -11 and
        // +12.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 12 ? offset - 24 : offset)));
        try {
            tap(settings.get(), R.string.pref_title_theme_night_mode_use_time_range);
            // Recreating applies the mode again. At noon, limiting dark mode to the night hours
            // must give day.
            settings.recreate();
            assertEquals(Configuration.UI_MODE_NIGHT_NO, nightBits(settings.get()));
        } finally {
            // The default time zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theArtworkSizeAndLookupCountryShapeTheEditorsSearchAndCrop() throws Exception {
        TagSearchServer server = TagSearchServer.start();
        // Clears the recorded requests so that index 0 and index 1 are the lookups this test's
        // editor makes.
        server.requests.clear();
        File file = song(storage.newFolder("Music"), "b.wav", "blue harbour", "marina vale", "");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings, R.string.pref_title_editor_artwork_resize);
        // Entries are picked by their shown text in the dialog that the previous tap opened.
        choose("800 x 800");
        tap(settings, R.string.pref_title_lookup_country);
        choose("Germany");
        settings.finish();

        startApp();
        MediaInfoEditorFragment editor = edit(file);
        // The first lookup must carry country=de and the second market=de, from the Germany
        // choice. The request list is the failure message.
        assertTrue(server.requests.toString(), server.requests.get(0).contains("country=de"));
        assertTrue(server.requests.toString(), server.requests.get(1).contains("market=de"));
        boolean sized = false;
        // At least one match must have a cover URL ending in the 800 x 800 size that was picked.
        for (Object match : editor.getViewModel().getMatchResults().getValue()) {
            sized |= ((TagResult) match).getCoverImage().endsWith("/800x800bb.jpg");
        }
        assertTrue(sized);

        ShadowActivity shadow = shadowOf(main.get());
        editor.requireView().findViewById(R.id.btnPickImage).performClick();
        // Picking an image starts an activity for a result. Answering it with the song file's URI
        // makes the editor start the cropper, whose options must ask for an 800-pixel width.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        CropImageOptions crop = shadow.getNextStartedActivityForResult().intent
                .getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(800, crop.outputRequestWidth);
    }

    @Test
    public void theArtworkFolderIsTheFolderPickedOnTheDevice() throws Exception {
        // External storage is pointed at the temporary root, so the picked tree "primary:Covers"
        // maps to the Covers folder under that root.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings, R.string.pref_title_save_cover_location);
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The tree URI comes from the external-storage documents provider. The setting must be
        // stored as a plain absolute path, not as the URI.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Covers")));
        idle();

        // Where "save artwork" writes (MediaActions.saveCoverArtToPreferredFolder, SaveCoverCoroutine).
        assertEquals(new File(storage.getRoot(), "Covers").getAbsolutePath(), PreferenceManager.getDefaultSharedPreferences(settings)
                .getString(settings.getString(R.string.pref_key_save_cover_location), null));
    }

    @Test
    public void savingRenamesByThePatternPickedWithoutSpecialCharacters() throws Exception {
        File music = storage.newFolder("Music");
        File original = song(music, "track01.wav", "Alpha", "The Band", "First");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Turns auto-rename on, then turns special-character removal on. The third tap opens the
        // pattern list, and the intent it starts builds FileRenamingPatternsActivity.
        tap(settings.get(), R.string.pref_title_file_auto_rename);
        tap(settings.get(), R.string.pref_title_file_renaming_remove_special_chars);
        tap(settings.get(), R.string.pref_title_file_renaming_pattern);
        FileRenamingPatternsActivity patterns = Robolectric.buildActivity(FileRenamingPatternsActivity.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = patterns.findViewById(R.id.rvPatterns);
        layout(list);
        // Clicking a pattern row picks it. Pausing and resuming the settings screen must then show
        // that pattern as the preference's summary.
        assertTrue(click(list, "%ARTIST% - %TITLE%"));
        patterns.finish();
        settings.pause().resume();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings);
        assertEquals("%ARTIST% - %TITLE%", screen.findPreference(settings.get().getString(R.string.pref_key_file_renaming_pattern)).getSummary());
        settings.get().finish();

        startApp();
        MediaInfoEditorFragment editor = edit(original);
        ((EditText) editor.requireView().findViewById(R.id.etTitle)).setText("Beta!");
        ((EditText) editor.requireView().findViewById(R.id.etArtist)).setText("Solo #1");
        editor.requireView().findViewById(R.id.btnSave).performClick();
        idle();

        // Worked example: title "Beta!" and artist "Solo #1" under %ARTIST% - %TITLE%, with
        // special characters removed, give "Solo 1 - Beta.wav". The "!" and "#" are dropped and
        // the spaces are kept.
        assertTrue(new File(music, "Solo 1 - Beta.wav").exists());
    }

    @Test
    public void theLyricsSettingsChooseTheSyncedTagAndLeaveOutTheSongInfo() throws Exception {
        File music = storage.newFolder("Music");
        // Two hundred silent MPEG-1 layer III frames: synced lyrics go into an ID3v2 tag.
        File file = new File(music, "a.mp3");
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 200; i++) {
                out.write(frame);
            }
        }
        // The LRC file sits next to the song with the same base name and holds two timed lines.
        File lrc = new File(music, "a.lrc");
        Files.write(lrc.toPath(), "[00:01.00]one\n[00:02.50]two\n".getBytes(StandardCharsets.UTF_8));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Both preferences are flipped by a tap. The exported file expected below has only the two
        // timed lines and no song-info lines.
        tap(settings, R.string.pref_title_use_synced_lyrics_tag);
        tap(settings, R.string.pref_title_include_song_info);
        settings.finish();

        MainActivity activity = startApp();
        RecyclerView songs = find(activity.getSupportFragmentManager(), MediaListFragment.class).requireView().findViewById(R.id.listView);
        layout(songs);
        // Opens the first song's options popup and calls its listener with the view-lyric item.
        // The lyric editor is then expected in mainContentOver.
        songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_view_lyric));
        idle();
        LyricEditorFragment editor = (LyricEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver);
        Toolbar toolbar = editor.requireView().findViewById(R.id.toolbar);
        // Save is pressed twice. The first time it embeds the lyrics in the tag. The second time
        // it exports them to a file, and the confirm button of the dialog that follows is clicked.
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        idle();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.action_save_embedded_lyric)));
        idle();
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        idle();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.action_export_lyric)));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        AbstractID3v2Tag tag = (AbstractID3v2Tag) AudioFileIO.read(file).getTag();
        // With the synced-lyrics tag chosen, the lyrics must be in a SYLT frame, the ID3v2
        // synchronised lyrics frame. The exported file must hold only a leading newline and the
        // two timed lines.
        assertTrue(tag.getFrame("SYLT") != null);
        String saved = new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8);
        assertEquals("\n[00:01.00]one\n[00:02.50]two", saved);
    }
}

/*
 * Follows one path from the settings screen to a renamed file. A WAV song is written to a Music
 * folder in temporary storage, and the auto-rename row is clicked. The app is then started over
 * that storage and the first song in the library is opened. Its title and artist are changed, and
 * the editor's save is called. Between steps the main looper runs for set spans so scanning and
 * saving can finish. The helpers find fragments at any depth, find views by their shown text, and
 * give lists a fixed size so they bind their rows.
 */
package com.code.app.view.more.settings;

import static com.code.app.AppTests.song;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Turning on auto-rename in the settings screen makes the tag editor's save rename the song's file
 * by the renaming pattern (title - artist by default).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoRenameSettingTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Each 50 ms step moves the looper clock 50 ms but sleeps only 20 ms of real time. For
     * example, runFor(3000) moves the clock 3 s while waiting about 1.2 s for background threads.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long step = 0; step < millis; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Searches depth-first. A fragment of the wanted type is returned before its child fragments
     * are searched. Returns null when no fragment at any depth matches.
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

    private static View findText(View view, String text) {
        // contentEquals compares the text with the view's CharSequence, so styled text matches as
        // well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A RecyclerView has no child rows until it is measured and laid out. A fixed 1080 × 1920 pass
     * makes the visible rows exist so they can be searched and clicked.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void savingWithAutoRenameOnRenamesTheFileByThePattern() throws Exception {
        File music = new File(storage.getRoot(), "Music");
        music.mkdirs();
        File original = song(music, "track01.wav", "Alpha", "The Band", "First");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView preferences = settings.findViewById(androidx.preference.R.id.recycler_view);
        // The title text sits two levels inside the preference row, so the click goes to its
        // grandparent, the row, which flips the setting. Finishing the screen leaves the stored
        // value for the app to read when it starts.
        layout(preferences);
        ((View) findText(preferences, settings.getString(R.string.pref_title_file_auto_rename)).getParent().getParent()).performClick();
        settings.finish();

        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        // Three seconds of looper time let the app scan the Music folder and list the song.
        runFor(3000);
        MainActivity activity = controller.get();
        RecyclerView songs = find(activity.getSupportFragmentManager(), MediaListFragment.class).requireView().findViewById(R.id.listView);
        layout(songs);
        // The only song is the list's first child row. Clicking it opens the tag editor.
        songs.getChildAt(0).performClick();
        runFor(2000);

        MediaInfoEditorFragment editor = find(activity.getSupportFragmentManager(), MediaInfoEditorFragment.class);
        ((EditText) editor.requireView().findViewById(R.id.etTitle)).setText("Beta");
        ((EditText) editor.requireView().findViewById(R.id.etArtist)).setText("Solo");
        MenuItem save = new RoboMenuItem(R.id.action_save);
        // The editor's toolbar holds no menu resource yet: its own menu handler gets the save item.
        editor.onMenuItemClick(save);
        runFor(3000);

        // With the default title - artist pattern, title "Beta" and artist "Solo" give "Beta -
        // Solo.wav", keeping the .wav extension. track01.wav must no longer exist.
        assertFalse(original.exists());
        assertTrue(new File(music, "Beta - Solo.wav").exists());
    }
}

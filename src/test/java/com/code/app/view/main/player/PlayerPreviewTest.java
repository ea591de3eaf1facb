/*
 * Runs the app under Robolectric with a temporary storage root: each test writes a generated WAV,
 * and sometimes a sibling .lrc file, starts MainActivity over that root, picks an action from the
 * first song row's options popup, and then inspects the dialog, fragment or intent that results.
 * Time moves only through runFor, which advances the main looper and real time together, so both
 * posted UI work and playback progress. Fragments, views and texts are located by depth-first
 * walks. Playback position is read from the player field of the PlaybackController behind each
 * control view.
 */
package com.code.app.view.main.player;

import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mediaplayer.PlaybackController;

import com.code.app.mediaplayer.AudioPlayerService;
import com.lauzy.freedom.library.LrcView;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.medialist.MediaListFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import standins.AppConfigServer;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The songs list's play action opens the preview dialog, whose player plays the song, pauses and
 * seeks, with the playback service running while it plays, and shows the song's lyric lines as
 * they are reached; the lyric editor (the songs list's lyrics action) has the mini player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPreviewTest {

    /**
     * Gives each test a fresh storage root, so songs and lyric files written by one test never
     * appear in another.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Advances in 10 ms slices: idling the main looper runs the UI tasks that have come due, and
     * the sleep lets real-time playback move as well; runFor(500) makes 50 slices, and a value
     * that is not a multiple of 10 rounds up, so runFor(5) still makes one.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Searches each fragment before its child manager, depth-first, and returns the first instance
     * found, or null when there is none.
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

    /**
     * Checks the view itself before descending into a ViewGroup's children in index order; returns
     * null when no view of the type exists.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The default folder is "Music", which is the path the play-with test expects in the intent
     * data.
     */
    private MainActivity startWithASong() throws Exception {
        return startWithASong("Music");
    }

    private MainActivity startWithASong(String folder) throws Exception {
        File music = new File(storage.getRoot(), folder);
        music.mkdirs();
        // The seek assertions treat this song as one minute long.
        song(music, "a.wav", "Alpha", "The Band", "First", 8000 * 2 * 60);
        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        // Gives startup three seconds of looper and real time before any test opens the songs
        // list.
        runFor(3000);
        return controller.get();
    }

    /** Picks an item of the first song row's options popup in the songs tab. */
    private static void songMenu(MainActivity activity, int itemId) {
        // The songs fragment can sit under child fragment managers, which is why the search is
        // recursive.
        MediaListFragment songs = find(activity.getSupportFragmentManager(), MediaListFragment.class);
        RecyclerView list = songs.requireView().findViewById(R.id.listView);
        // Nothing lays the list out here on its own, so measuring it and laying it out at 1080 by
        // 1920 is what gives the RecyclerView a first row child; without this, getChildAt(0) would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the popup's item listener through its shadow, just as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /**
     * contentEquals compares characters, so styled text still matches when it reads the same as
     * the string; the first match depth-first wins, and null means no match.
     */
    private static View findText(View view, String text) {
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

    @Test
    public void playActionOfASongPlaysPausesAndSeeksInThePreview() throws Exception {
        MainActivity activity = startWithASong();
        songMenu(activity, R.id.action_play);
        runFor(500);

        // The play action opens the preview as a dialog, which is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        PlayerPreviewControlView preview = findView(dialog.getWindow().getDecorView(), PlayerPreviewControlView.class);
        // The cast exposes the controller's player field, which is the only source of the position
        // checked below.
        PlaybackController player = (PlaybackController) preview.getPlayerManager();
        long playing = player.player.getCurrentPosition();
        runFor(500);
        // Playback has started without any button press, because the position grows over the half
        // second.
        assertTrue(player.player.getCurrentPosition() > playing);
        // The held intent is compared later with the stopped service, which ties the stop to this
        // start.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), service.getComponent().getClassName());

        // Pressed while the song is playing, the button pauses it; the 300 ms wait before sampling
        // lets the pause settle, so the two readings must match.
        preview.findViewById(R.id.exo_play_pause).performClick();
        runFor(300);
        long paused = player.player.getCurrentPosition();
        runFor(500);
        assertEquals(paused, player.player.getCurrentPosition());

        // The user drags the time bar's thumb to its middle: half of the one-minute song.
        View timeBar = preview.findViewById(R.id.exo_progress);
        // The bar is laid out 1000 px wide, so a touch at x = 500 is its middle; on a 60000 ms
        // song that maps to 30000 ms, and the check allows 2000 ms either way.
        timeBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        timeBar.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 50, 0));
        timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 50, 0));
        runFor(300);
        assertTrue(Math.abs(player.player.getCurrentPosition() - 30000) < 2000);
        // Dismissing the dialog must stop the same service the preview started.
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        runFor(100);
        assertEquals(service.getComponent(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent());
    }

    @Test
    public void previewShowsTheLyricLineOfTheSiblingLrcFileAsThePositionPassesIt() throws Exception {
        File music = new File(storage.getRoot(), "Music");
        music.mkdirs();
        java.nio.file.Files.write(new File(music, "a.lrc").toPath(),
                "[00:00.00]One\n[00:01.50]Two\n[00:03.00]Three\n".getBytes("UTF-8"));
        MainActivity activity = startWithASong();
        songMenu(activity, R.id.action_play);
        runFor(500);

        PlayerPreviewControlView preview = findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                PlayerPreviewControlView.class);
        // Expanding the lyrics is what makes the LrcView shown.
        preview.findViewById(R.id.btnLyricExpand).performClick();
        LrcView lyrics = preview.findViewById(R.id.lyricView);
        assertTrue(lyrics.isShown());
        assertEquals(0, lyrics.getCurrentLine());
        runFor(1500);
        assertEquals(1, lyrics.getCurrentLine());
        runFor(1500);
        assertEquals(2, lyrics.getCurrentLine());
    }

    @Test
    public void previewFindsTheSiblingLrcFileInAFolderNamedLikeTheSongsExtension() throws Exception {
        // The folder is named like the song's extension, and the .lrc file sits beside the song.
        File folder = new File(storage.getRoot(), "wav");
        folder.mkdirs();
        java.nio.file.Files.write(new File(folder, "a.lrc").toPath(), "[00:00.00]One\n[00:01.00]Two\n".getBytes("UTF-8"));
        MainActivity activity = startWithASong("wav");
        songMenu(activity, R.id.action_play);
        runFor(1500);

        PlayerPreviewControlView preview = findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                PlayerPreviewControlView.class);
        assertEquals(1, ((LrcView) preview.findViewById(R.id.lyricView)).getCurrentLine());
    }

    @Test
    public void lyricEditorsMiniPlayerPlaysPausesAndSeeksTheSong() throws Exception {
        MainActivity activity = startWithASong();
        songMenu(activity, R.id.action_view_lyric);
        runFor(1000);

        // The lyric editor opens as the fragment in mainContentOver, not as a dialog.
        View editor = activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver).requireView();
        PlayerControlView mini = findView(editor, PlayerControlView.class);
        PlaybackController player = (PlaybackController) mini.getPlayerManager();
        assertEquals("Alpha", ((TextView) mini.findViewById(R.id.tvTitle)).getText().toString());
        // Here nothing plays until the first press; about 2.5 s later the position is past 2000 ms
        // and the label reads 00:02.
        mini.findViewById(R.id.exo_play_pause).performClick();
        runFor(2500);
        assertTrue(player.player.getCurrentPosition() > 2000);
        assertEquals("00:02", ((TextView) mini.findViewById(R.id.tvProgress)).getText().toString());

        // The second press pauses playback, which is checked by two matching position readings.
        mini.findViewById(R.id.exo_play_pause).performClick();
        runFor(300);
        long paused = player.player.getCurrentPosition();
        runFor(500);
        assertEquals(paused, player.player.getCurrentPosition());

        // This follows the same seek trace as the preview: a touch at the middle of a 1000 px bar
        // lands near 30000 ms.
        View timeBar = mini.findViewById(R.id.exo_progress);
        timeBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        timeBar.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 50, 0));
        timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 50, 0));
        runFor(300);
        assertTrue(Math.abs(player.player.getCurrentPosition() - 30000) < 2000);
    }

    @Test
    public void playWithOtherAppOffersTheSongToThePlayersOfTheDevice() throws Exception {
        MainActivity activity = startWithASong();
        ComponentName otherPlayer = new ComponentName("other.player", "other.player.Play");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(otherPlayer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("audio/*");
        filter.addDataScheme("content");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(otherPlayer, filter);
        songMenu(activity, R.id.action_play_with);
        runFor(300);

        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's button is the row that holds its title.
        ((View) findText(sheet.getWindow().getDecorView(), activity.getString(R.string.action_play_with_other)).getParent()).performClick();
        runFor(300);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Only the end of the data URI is checked: it must point at the song under the Music
        // folder.
        assertTrue(started.getData().toString().endsWith("/Music/a.wav"));
    }

    @Test
    public void playWithTheConfiguredPlayerOpensItsStorePageWhenItIsNotInstalled() throws Exception {
        // The server is started before the activity; the sheet is then expected to offer a "Music
        // Player" row.
        AppConfigServer.start();
        MainActivity activity = startWithASong();
        songMenu(activity, R.id.action_play_with);
        runFor(300);

        ((View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Music Player").getParent()).performClick();
        runFor(300);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // That player is not installed, so the click opens its store page instead of the player.
        assertEquals("market://details?id=example.musicplayer", started.getDataString());
    }
}

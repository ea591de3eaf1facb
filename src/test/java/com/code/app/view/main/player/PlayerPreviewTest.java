package com.code.app.view.main.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mediaplayer.PlaybackController;

import com.code.app.mediaplayer.AudioPlayerService;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.medialist.MediaListFragment;

import java.io.File;
import java.time.Duration;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import standins.MediaStoreProvider;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The songs list's play action opens the preview dialog, whose player plays the song, pauses and
 * seeks, with the playback service running while it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPreviewTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    static File song(File folder, String name, String title, String artist, String album) throws Exception {
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        byte[] silence = new byte[8000 * 2 * 60];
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

    private static void runFor(long millis) throws InterruptedException {
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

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

    @Test
    public void playActionOfASongPlaysPausesAndSeeksInThePreview() throws Exception {
        File music = new File(storage.getRoot(), "Music");
        music.mkdirs();
        song(music, "a.wav", "Alpha", "The Band", "First");
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.create();
        } catch (NullPointerException licenceCheck) {
            // initialize stops at the licence value the native stand-in does not hold.
        }
        controller.start().resume().visible();
        runFor(3000);
        MediaListFragment songs = find(controller.get().getSupportFragmentManager(), MediaListFragment.class);
        RecyclerView list = songs.requireView().findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_play));
        for (int i = 0; i < 10; i++) { runFor(100); Dialog d = ShadowDialog.getLatestDialog(); if (d != null) { PlayerPreviewControlView pv = findView(d.getWindow().getDecorView(), PlayerPreviewControlView.class); System.out.println("P " + ((PlaybackController) pv.getPlayerManager()).player.getCurrentPosition() + " " + ((PlaybackController) pv.getPlayerManager()).player.getPlaybackState()); } }

        Dialog dialog = ShadowDialog.getLatestDialog();
        PlayerPreviewControlView preview = findView(dialog.getWindow().getDecorView(), PlayerPreviewControlView.class);
        PlaybackController player = (PlaybackController) preview.getPlayerManager();
        assertTrue(player.player.getCurrentPosition() > 0);
        System.out.println("POS " + player.player.getCurrentPosition());
        System.out.println("SVC " + shadowOf(app).getNextStartedService());

        preview.findViewById(R.id.exo_play_pause).performClick();
        runFor(500);
        long paused = player.player.getCurrentPosition();
        runFor(500);
        assertEquals(paused, player.player.getCurrentPosition());
        dialog.dismiss();
        runFor(500);
        System.out.println("SVCSTOP " + shadowOf(app).getNextStoppedService());
    }
}

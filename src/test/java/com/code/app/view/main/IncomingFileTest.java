package com.code.app.view.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowEnvironment;

import standins.MediaStoreProvider;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * A file that another app views or sends reaches the running app (onNewIntent, since the launch
 * intent is handled behind the licence stop): audio opens in the tag editor, a .lrc in the lyric
 * editor, and other types are left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingFileTest {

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
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void audioOpensTheTagEditorALyricFileTheLyricEditorAndTextNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        File text = storage.newFile("notes.txt");
        File lyrics = storage.newFile("alpha.lrc");
        Files.write(lyrics.toPath(), "[00:01.00]First line\n".getBytes());
        File wav = song(storage.getRoot(), "a.wav", "Alpha", "The Band", "First");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.create();
        } catch (NullPointerException stoppedAtTheLicenceCheck) {
            // MainActivity.initialize stops at the licence value, as in MainActivityTest.
        }
        controller.start().resume().visible();
        idle();

        controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(text), "text/plain"));
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.mainContentOver));

        controller.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(wav)));
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.mainContentOver) instanceof MediaInfoEditorFragment);

        controller.newIntent(new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(lyrics)));
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.mainContentOver) instanceof LyricEditorFragment);
    }
}

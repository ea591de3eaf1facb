package com.code.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.app.view.main.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import standins.MediaStoreProvider;

/** What the tests share: tagged songs in the device's storage, and the app started on it. */
public final class AppTests {

    /** A silent one-second WAV file tagged with title, artist and album. */
    public static File song(File folder, String name, String title, String artist, String album) throws Exception {
        // 16000 bytes at 8000 Hz, 16-bit mono are 8000 frames, one second.
        return song(folder, name, title, artist, album, 16000);
    }

    /** A silent WAV file of the given size (8000 bytes a half second) tagged with title, artist and album. */
    public static File song(File folder, String name, String title, String artist, String album, int bytes) throws Exception {
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        // Each sample is two bytes and the frame count is bytes / 2, so an odd last byte is not
        // written.
        byte[] silence = new byte[bytes];
        File file = new File(folder, name);
        try (AudioInputStream in = new AudioInputStream(new ByteArrayInputStream(silence), format, silence.length / 2)) {
            AudioSystem.write(in, AudioFileFormat.Type.WAVE, file);
        }
        return tagged(file, title, artist, album);
    }

    /** A silent MP3 file (a second of empty MPEG-1 Layer III frames, 128 kbit/s) tagged with title, artist and album. */
    public static File mp3(File folder, String name, String title, String artist, String album) throws Exception {
        // One frame at 128 kbit/s and 44.1 kHz is 417 bytes; only its four header bytes are set.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 39 frames × 1152 samples / 44100 ≈ 1.02 s.
            for (int i = 0; i < 39; i++) {
                out.write(frame);
            }
        }
        return tagged(file, title, artist, album);
    }

    private static File tagged(File file, String title, String artist, String album) throws Exception {
        AudioFile audioFile = AudioFileIO.read(file);
        // A file with no tag gets a default one, so the fields can be set on a freshly written
        // file.
        Tag tag = audioFile.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.TITLE, title);
        tag.setField(FieldKey.ARTIST, artist);
        tag.setField(FieldKey.ALBUM, album);
        // commit rewrites the file, so its length afterwards includes the tag.
        audioFile.commit();
        return file;
    }

    /**
     * The app started with storage permission on the storage folder, with the MediaStore stand-in:
     * create() stops at the licence check in MainActivity.initialize, as in MainActivityTest, and
     * the rest of the activity's start runs.
     */
    public static ActivityController<MainActivity> start(File storage) {
        // Storage, provider and permissions are set before the activity is built, so what it
        // queries while starting sees them.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            // create() throws at the licence check; the catch lets the start go on with the
            // activity as far as it was created.
            controller.create();
        } catch (NullPointerException stoppedAtTheLicenceCheck) {
            // The licence value is not held by the native stand-in.
        }
        // Returns with the activity visible; background loads still need idle() before the screen
        // shows them.
        return controller.start().resume().visible();
    }

    /** Background work (Rx, coroutines) posts to the main looper: let both run for a while. */
    public static void idle() throws InterruptedException {
        // 30 steps of 50 ms real time and 100 ms looper time: 3 s of app time in 1.5 s.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Clicks the view under root that shows the text. */
    public static boolean clickText(View root, String text) {
        // The whole text must match exactly, case included; the first match in depth-first order
        // is the one clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View clickable = root;
            // Climbs to the nearest ancestor with a click listener, stopping at the top of the
            // hierarchy.
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            // Returns whether the clicked view had a listener to call.
            return clickable.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // No view under root shows the text.
        return false;
    }
}

/*
 * Sends the started activity three incoming intents in turn and checks what fills mainContentOver
 * after each. A plain-text view intent leaves it empty. A send intent carrying the WAV in
 * EXTRA_STREAM opens the tag editor. A view intent for the .lrc with no MIME type opens the lyric
 * editor. Each intent is followed by idle(), so the posted work that places the editor runs before
 * the check.
 */
package com.code.app.view.main;

import static com.code.app.AppTests.idle;
import static com.code.app.AppTests.song;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void audioOpensTheTagEditorALyricFileTheLyricEditorAndTextNothing() throws Exception {
        // The text file stays empty; the check only asks whether an editor opens for it.
        File text = storage.newFile("notes.txt");
        File lyrics = storage.newFile("alpha.lrc");
        // One timed line, so the file is in LRC form when it is opened.
        Files.write(lyrics.toPath(), "[00:01.00]First line\n".getBytes());
        File wav = song(storage.getRoot(), "a.wav", "Alpha", "The Band", "First");
        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        // Lets startup work settle before the first intent, so each fragment check sees what that
        // intent caused.
        idle();

        controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(text), "text/plain"));
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.mainContentOver));

        controller.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(wav)));
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.mainContentOver) instanceof MediaInfoEditorFragment);

        // No MIME type is set here, so the URI's .lrc extension is the only mark the intent
        // carries that this is a lyric file.
        controller.newIntent(new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(lyrics)));
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.mainContentOver) instanceof LyricEditorFragment);
    }
}

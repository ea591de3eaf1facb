/*
 * Plays a generated silent WAV through PlaybackController's player under Robolectric, checking in
 * turn that it plays, pauses and seeks, while time is moved on both on the main looper and by the
 * wall clock.
 */
package app.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import app.media3.MediaItemData;

import com.bumptech.glide.d_2;
import com.google.android.exoplayer2.Player;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Collections;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Moves forward in 10 ms steps, each idling the main looper by 10 ms and sleeping 10 ms of
     * real time so work off the main looper also gets time; 300 gives 30 steps.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void playsPausesAndSeeksALocalSong() throws Exception {
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        // 8000 samples a second of 2 bytes each, one channel, for 120 seconds is 1,920,000 bytes,
        // long enough for a seek to 5000 ms; the stream length below is 960,000 frames.
        byte[] silence = new byte[8000 * 2 * 120];
        File song = new File(folder.getRoot(), "tone.wav");
        try (AudioInputStream in = new AudioInputStream(new ByteArrayInputStream(silence), format, silence.length / 2)) {
            AudioSystem.write(in, AudioFileFormat.Type.WAVE, song);
        }
        PlaybackController controller = new PlaybackController(RuntimeEnvironment.getApplication(), false, 30);

        d_2.i0(controller, Collections.singletonList(new MediaItemData(1, "Tone", Uri.fromFile(song), "audio/*", null, null, 272)));
        controller.restartPlayback();
        controller.play();
        runFor(300);
        assertTrue(controller.player.getPlayWhenReady());
        // After 300 ms of playing, the position has moved past zero.
        assertTrue(controller.player.getCurrentPosition() > 0);

        controller.pause();
        runFor(1000);
        assertFalse(controller.player.getPlayWhenReady());

        controller.seekTo(5000);
        runFor(500);
        assertEquals(Player.STATE_READY, controller.player.getPlaybackState());
        // The player is paused, so after the seek it stays ready at exactly 5000 ms instead of
        // moving on.
        assertEquals(5000, controller.player.getCurrentPosition());
    }
}

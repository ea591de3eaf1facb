/*
 * Checks the playback service's lifecycle against the process-wide player. After create and one
 * start command, the service must listen to that same player and have a screen-off receiver
 * registered. The test writes a minute of silent WAV, queues it on the shared player and lets
 * playback run, then expects a held wake lock. Destroying the service must release that lock and
 * leave an alarm whose pending intent targets the service with the request code the test checks.
 * The lock is looked up only after playback has had time to start, because only the newest lock is
 * read.
 */
package com.code.app.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;

import app.media3.MediaItemData;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.ScreenStateReceiver;
import app.mediaplayer.PlayerDefaults;

import com.bumptech.glide.d_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.Collections;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The playback service over the shared player: it listens for the screen turning off and on, holds a wake lock while the player plays and,
 * destroyed while playing, lets go of its locks and schedules its own restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayerServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Advances the main looper and real time together in 10 ms steps, so work from player threads
     * has time to run and a looper to post to; runFor(500) makes 50 steps.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void holdsAWakeLockWhilePlayingAndRestartsWhenDestroyedWhilePlaying() throws Exception {
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        // 8000 samples a second of 2 bytes each, mono, for 60 seconds gives 960000 zero bytes, so
        // the clip outlasts the half second of playback below.
        byte[] silence = new byte[8000 * 2 * 60];
        File song = new File(folder.getRoot(), "tone.wav");
        // The stream length is counted in frames: 960000 bytes / 2 bytes per frame = 480000
        // frames.
        try (AudioInputStream in = new AudioInputStream(new ByteArrayInputStream(silence), format, silence.length / 2)) {
            AudioSystem.write(in, AudioFileFormat.Type.WAVE, song);
        }
        Context app = RuntimeEnvironment.getApplication();
        ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class).create().startCommand(0, 1);
        // The player comes from the same shared source, so the equality check below shows the
        // service listens to this instance and not to one of its own.
        PlaybackController shared = PlayerDefaults.reportingLogger.getPlayer(app);
        assertEquals(shared, service.get().playbackListener);
        assertTrue(shadowOf((Application) app).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getBroadcastReceiver() instanceof ScreenStateReceiver
                        && receiver.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF)));

        d_2.i0(shared, Collections.singletonList(new MediaItemData(1, "Tone", Uri.fromFile(song), "audio/*", null, null, 272)));
        shared.restartPlayback();
        shared.play();
        runFor(500);
        // Only the most recently created wake lock is read, so it must be fetched after playback
        // has started.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        service.destroy();
        assertFalse(wakeLock.isHeld());
        // The restart is read back from the shadow alarm manager: the next scheduled alarm's
        // pending intent must name the service class.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm restart = alarms.getNextScheduledAlarm();
        assertEquals(AudioPlayerService.class.getName(),
                shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(2212, shadowOf(restart.operation).getRequestCode());
    }
}

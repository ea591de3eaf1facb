/*
 * Stand-in for the device's audio output, which plays the samples written to it in real time:
 * Robolectric's own shadow counts every written frame as played at once, so a player would reach
 * the end of a song as fast as it decodes it. Here the play head moves with the host's clock (the
 * main looper's time) while the track plays, never past what was written, and stops on pause.
 * Robolectric uses it in place of its own shadow (robolectric.properties names it).
 */
package standins;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowTimedAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private long playedFrames;
    /**
     * -1 means the track is not playing; any other value is the elapsedRealtime millisecond at
     * which playing began.
     */
    private long playingSince = -1;

    private long clockFrames() {
        long frames = playedFrames;
        if (playingSince >= 0) {
            // Frames are milliseconds times the rate divided by 1000, with the multiply first to
            // keep precision; 500 ms at 44100 Hz gives 22050 frames.
            frames += (SystemClock.elapsedRealtime() - playingSince) * track.getSampleRate() / 1000;
        }
        return frames;
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        // The clock value is capped by the frames the parent shadow counts as written.
        return (int) Math.min(super.getPlaybackHeadPosition(), clockFrames());
    }

    @Override
    @Implementation
    protected void play() {
        super.play();
        // A second play while already playing keeps the first start time, so elapsed play is not
        // lost.
        if (playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    @Implementation
    protected void pause() {
        // The position is frozen before playingSince is cleared, because clockFrames reads
        // playingSince.
        playedFrames = Math.min(super.getPlaybackHeadPosition(), clockFrames());
        playingSince = -1;
        // This calls the framework's own pause directly instead of the parent shadow's pause.
        Shadow.directlyOn(track, AudioTrack.class, "pause");
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        // Flush restarts the count at zero, and while playing the clock restarts from now.
        playedFrames = 0;
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }
}

/*
 * Holds a handler, a listener queue, a non-null playback listener and an optional Timer. stop
 * cancels that timer and forgets it under the object's lock, so a later call finds it null and
 * does nothing.
 */
package app.mediaplayer;

import android.os.Handler;

import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackTimer {

    public final Handler handler;
    public final ConcurrentLinkedQueue listeners;

    public final PlaybackListener mediaPlayer;

    public Timer timer;

    public PlaybackTimer(PlaybackListener playbackListener, Handler handler, ConcurrentLinkedQueue concurrentLinkedQueue) {
        Intrinsics.checkNotNullParameter(playbackListener, "mediaPlayer");
        this.handler = handler;
        this.listeners = concurrentLinkedQueue;
        this.mediaPlayer = playbackListener;
    }

    public final synchronized void stop() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }
}

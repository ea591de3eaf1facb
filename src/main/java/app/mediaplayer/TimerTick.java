/*
 * Timer task that, each time it runs on the Timer's own thread, only posts a new
 * androidx.activity.b_2 runnable built from its owner onto the owner's handler.
 */
package app.mediaplayer;

import java.util.TimerTask;

public final class TimerTick extends TimerTask {

    public static final int FLAG_NONE = 0;

    public final PlaybackTimer owner;

    public TimerTick(PlaybackTimer PlaybackTimer) {
        this.owner = PlaybackTimer;
    }

    @Override
    public final void run() {
        PlaybackTimer PlaybackTimer = this.owner;
        PlaybackTimer.handler.post(new androidx.activity.b_2(PlaybackTimer, 18));
    }
}

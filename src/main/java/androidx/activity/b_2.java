package androidx.activity;

import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackTimer;

import com.google.android.exoplayer2.Player;

/**
 * Runnable whose work is chosen by kind. Kind 18 is the progress tick that PlaybackTimer posts to
 * the main thread: it reads the current player's position and duration and hands them to the
 * controller, which passes them to its listeners.
 */
public final class b_2 implements Runnable {

    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                PlaybackTimer timer = (PlaybackTimer) target;
                PlaybackController controller = (PlaybackController) timer.mediaPlayer;
                Player player = controller.currentPlayer;
                // A tick that arrives after release finds no player and does nothing.
                if (player != null) {
                    controller.onProgressUpdated(player.getCurrentPosition(), player.getDuration());
                }
                return;
            }
            default:
                return;
        }
    }
}

package androidx.activity;

import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackTimer;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import com.google.android.exoplayer2.Player;

/**
 * Runnable whose work is chosen by kind. Kind 18 is the progress tick that PlaybackTimer posts to
 * the main thread: it reads the current player's position and duration and hands them to the
 * controller, which passes them to its listeners. Kind 22 ends the lyric editor's scrolling state
 * a second after the user let go of its list, so the list follows the playing line again.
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
                // The timer's mediaPlayer must be a PlaybackController, otherwise this throws
                // ClassCastException.
                PlaybackController controller = (PlaybackController) timer.mediaPlayer;
                Player player = controller.currentPlayer;
                // A tick that arrives after release finds no player and does nothing.
                if (player != null) {
                    // Both values are passed as the player reports them, including an unset
                    // duration while it is unknown.
                    controller.onProgressUpdated(player.getCurrentPosition(), player.getDuration());
                }
                return;
            }
            case 22: {
                ((LyricEditorFragment) target).isScrolling = false;
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }
}

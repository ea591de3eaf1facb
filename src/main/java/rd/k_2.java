package rd;

import android.content.Context;

import app.mediaplayer.PlaybackController;

/**
 * Holder of the process-wide shared player: the first getPlayer call builds the controller with
 * the application context and every later call returns the same one.
 */
public final class k_2 {

    public volatile PlaybackController instance;

    public final PlaybackController getPlayer(Context context) {
        // The volatile field is read once, so once the player exists each call costs one read and
        // no lock.
        PlaybackController player = this.instance;
        if (player == null) {
            synchronized (this) {
                // Read again under the lock, since another thread may have built the player while
                // this one waited.
                player = this.instance;
                if (player == null) {
                    // Every constructor default: the default content type, media usage, audio focus
                    // handled.
                    player = new PlaybackController(context.getApplicationContext(), false, 30);
                    this.instance = player;
                }
            }
        }
        return player;
    }
}

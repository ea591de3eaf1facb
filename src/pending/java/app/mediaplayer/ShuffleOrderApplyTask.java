package app.mediaplayer;

import androidx.recyclerview.widget.n0_2;

import eb.i1_2;
import eb.p_2;

import y9.i0_2;

/**
 * Applies a new shuffle order, then seeks back to the captured window so the current item stays
 * selected.
 */
public final class ShuffleOrderApplyTask implements Runnable {

    public final PlaybackController player;
    public final boolean playWhenReady;

    public final i1_2 shuffleOrder;
    public final int index;

    public ShuffleOrderApplyTask(PlaybackController PlaybackController, boolean playWhenReady, i1_2 shuffleOrder, int i) {
        this.player = PlaybackController;
        this.playWhenReady = playWhenReady;
        this.shuffleOrder = shuffleOrder;
        this.index = i;
    }

    @Override
    public final void run() {
        boolean pauseOnTransition = playWhenReady;
        int currentWindowIndex = index;

        PlaybackController PlaybackController = player;
        vf.m_2.m(PlaybackController, "this$0");
        i1_2 shuffleOrder = this.shuffleOrder;
        vf.m_2.m(shuffleOrder, "$shuffleOrder");
        try {
            i0_2 player = PlaybackController.player;
            if (player != null) {
                // Sets play-when-ready on the player before the source is changed.
                player.h(pauseOnTransition);
            }
            p_2 concatenatingMediaSource =
                    PlaybackController.concatenatingMediaSource;
            // A missing source throws rather than being skipped.
            if (concatenatingMediaSource == null) {
                vf.m_2.Q("concatenatingMediaSource");
                throw null;
            }
            // The source is locked while its shuffle order is replaced.
            synchronized (concatenatingMediaSource) {
                concatenatingMediaSource.K(shuffleOrder);
            }
            // Long.MIN_VALUE + 1 here is the time-unset value, so the window's default position is
            // used.
            PlaybackController.seekToWindow(currentWindowIndex, -9223372036854775807L, true);

        } catch (Throwable e) {
            fr.a_2.a.getClass();
            n0_2.r();
        }
    }
}

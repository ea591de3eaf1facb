package app.mediaplayer;

import androidx.recyclerview.widget.n0_2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a new shuffle order, then seeks back to the captured window so the current item stays
 * selected.
 */
public final class ShuffleOrderApplyTask implements Runnable {

    public final PlaybackController player;
    public final boolean playWhenReady;

    public final ShuffleOrder shuffleOrder;
    public final int index;

    public ShuffleOrderApplyTask(PlaybackController PlaybackController, boolean playWhenReady, ShuffleOrder shuffleOrder, int i) {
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
        Intrinsics.checkNotNullParameter(PlaybackController, "this$0");
        ShuffleOrder shuffleOrder = this.shuffleOrder;
        Intrinsics.checkNotNullParameter(shuffleOrder, "$shuffleOrder");
        try {
            ExoPlayer player = PlaybackController.player;
            if (player != null) {
                // Sets play-when-ready on the player before the source is changed.
                player.setShuffleModeEnabled(pauseOnTransition);
            }
            ConcatenatingMediaSource concatenatingMediaSource =
                    PlaybackController.concatenatingMediaSource;
            // A missing source throws rather than being skipped.
            if (concatenatingMediaSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("concatenatingMediaSource");
                throw null;
            }
            // The source is locked while its shuffle order is replaced.
            synchronized (concatenatingMediaSource) {
                concatenatingMediaSource.setShuffleOrder(shuffleOrder);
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

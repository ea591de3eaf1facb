/*
 * Runnable that restores the controller's shuffle state and then moves playback. It sets shuffle
 * mode on the player if one exists, installs the stored shuffle order on the concatenating source
 * while holding that source's lock, and seeks to the stored window. Any failure, including an
 * unset source, is caught, after which n0_2.r() is called instead of the error reaching the thread
 * running the task.
 */
package app.mediaplayer;

import androidx.recyclerview.widget.n0_2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import kotlin.jvm.internal.Intrinsics;

public final class ShuffleOrderApplyTask implements Runnable {

    public final PlaybackController controller;
    public final boolean shuffleModeEnabled;

    public final ShuffleOrder shuffleOrder;
    public final int index;

    public ShuffleOrderApplyTask(PlaybackController controller, boolean shuffleModeEnabled, ShuffleOrder shuffleOrder, int index) {
        this.controller = controller;
        this.shuffleModeEnabled = shuffleModeEnabled;
        this.shuffleOrder = shuffleOrder;
        this.index = index;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(shuffleOrder, "$shuffleOrder");
        try {
            ExoPlayer player = controller.player;
            if (player != null) {
                // Turns shuffle mode back on; the controller switched it off while it reset the
                // source.
                player.setShuffleModeEnabled(shuffleModeEnabled);
            }
            ConcatenatingMediaSource concatenatingMediaSource =
                    controller.concatenatingMediaSource;
            // An unset source throws before the order is applied or any seek is made, but the
            // shuffle mode set above stays in place.
            if (concatenatingMediaSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("concatenatingMediaSource");
                throw null;
            }
            synchronized (concatenatingMediaSource) {
                concatenatingMediaSource.setShuffleOrder(shuffleOrder);
            }
            // With the time unset, the window's default position is used.
            controller.seekToWindow(index, C.TIME_UNSET, true);

        } catch (Throwable e) {
            n0_2.r();
        }
    }
}

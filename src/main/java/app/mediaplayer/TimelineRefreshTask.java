/*
 * Runnable with two jobs picked by mode. Mode 0 stops the playback service when the controller is
 * inactive. Any other mode rebuilds the controller's play order and its inverse index map from the
 * current timeline and queue size, then reports the current window index again. The rebuild runs
 * only when no order exists yet or an update was flagged, and any failure in it is caught, after
 * which n0_2.r() is called.
 */
package app.mediaplayer;

import androidx.recyclerview.widget.n0_2;

import com.code.app.mediaplayer.AudioPlayerService;

import app.inject.ServiceHelper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineRefreshTask implements Runnable {

    /**
     * 0 selects the service check; every other value selects the rebuild.
     */
    public final int mode;

    public final PlaybackController player;

    public TimelineRefreshTask(PlaybackController PlaybackController, int i) {
        this.mode = i;
        this.player = PlaybackController;
    }

    @Override
    public final void run() {
        int i = this.mode;

        PlaybackController PlaybackController = this.player;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(PlaybackController, "this$0");
                // An active controller leaves the service running; false is passed to the helper
                // as given.
                if (!PlaybackController.isActive()) {
                    AudioPlayerService audioPlayerManager = AudioPlayerService.instance;
                    ServiceHelper.stopPlaybackService(false);
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(PlaybackController, "this$0");
                // Rebuild the play order and its inverse index map from the current timeline
                if (PlaybackController.playOrder.length == 0 || PlaybackController.pendingUpdate) {
                    // Cleared before the rebuild, so after a caught failure the work is redone
                    // only if playOrder is still empty or the flag is set again.
                    PlaybackController.pendingUpdate = false;
                    try {
                        Player localPlayer = PlaybackController.currentPlayer;
                        int[] newPlayOrder;
                        // With no current player, the order and the index map both become empty.
                        if (localPlayer == null) {
                            newPlayOrder = new int[0];
                        } else {
                            ExoPlayer exoPlayer = PlaybackController.player;
                            boolean shuffleModeEnabled;
                            if (exoPlayer != null) {
                                shuffleModeEnabled = exoPlayer.getShuffleModeEnabled();
                            } else {
                                shuffleModeEnabled = false;
                            }
                            if (shuffleModeEnabled) {
                                if (localPlayer.getCurrentTimeline().isEmpty()) {
                                    // Empty timeline: keep the previous order if there is one
                                    newPlayOrder = PlaybackController.playOrder;
                                    if (newPlayOrder.length == 0) {
                                        int noElems = PlaybackController.getQueueSize();
                                        newPlayOrder = new int[noElems];
                                        for (int index = 0; index < noElems; index++) {
                                            newPlayOrder[index] = index;
                                        }
                                    }
                                } else {
                                    int noElems = PlaybackController.getQueueSize();
                                    newPlayOrder = new int[noElems];
                                    Timeline timeline = localPlayer.getCurrentTimeline();
                                    // Walks the shuffled timeline with repeat mode 0 (off), so the
                                    // walk ends at -1 after the last window instead of wrapping.
                                    // It also stops at the queue size, and slots past the last
                                    // window stay 0.
                                    int index = timeline.getFirstWindowIndex(true);
                                    int unShuffledIndex = 0;
                                    for (; index != -1 && unShuffledIndex < noElems;
                                         index = timeline.getNextWindowIndex(index, 0, true), unShuffledIndex++) {
                                        newPlayOrder[unShuffledIndex] = index;
                                    }
                                }
                            } else {
                                // The unshuffled order is the identity: a queue of 3 gives [0, 1,
                                // 2].
                                int noElems = PlaybackController.getQueueSize();
                                newPlayOrder = new int[noElems];
                                for (int index = 0; index < noElems; index++) {
                                    newPlayOrder[index] = index;
                                }
                            }
                        }
                        PlaybackController.playOrder = newPlayOrder;

                        int[] newIndexMap = new int[newPlayOrder.length];
                        if (newPlayOrder.length != 0) {
                            for (int orderIndex = 0; orderIndex < newPlayOrder.length; orderIndex++) {
                                // Inverts the order so indexMap gives each window's position in
                                // play order, for example playOrder [2, 0, 1] gives indexMap [1,
                                // 2, 0]; an entry outside the array's range throws and lands in
                                // the catch below.
                                newIndexMap[newPlayOrder[orderIndex]] = orderIndex;
                            }
                        }
                        PlaybackController.indexMap = newIndexMap;

                        for (PlayerCallback listener : PlaybackController.listeners) {
                            listener.getClass();
                        }
                        // -1 is reported when there is no current player.
                        PlaybackController.updateWindowIndex(
                                PlaybackController.currentPlayer != null
                                        ? PlaybackController.getCurrentWindowIndex() : -1, true, true);

                    } catch (Throwable e) {
                        n0_2.r();
                    }
                }
                break;
        }
    }
}

/*
 * Wraps an ExoPlayer so that, while pauseOnTransition is set, pausing, skipping ahead, stopping,
 * starting and switching windows fade the volume through the controller instead of acting at once.
 * Each fade-out in pause, seekToNext, stop and setPlayWhenReady(false) first tells every
 * controller listener the state is PAUSED. It then hands setVolumeAnimated a target volume, the
 * timeout field and two action objects built from this wrapper and the controller. When the flag
 * is false the calls pass straight to the wrapped player, except seekToNext, which uses the static
 * helper. The static call helpers let other classes reach the parent's seekTo and pause, which the
 * overrides here hide.
 */
package app.mediaplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import kotlin.jvm.internal.Intrinsics;

// Wraps the player so that pausing, stopping and changing items fade the volume first.
public final class ForwardingPlayer extends com.google.android.exoplayer2.ForwardingPlayer {

    public final PlaybackController player;
    public final Player innerPlayer;
    /**
     * Passed as the long argument of every setVolumeAnimated call, fixed at 600 ms.
     */
    public final long timeoutMs;
    /**
     * Starts true; while false, pause, seekToNext, stop and setPlayWhenReady skip fading, and a
     * seek to another window happens at once.
     */
    public boolean pauseOnTransition;

    public ForwardingPlayer(PlaybackController player, ExoPlayer innerPlayer) {
        super(innerPlayer);

        this.player = player;
        this.innerPlayer = innerPlayer;
        this.timeoutMs = 600;
        this.pauseOnTransition = true;
    }

    /**
     * Static so that code holding an instance can run the parent's seekTo, which the override
     * below would otherwise route through fading.
     */
    public static final void callSuperSeekTo(ForwardingPlayer forwardingPlayer, int i, long positionMs) {
        forwardingPlayer.superSeekTo(i, positionMs);
    }

    public static final void callSuperK(ForwardingPlayer forwardingPlayer) {
        forwardingPlayer.superK();
    }

    public static final void callInnerPlayWhenReady(ForwardingPlayer forwardingPlayer, boolean playWhenReady) {
        forwardingPlayer.getWrappedPlayer().setPlayWhenReady(playWhenReady);
    }

    public static final void callInnerStop(ForwardingPlayer forwardingPlayer) {
        forwardingPlayer.getWrappedPlayer().stop();
    }

    // Moves to the next window, or restarts the current one when there is no next window.
    public static void seekToDefaultPosition(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        Intrinsics.checkNotNullExpressionValue(timeline, "getCurrentTimeline(...)");
        // With no media or with an ad playing there is nothing to seek, so the call is ignored.
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int previousWindowIndex = player.getCurrentMediaItemIndex();
        int nextWindowIndex = player.getNextMediaItemIndex();
        // getNextMediaItemIndex yields -1 when no next item exists under the current repeat and
        // shuffle modes, for example the last item with repeat off, which restarts the current
        // item at 0 ms; a next item is entered at its default position.
        if (nextWindowIndex != -1) {
            player.seekTo(
                    nextWindowIndex, C.TIME_UNSET);
        } else {
            player.seekTo(previousWindowIndex, 0);
        }
    }

    @Override
    public final void pause() {
        if (pauseOnTransition) {
            PlaybackController playerViewModel = player;
            playerViewModel.getClass();
            for (PlayerCallback listener : playerViewModel.listeners) {
                listener.onPlaybackStateChanged(PlaybackState.PAUSED);
            }
            // No pause is sent to the wrapped player here; only the fade starts.
            player.setVolumeAnimated(0.0F, true, timeoutMs, new PlaybackCallbackAction(this, player, 0), new PlaybackCallbackAction(this, player, 1));
        } else {
            super.pause();
        }
    }

    @Override
    public final void seekToNext() {
        if (pauseOnTransition) {
            PlaybackController PlaybackController = player;
            PlaybackController.getClass();
            for (PlayerCallback listener : PlaybackController.listeners) {
                listener.onPlaybackStateChanged(PlaybackState.PAUSED);
            }
            player.setVolumeAnimated(0.0F, true, timeoutMs, new PlaybackCallbackAction(this, player, 2), new PlaybackCallbackAction(this, player, 3));
        } else {
            // Without fading this goes through the static helper, not super.seekToNext().
            seekToDefaultPosition(innerPlayer);
        }
    }

    @Override
    public final void stop() {
        if (pauseOnTransition) {
            PlaybackController PlaybackController = player;
            PlaybackController.getClass();
            for (PlayerCallback listener : PlaybackController.listeners) {
                listener.onPlaybackStateChanged(PlaybackState.PAUSED);
            }
            player.setVolumeAnimated(0.0F, true, timeoutMs, new PlaybackCallbackAction(player, this), new PlaybackCallbackAction(this, player, 5));
        } else {
            getWrappedPlayer().stop();
        }
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        if (pauseOnTransition) {
            PlaybackController PlaybackController = player;
            PlaybackController.getClass();
            if (playWhenReady) {
                // Volume drops to 0 before playback starts, so the item begins silent and then
                // fades up to 1.
                PlaybackController.suspended = false;
                setVolume(0.0f);
                getWrappedPlayer().setPlayWhenReady(playWhenReady);
                player.setVolumeAnimated(1.0F, true, timeoutMs, new VolumeResetAction(this, 1), new VolumeResetAction(this, 2));
            } else {
                // Marks the controller suspended and reports PAUSED before the fade; this branch
                // does not change the wrapped player's playWhenReady.
                PlaybackController.suspended = true;
                for (PlayerCallback listener : PlaybackController.listeners) {
                    listener.onPlaybackStateChanged(PlaybackState.PAUSED);
                }
                player.setVolumeAnimated(0.0F, true, timeoutMs, new ResumeAction(0, player, this, playWhenReady), new ResumeAction(1, player, this, playWhenReady));
            }
        } else {
            getWrappedPlayer().setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public final void seekTo(int i, long positionMs) {
        player.getClass();
        // For a different window with fading on, the method fades out and returns without seeking
        // here; the index and position are handed to the actions. With fading off, the switch
        // falls through to an immediate seek.
        if (innerPlayer.getCurrentMediaItemIndex() != i) {
            if (pauseOnTransition) {
                PlaybackController PlaybackController = player;
                player.setVolumeAnimated(0.0F, true, timeoutMs, new PlayerSyncAction(this, i, positionMs, PlaybackController, 0), new PlayerSyncAction(this, i, positionMs, PlaybackController, 1));
                return;
            }
        } else {
            // Seeking inside the same window only fades volume back to 1 and seeks directly.
            // Nothing more is due when the fade ends.
            player.setVolumeAnimated(1.0F, true, timeoutMs, new VolumeResetAction(this, 0), null);
        }
        // Reached for a same-window seek and for a window change with fading off.
        super.seekTo(i, positionMs);
    }

    private void superSeekTo(int i, long positionMs) {
        super.seekTo(i, positionMs);
    }

    private void superK() {
        super.pause();
    }
}

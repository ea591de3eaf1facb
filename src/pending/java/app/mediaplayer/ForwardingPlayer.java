package app.mediaplayer;

import y9.i0_2;
import y9.i2_2;
import y9.w2_2;

// Wraps the player so that pausing, stopping and changing items fade the volume first.
public final class ForwardingPlayer extends y9.f_2 {

    public final PlaybackController player;
    public final i2_2 innerPlayer;
    public final long timeoutMs;
    public boolean pauseOnTransition;

    /**
     * Fades are 600 ms long and enabled by default.
     */
    public ForwardingPlayer(PlaybackController player, i0_2 innerPlayer) {
        super(innerPlayer);

        this.player = player;
        this.innerPlayer = innerPlayer;
        this.timeoutMs = 600;
        this.pauseOnTransition = true;
    }

    public static final void callSuperSeekTo(ForwardingPlayer forwardingPlayer, int i, long positionMs) {
        forwardingPlayer.superSeekTo(i, positionMs);
    }

    public static final void callSuperK(ForwardingPlayer forwardingPlayer) {
        forwardingPlayer.superK();
    }

    public static final void callInnerPlayWhenReady(ForwardingPlayer forwardingPlayer, boolean playWhenReady) {
        ((i2_2) forwardingPlayer.b).t(playWhenReady);
    }

    public static final void callInnerStop(ForwardingPlayer forwardingPlayer) {
        ((i2_2) forwardingPlayer.b).stop();
    }

    // Moves to the next window, or restarts the current one when there is no next window.
    public static void seekToDefaultPosition(i2_2 player) {
        // Empty timelines and the d() state leave the player untouched.
        w2_2 timeline = player.F();
        vf.m_2.l(timeline, "getCurrentTimeline(...)");
        if (timeline.q() || player.d()) {
            return;
        }
        int previousWindowIndex = player.z();
        // The time-unset position starts the next window at its default; with no next window, the
        // current one restarts from 0.
        int nextWindowIndex = ((y9.f_2) player).R();
        if (nextWindowIndex != -1) {
            player.f(
                    nextWindowIndex, -9223372036854775807L);
        } else {
            player.f(previousWindowIndex, 0);
        }
    }

    @Override
    public final void K() {
        // Listeners are told PAUSED before the fade-out starts; k_2 callbacks finish the action
        // when the fade ends or is cancelled.
        if (pauseOnTransition) {
            PlaybackController playerViewModel = player;
            playerViewModel.getClass();
            for (PlayerCallback listener : playerViewModel.listeners) {
                listener.onStateChanged(PlaybackState.PAUSED);
            }
            player.setVolumeAnimated(0.0F, true, timeoutMs, new k_2(this, player, 0), new k_2(this, player, 1));
        } else {
            super.K();
        }
    }

    @Override
    public final void r() {
        if (pauseOnTransition) {
            PlaybackController PlaybackController = player;
            PlaybackController.getClass();
            for (PlayerCallback listener : PlaybackController.listeners) {
                listener.onStateChanged(PlaybackState.PAUSED);
            }
            player.setVolumeAnimated(0.0F, true, timeoutMs, new k_2(this, player, 2), new k_2(this, player, 3));
        } else {
            // Without fading this goes through the static helper, not super.r().
            seekToDefaultPosition(innerPlayer);
        }
    }

    @Override
    public final void stop() {
        if (pauseOnTransition) {
            PlaybackController PlaybackController = player;
            PlaybackController.getClass();
            for (PlayerCallback listener : PlaybackController.listeners) {
                listener.onStateChanged(PlaybackState.PAUSED);
            }
            player.setVolumeAnimated(0.0F, true, timeoutMs, new k_2(player, this), new k_2(this, player, 5));
        } else {
            ((i2_2) b).stop();
        }
    }

    @Override
    public final void t(boolean playWhenReady) {
        if (pauseOnTransition) {
            PlaybackController PlaybackController = player;
            PlaybackController.getClass();
            if (playWhenReady) {
                // Resuming starts playback at zero volume and fades up to 1; pausing marks
                // suspended and fades down before play-when-ready is cleared in the callback.
                PlaybackController.suspended = false;
                q(0.0f);
                ((i2_2) b).t(playWhenReady);
                player.setVolumeAnimated(1.0F, true, timeoutMs, new i_2(this, 1), new i_2(this, 2));
            } else {
                PlaybackController.suspended = true;
                for (PlayerCallback listener : PlaybackController.listeners) {
                    listener.onStateChanged(PlaybackState.PAUSED);
                }
                player.setVolumeAnimated(0.0F, true, timeoutMs, new l_2(0, player, this, playWhenReady), new l_2(1, player, this, playWhenReady));
            }
        } else {
            ((i2_2) b).t(playWhenReady);
        }
    }

    @Override
    public final void f(int i, long positionMs) {
        player.getClass();
        // Changing window fades out first and seeks in the callback, returning early; without
        // fading it seeks at once.
        if (innerPlayer.z() != i) {
            if (pauseOnTransition) {
                PlaybackController PlaybackController = player;
                player.setVolumeAnimated(0.0F, true, timeoutMs, new h_2(this, i, positionMs, PlaybackController, 0), new h_2(this, i, positionMs, PlaybackController, 1));
                return;
            }
        } else {
            // Seeking inside the same window only fades volume back to 1 and seeks directly.
            player.setVolumeAnimated(1.0F, true, timeoutMs, new i_2(this, 0), j_2.P);
        }
        super.f(i, positionMs);
    }

    /**
     * These helpers let callbacks reach the base-class behaviour and bypass the fading overrides.
     */
    private void superSeekTo(int i, long positionMs) {
        super.f(i, positionMs);
    }

    private void superK() {
        super.K();
    }
}

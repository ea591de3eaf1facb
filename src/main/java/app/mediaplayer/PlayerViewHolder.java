/*
 * Wraps one player view, possibly null, and shows or hides it by media type.
 */
package app.mediaplayer;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.google.android.exoplayer2.Player;

public final class PlayerViewHolder {

    public final StyledPlayerView playerView;

    public PlayerViewHolder(StyledPlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * When isVideo is false the view is made visible and attached to the player; when true it is
     * only hidden with GONE and its player is left as it was. A null view makes the call a no-op.
     */
    public final void updatePlayerView(boolean isVideo, Player mediaPlayer) {

        StyledPlayerView playerView;

        if (!isVideo) {
            StyledPlayerView playerView2 = this.playerView;
            if (playerView2 != null) {
                playerView2.setVisibility(View.VISIBLE);
            }
            if (playerView2 == null) {
                return;
            }
            playerView2.setPlayer(mediaPlayer);
            return;

        } else {
            playerView = this.playerView;
            if (playerView == null) {
                return;
            }
        }

        playerView.setVisibility(View.GONE);
    }
}

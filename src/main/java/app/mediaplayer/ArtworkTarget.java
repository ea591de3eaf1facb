/*
 * Glide target that receives a bitmap requested at 500 by 500 pixels and sets it as default
 * artwork on player views. It does so only when the item it was requested for is still the current
 * window and the controller still has a player. A null holder means every view in the controller's
 * list gets the image; otherwise only that holder's view does. Clearing the load leaves views
 * already showing the image as they are.
 */
package app.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.media3.MediaItemData;
import kotlin.jvm.internal.Intrinsics;

public final class ArtworkTarget extends CustomTarget {

    /**
     * Window index the artwork was requested for, compared with the current index when the bitmap
     * arrives, so a late result for a skipped item is dropped.
     */
    public final int index;

    public final PlaybackController player;
    public final PlayerViewHolder holder;
    public final MediaItemData media;

    public ArtworkTarget(int i, PlaybackController PlaybackController, PlayerViewHolder PlayerViewHolder, MediaItemData mediaItemData) {
        super(500, 500);
        this.index = i;
        this.player = PlaybackController;
        this.holder = PlayerViewHolder;
        this.media = mediaItemData;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;

        // Only apply the artwork if it still belongs to the current window
        if (index == player.getCurrentWindowIndex() && player.player != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(
                    player.appContext.getResources(), bitmap);
            // Views whose playerView is null are skipped in both branches; a null media fails the
            // check inside each branch before that view is touched.
            if (holder == null) {
                for (PlayerViewHolder holder : player.playerViews) {
                    holder.getClass();
                    Intrinsics.checkNotNullParameter(media, "media");
                    StyledPlayerView playerView = holder.playerView;
                    if (playerView == null) {
                        continue;
                    }
                    playerView.setDefaultArtwork(bitmapDrawable);
                }
            } else {
                Intrinsics.checkNotNullParameter(media, "media");
                StyledPlayerView PlayerView = holder.playerView;
                if (PlayerView != null) {
                    PlayerView.setDefaultArtwork(bitmapDrawable);
                }
            }
        }
    }
}

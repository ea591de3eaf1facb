package com.bumptech.glide;

import android.net.Uri;

import app.inject.ServiceHelper;
import app.media3.MediaItemData;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Glide: app helpers filed under this name. i0 sets the player queue, j0 is
 * PlaybackController.setVolumeAnimated with its default arguments.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * Replaces the controller's queue with items: one media source per item (local files and
     * content uris, or http with the item's headers) in the concatenated source the player plays.
     * The play order is rebuilt when the player reports the new timeline.
     */
    public static void i0(PlaybackListener playerManager, List<MediaItemData> items) {
        PlaybackController controller = (PlaybackController) playerManager;
        ArrayList<MediaSource> sources = new ArrayList<>();
        for (MediaItemData item : items) {
            DataSource.Factory dataSourceFactory = ServiceHelper.createHttpFactory(controller.appContext, item.headers, controller.listenerBridge);
            Uri uri = item.resolveUri();
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMediaId(String.valueOf(item.id)).setTag(item).build();
            sources.add(new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem));
        }
        controller.mediaItems.clear();
        controller.mediaItems.addAll(items);
        controller.playOrder = new int[0];
        controller.indexMap = new int[0];
        ConcatenatingMediaSource source = controller.concatenatingMediaSource;
        source.clear();
        source.addMediaSources(sources);
    }

    /**
     * setVolumeAnimated with defaults: each set bit of mask replaces an argument by its default
     * (2: no animation, 4: 600 ms, 8 and 16: no callbacks).
     */
    public static void j0(PlaybackController controller, float volume, boolean animate, long durationMs, int mask) {
        if ((mask & 2) != 0) {
            animate = false;
        }
        if ((mask & 4) != 0) {
            durationMs = 600L;
        }
        controller.setVolumeAnimated(volume, animate, durationMs, null, null);
    }
}

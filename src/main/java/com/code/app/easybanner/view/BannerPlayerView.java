/*
 * Shows a looping video banner on top of ExoPlayer's StyledPlayerView. The first setVideo call
 * creates one PlaybackController, sets it to repeat, binds it to this view, and then each call
 * loads either a remote URL or a local file as a single media item and restarts playback. The
 * controller is the shared state: later calls reuse it and only swap the media. Detaching from the
 * window releases and clears it, so the next setVideo builds a fresh one.
 */
package com.code.app.easybanner.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.d_2;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.File;

import kotlin.collections.CollectionsKt;

import kotlin.io.FilesKt;

import app.media3.MediaItemData;

import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlayerDefaults;
import app.mediaplayer.PlayerViewHolder;

import text.StringUtils;

import com.google.android.exoplayer2.ExoPlayer;

public final class BannerPlayerView extends StyledPlayerView {

    /**
     * Null until the first setVideo and again after detach, which is why every use below checks it
     * for null.
     */
    public PlaybackController playbackController;

    public BannerPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlaybackController controller = this.playbackController;
        if (controller != null) {
            controller.release();
        }
        // Cleared so that a later setVideo builds a new controller instead of reusing the released
        // one.
        this.playbackController = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview. Resize mode 4 is ExoPlayer's zoom mode, so the
        // video fills the view and is cropped. The controller stays hidden unless shown and then
        // hides after 3000 ms.
        if (!isInEditMode()) {
            setResizeMode(4);
            setControllerAutoShow(false);
            setControllerShowTimeoutMs(3000);
            setUseArtwork(true);
        }
    }

    // Scale type 1 fits the video, any other value zooms it.
    public final void setScaleType(int scaleType) {
        setResizeMode(scaleType == 1 ? 0 : 4);
    }

    public final void setVideo(String url) {
        // Only the first call, or the first after a detach, builds and configures the controller;
        // otherwise just the media changes.
        if (this.playbackController == null) {
            Context applicationContext = getContext().getApplicationContext();
            PlaybackController controller = new PlaybackController(applicationContext.getApplicationContext(),
                    PlayerDefaults.defaultContentType, 1, false, true);
            this.playbackController = controller;
            // Loop the banner video
            ExoPlayer player = controller.player;
            if (player != null) {
                player.setRepeatMode(1);
            }
            PlaybackController controller2 = this.playbackController;
            if (controller2 != null) {
                controller2.attachPlayerView(new PlayerViewHolder(this));
            }
            PlaybackController controller3 = this.playbackController;
            if (controller3 != null) {
                d_2.j0(controller3, 0.0f, false, 0L, 30);
            }
        }
        // Remote case: the extension comes from the last path segment, so "/media/clip.webm" gives
        // "clip.webm" and then "webm". A segment without a dot yields the whole name, which
        // normally has no MIME mapping, so the code falls back to "video/mp4".
        if (StringUtils.startsWith(url, "http", false)) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            // Stays empty when the URI has no path, so the lookup finds nothing and the mp4
            // fallback is used.
            String extension = "";
            if (path != null) {
                String fileName = StringUtils.substringAfterLast(path, "/", path);
                extension = StringUtils.substringAfterLast(fileName, ".", fileName);
            }
            PlaybackController controller4 = this.playbackController;
            if (controller4 != null) {
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeTypeFromExtension == null) {
                    mimeTypeFromExtension = "video/mp4";
                }
                MediaItemData mediaItemData = new MediaItemData(0, "", uri, mimeTypeFromExtension, null, null, 16368);
                d_2.i0(controller4, CollectionsKt.listOf(new MediaItemData[]{mediaItemData}));
            }
        } else {
            File file = new File(StringUtils.replace(url, "file://", ""));
            PlaybackController controller5 = this.playbackController;
            if (controller5 != null) {
                Uri fileUri = Uri.fromFile(file);
                String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
                if (mimeTypeFromExtension2 == null) {
                    mimeTypeFromExtension2 = "video/mp4";
                }
                MediaItemData mediaItemData2 = new MediaItemData(0, "", fileUri, mimeTypeFromExtension2, null, null, 16368);
                d_2.i0(controller5, CollectionsKt.listOf(new MediaItemData[]{mediaItemData2}));
            }
        }
        // Runs for both branches, after the single-item list has replaced the previous media.
        PlaybackController controller6 = this.playbackController;
        if (controller6 != null) {
            controller6.restartPlayback();
        }
    }

}

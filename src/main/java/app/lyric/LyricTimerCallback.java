package app.lyric;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.mediaplayer.PlaybackState;
import app.mediaplayer.PlayerCallback;
import com.code.app.view.custom.ScrollingTextView;
import com.code.app.view.main.player.PlayerControlView;
import com.code.app.view.main.player.PlayerPreviewControlView;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;
import app.media3.MediaItemData;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.internal.ads.TimeFormatter;

import app.signals.SessionBuilder;


/**
 * One callback class serves three players' views, chosen by kind; fragment must be the matching
 * type, or the casts fail.
 */
public final class LyricTimerCallback extends PlayerCallback {
    public final Object fragment;
    // 0: lyric editor, 1: player controls, otherwise: player preview controls
    public final int kind;

    public LyricTimerCallback(Object obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onProgress(long j, long j2) {
        Object obj = this.fragment;
        switch (this.kind) {
            case 1: {
                PlayerControlView playerControlView = (PlayerControlView) obj;
                // Time labels are not updated while isShowing is set on the controls.
                if (!playerControlView.isShowing) {
                    PlayerControlView.updateTime$lambda$0(playerControlView, j, j2);
                }
                return;
            }
            default: {
                PlayerPreviewControlView playerPreviewControlView = (PlayerPreviewControlView) obj;
                if (!playerPreviewControlView.isPreviewShown) {
                    PlayerPreviewControlView.updateProgress(playerPreviewControlView, j, j2);
                }
                return;
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        // Duration shown when no player is attached.
        long l = 0L;
        Object obj = this.fragment;
        switch (this.kind) {
            case 1: {
                PlayerControlView playerControlView = (PlayerControlView) obj;
                // A negative current index means nothing is queued, so there is no duration to
                // show.
                if (((PlaybackController) playerControlView.getPlayerManager()).getCurrentQueueIndex() >= 0) {
                    PlaybackListener playerManager = playerControlView.getPlayerManager();
                    int currentIndex = ((PlaybackController) playerControlView.getPlayerManager()).getCurrentQueueIndex();
                    ((PlaybackController) playerManager).getItem(currentIndex);
                    int ordinal = playbackState.ordinal();
                    // Only the states with ordinals 3 and 4 update the duration label; reordering
                    // PlaybackState would change which states do this.
                    if (ordinal == 3 || ordinal == 4) {
                        SessionBuilder sessionBuilder = playerControlView.playerMiniControlsBinding;
                        TextView textView = (TextView) sessionBuilder.user;
                        Player player = ((PlaybackController) playerControlView.getPlayerManager()).currentPlayer;
                        textView.setText(TimeFormatter.formatDuration(player != null ? player.getDuration() : l));
                    }
                }
                return;
            }
            case 2: {
                PlayerPreviewControlView playerPreviewControlView = (PlayerPreviewControlView) obj;
                if (((PlaybackController) playerPreviewControlView.getPlayerManager()).getCurrentQueueIndex() >= 0) {
                    PlaybackListener playerManager2 = playerPreviewControlView.getPlayerManager();
                    int currentIndex2 = ((PlaybackController) playerPreviewControlView.getPlayerManager()).getCurrentQueueIndex();
                    ((PlaybackController) playerManager2).getItem(currentIndex2);
                    int ordinal2 = playbackState.ordinal();
                    if (ordinal2 == 3 || ordinal2 == 4) {
                        android.support.v4.media.e_2 previewBinding = playerPreviewControlView.playerPreviewControlsBinding;
                        TextView textView2 = (TextView) previewBinding.f;
                        Player player2 = ((PlaybackController) playerPreviewControlView.getPlayerManager()).currentPlayer;
                        textView2.setText(TimeFormatter.formatDuration(player2 != null ? player2.getDuration() : l));
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onIndexChanged(int i) {
        Object obj = this.fragment;
        switch (this.kind) {
            case 1: {
                PlayerControlView playerControlView = (PlayerControlView) obj;
                // An index outside the queue is ignored rather than passed to getItem.
                if (i >= 0 && i < ((PlaybackController) playerControlView.getPlayerManager()).getQueueSize()) {
                    MediaItemData mediaItemData = ((PlaybackController) playerControlView.getPlayerManager()).getItem(i);
                    SessionBuilder sessionBuilder = playerControlView.playerMiniControlsBinding;
                    ((ScrollingTextView) sessionBuilder.generatorType).setText(mediaItemData.title);
                    playerControlView.updateSpeedButton();
                }
                return;
            }
            case 2: {
                PlayerPreviewControlView playerPreviewControlView = (PlayerPreviewControlView) obj;
                if (i >= 0 && i < ((PlaybackController) playerPreviewControlView.getPlayerManager()).getQueueSize()) {
                    MediaItemData mediaItemData2 = ((PlaybackController) playerPreviewControlView.getPlayerManager()).getItem(i);
                    android.support.v4.media.e_2 previewBinding = playerPreviewControlView.playerPreviewControlsBinding;
                    ((ScrollingTextView) previewBinding.h).setText(mediaItemData2.title);
                    android.support.v4.media.e_2 previewBinding2 = playerPreviewControlView.playerPreviewControlsBinding;
                    ((TextView) previewBinding2.e).setText(mediaItemData2.subtitle);
                }
                return;
            }
            default:
                return;
        }
    }
}

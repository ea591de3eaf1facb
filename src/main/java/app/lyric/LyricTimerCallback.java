/*
 * Player callback shared by three views, with kind picking how each event is handled and how
 * fragment is cast. For the lyric editor, progress selects the lyric line whose time range holds
 * the position, refreshes the old and new rows and can scroll the list to the new line. For the
 * player and preview controls, progress is passed on unless the view's isShowing or isPreviewShown
 * flag is set, some state changes show the current player's duration, and index changes show the
 * item's title, plus its subtitle in the preview.
 */
package app.lyric;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LyricEditorBaseBinding;

import app.mediaplayer.PlaybackState;
import app.mediaplayer.PlayerCallback;
import com.code.app.view.custom.ScrollingTextView;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.player.PlayerControlView;
import com.code.app.view.main.player.PlayerPreviewControlView;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;
import app.media3.MediaItemData;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.internal.ads.TimeFormatter;

import app.signals.SessionBuilder;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;


public final class LyricTimerCallback extends PlayerCallback {
    /**
     * Typed as Object because its class depends on kind; a kind that does not match the object
     * fails with ClassCastException at the cast.
     */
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
            case 0: {
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) obj;
                LyricEditorAdapter itemAdapter = lyricEditorFragment.adapter;
                int itemCount = itemAdapter.getItemCount();
                // An empty list leaves currentLinePosition as it is.
                if (itemCount != 0) {
                    LyricEditorAdapter itemAdapter2 = lyricEditorFragment.adapter;
                    int a2 = itemAdapter2.getItemCount();
                    int i = 0;
                    // find the line whose time range contains the current position
                    while (true) {
                        if (i < a2) {
                            LyricEditorAdapter itemAdapter3 = lyricEditorFragment.adapter;
                            Object o = itemAdapter3.getItem(i);
                            // Line i matches when its time is at or before j and it is either the
                            // last line or the next line starts after j; e.g. times 0, 5000 and
                            // 9000 with j 7000 stop at i 1, and j 12000 stops at the last line, i
                            // 2.
                            if (((LyricLineItem) o).line.time <= j) {
                                if (i == a2 - 1) {
                                    break;
                                }
                                LyricEditorAdapter itemAdapter4 = lyricEditorFragment.adapter;
                                Object o2 = itemAdapter4.getItem(i + 1);
                                if (j < ((LyricLineItem) o2).line.time) {
                                    break;
                                }
                            }
                            i++;
                        } else {
                            i = 0;
                            break;
                        }
                    }
                    int i2 = lyricEditorFragment.currentLinePosition;
                    // Rows are refreshed only when the line changes: always the new row, and the
                    // old one only if it is not negative and still below itemCount.
                    if (i != i2) {
                        lyricEditorFragment.previousLinePosition = i2;
                        lyricEditorFragment.currentLinePosition = i;
                        RecyclerView.Adapter adapter = lyricEditorFragment.adapter;
                        adapter.notifyItemChanged(i);
                        int i3 = lyricEditorFragment.previousLinePosition;
                        if (i3 >= 0 && i3 < itemCount) {
                            RecyclerView.Adapter adapter2 = lyricEditorFragment.adapter;
                            adapter2.notifyItemChanged(i3);
                        }
                        // Auto-scroll is skipped while isScrolling is set, and otherwise runs only
                        // when the ibScroll button exists and is selected.
                        if (!lyricEditorFragment.isScrolling) {
                            ViewDataBinding binding = lyricEditorFragment.getBinding();
                            View findViewById = binding.getRoot().findViewById(R.id.ibScroll);
                            ImageButton imageButton = (ImageButton) findViewById;
                            if (imageButton != null && imageButton.isSelected()) {
                                LyricEditorBaseBinding lyricEditorBinding = lyricEditorFragment.viewBinding;
                                lyricEditorBinding.listView.smoothScrollToPosition(lyricEditorFragment.currentLinePosition);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                PlayerControlView playerControlView = (PlayerControlView) obj;
                // Time updates reach the view only while isShowing is false; both positions are
                // passed through unchanged.
                if (!playerControlView.isShowing) {
                    PlayerControlView.updateTime$lambda$0(playerControlView, j, j2);
                }
                return;
            }
            // Every kind other than 0 and 1 reaches this branch, while the other two callbacks
            // handle only kind 2 for the preview.
            default: {
                PlayerPreviewControlView playerPreviewControlView = (PlayerPreviewControlView) obj;
                // Same rule for the preview, keyed on isPreviewShown.
                if (!playerPreviewControlView.isPreviewShown) {
                    PlayerPreviewControlView.updateProgress(playerPreviewControlView, j, j2);
                }
                return;
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        // Shown as the duration when there is no current player, giving a zero-length duration.
        long l = 0L;
        Object obj = this.fragment;
        switch (this.kind) {
            case 1: {
                PlayerControlView playerControlView = (PlayerControlView) obj;
                // Nothing happens while the queue index is negative.
                if (((PlaybackController) playerControlView.getPlayerManager()).getCurrentQueueIndex() >= 0) {
                    PlaybackListener playerManager = playerControlView.getPlayerManager();
                    int currentIndex = ((PlaybackController) playerControlView.getPlayerManager()).getCurrentQueueIndex();
                    ((PlaybackController) playerManager).getItem(currentIndex);
                    int ordinal = playbackState.ordinal();
                    // The duration text changes only for states whose ordinal is 3 or 4; any other
                    // state leaves it as it was.
                    if (ordinal == 3 || ordinal == 4) {
                        SessionBuilder sessionBuilder = playerControlView.playerMiniControlsBinding;
                        TextView textView = (TextView) sessionBuilder.user;
                        Player player = ((PlaybackController) playerControlView.getPlayerManager()).currentPlayer;
                        // The duration comes from the current player at the time of the state
                        // change.
                        textView.setText(TimeFormatter.formatDuration(player != null ? player.getDuration() : l));
                    }
                }
                return;
            }
            case 2: {
                PlayerPreviewControlView playerPreviewControlView = (PlayerPreviewControlView) obj;
                // Same flow as kind 1, writing the duration into the preview binding's text view
                // instead.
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
            // Kind 0 and any kind above 2 ignore state changes.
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
                // Indexes outside 0 to queue size minus one leave the text unchanged.
                if (i >= 0 && i < ((PlaybackController) playerControlView.getPlayerManager()).getQueueSize()) {
                    MediaItemData mediaItemData = ((PlaybackController) playerControlView.getPlayerManager()).getItem(i);
                    // The title goes into the mini controls' scrolling text, and the speed button
                    // is refreshed afterwards.
                    SessionBuilder sessionBuilder = playerControlView.playerMiniControlsBinding;
                    ((ScrollingTextView) sessionBuilder.generatorType).setText(mediaItemData.title);
                    playerControlView.updateSpeedButton();
                }
                return;
            }
            case 2: {
                PlayerPreviewControlView playerPreviewControlView = (PlayerPreviewControlView) obj;
                // Same bounds check as kind 1.
                if (i >= 0 && i < ((PlaybackController) playerPreviewControlView.getPlayerManager()).getQueueSize()) {
                    MediaItemData mediaItemData2 = ((PlaybackController) playerPreviewControlView.getPlayerManager()).getItem(i);
                    android.support.v4.media.e_2 previewBinding = playerPreviewControlView.playerPreviewControlsBinding;
                    ((ScrollingTextView) previewBinding.h).setText(mediaItemData2.title);
                    // The preview shows the subtitle as well; unlike kind 1, no speed button
                    // refresh follows.
                    android.support.v4.media.e_2 previewBinding2 = playerPreviewControlView.playerPreviewControlsBinding;
                    ((TextView) previewBinding2.e).setText(mediaItemData2.subtitle);
                }
                return;
            }
            // Kind 0 and any kind above 2 ignore index changes.
            default:
                return;
        }
    }
}

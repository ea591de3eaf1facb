/*
 * Hosts a preview player built in onFinishInflate, not the constructor. There it resolves the
 * child views of two included layouts into two binding objects, builds a PlaybackController on the
 * application context, and wraps the StyledPlayerView in a PlayerViewHolder attached to that
 * controller. Window attach registers the player listener and the time-bar listener, and detach
 * removes them in the reverse order. Detach also pulls the holder out of the controller's
 * playerViews and clears the view's player. updateProgress writes the position text, fills the
 * duration text once, and forwards both values to the lyric view while its container is visible.
 * Members that read the bindings or the manager need onFinishInflate to have run first, or the
 * uninitialized-property check throws.
 */
package com.code.app.view.main.player;

import android.content.Context;
import android.support.v4.media.e_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lyric.LyricTimerCallback;
import app.mediaplayer.PlaybackListener;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlayerDefaults;
import app.mediaplayer.PlayerViewHolder;
import app.viewcallbacks.DispatchLambda;

import com.code.app.view.custom.ScrollingTextView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.TimeFormatter;
import com.google.android.gms.internal.ads.fs;
import com.lauzy.freedom.library.LrcView;

import bindings.AdSchedule;

import kotlin.collections.CollectionsKt;

import events.ActionEvent;

import preview.PreviewClickListener;

import topics.TopicsRequest;

import lookup.ViewLookup;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Until onFinishInflate runs, the binding, view and manager fields are null, and the accessors
 * that guard them throw UninitializedPropertyAccessException.
 */
public final class PlayerPreviewControlView extends ConstraintLayout {
    public static final int defaultState = 0;

    /**
     * Added to the manager in onAttachedToWindow and removed in onDetachedFromWindow. It is
     * created once per instance, so the object removed is the same one that was added.
     */
    public final LyricTimerCallback playerListener;
    /**
     * Added to the DefaultTimeBar on attach and removed on detach. Keeping a single instance is
     * what lets removeListener find it.
     */
    public final TopicsRequest timeBarListener;
    public boolean isPreviewShown;
    /**
     * Both bindings are built in onFinishInflate. Every read checks them for null and throws, so a
     * view that skipped setup, as in edit mode, fails on first access.
     */
    public e_2 playerPreviewControlsBinding;
    public fs playerPreviewViewBinding;
    public PlaybackListener playerManager;
    /**
     * Wraps playerView and is attached to the manager at inflate and on each attach, then removed
     * from the manager's playerViews on detach. While it is null, attach and detach skip it.
     */
    public PlayerViewHolder playerViewBridge;
    public StyledPlayerView playerView;

    public PlayerPreviewControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.playerListener = new LyricTimerCallback(this, 2);
        this.timeBarListener = new TopicsRequest(this, 1);
    }

    /**
     * Static, so callers that hold only the view can push a position. Offset and duration go
     * straight to TimeFormatter.formatDuration and the lyric view with no range checks. Throws if
     * either binding is unset.
     */
    public static final void updateProgress(PlayerPreviewControlView view, long offset, long duration) {
        e_2 androidComponent = view.playerPreviewControlsBinding;
        if (androidComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPreviewControlsBinding");
            throw null;
        }
        ((TextView) androidComponent.g).setText(TimeFormatter.formatDuration(offset));
        e_2 androidComponent2 = view.playerPreviewControlsBinding;
        if (androidComponent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPreviewControlsBinding");
            throw null;
        }
        // The duration label is filled in once a duration is known.
        boolean durationUnset = Intrinsics.areEqual(((TextView) androidComponent2.f).getText(), "00:00");
        // Worked case: a first call with duration 0 leaves the text at 00:00. A later call with
        // duration 180000 writes the formatted value. After that the text no longer equals 00:00,
        // so later calls leave it alone, unless the formatted value was itself 00:00.
        if (durationUnset && duration > 0L) {
            e_2 androidComponent3 = view.playerPreviewControlsBinding;
            if (androidComponent3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerPreviewControlsBinding");
                throw null;
            }
            String text = TimeFormatter.formatDuration(duration);
            ((TextView) androidComponent3.f).setText(text);
        }

        fs previewBinding = view.playerPreviewViewBinding;
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPreviewViewBinding");
            throw null;
        }
        // A visibility of 0 is View.VISIBLE, so the lyric view gets the position only while its
        // container is shown. While the container is hidden, the lyric view is not updated.
        if (((FrameLayout) ((AdSchedule) previewBinding.g).container).getVisibility() == 0) {
            fs lyricBinding = view.playerPreviewViewBinding;
            if (lyricBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerPreviewViewBinding");
                throw null;
            }
            ((LrcView) ((AdSchedule) lyricBinding.g).lyricView).i(offset, duration);
        }
    }

    /**
     * Returns the manager or throws if setPlayerManager has not been called yet; onFinishInflate
     * is where this class calls it.
     */
    public final PlaybackListener getPlayerManager() {
        PlaybackListener playerListener = this.playerManager;
        if (playerListener != null) {
            return playerListener;
        }

        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((PlaybackController) this.getPlayerManager()).addListener(this.playerListener);
        e_2 androidComponent = this.playerPreviewControlsBinding;
        if (androidComponent != null) {
            ((DefaultTimeBar) androidComponent.c).addListener(this.timeBarListener);
            PlayerViewHolder playerView = this.playerViewBridge;
            // Re-attaching the holder covers a view that was detached earlier, since detach
            // removes the holder from the manager's playerViews.
            if (playerView != null) {
                ((PlaybackController) this.getPlayerManager()).attachPlayerView(playerView);
            }
            return;
        }

        // Reached only when the controls binding was never built, for example after an edit-mode
        // inflate.
        Intrinsics.throwUninitializedPropertyAccessException("playerPreviewControlsBinding");
        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        e_2 androidComponent = this.playerPreviewControlsBinding;
        if (androidComponent != null) {
            ((DefaultTimeBar) androidComponent.c).removeListener(this.timeBarListener);
            ((PlaybackController) this.getPlayerManager()).removeListener(this.playerListener);
            PlayerViewHolder playerView = this.playerViewBridge;
            if (playerView != null) {
                // CollectionsKt.removeAll drops every element for which the predicate returns
                // true. The predicate here is the DispatchLambda built around this holder.
                CollectionsKt.removeAll(((PlaybackController) this.getPlayerManager()).playerViews,
                        (kotlin.jvm.functions.Function1) new DispatchLambda(playerView, 10));
                StyledPlayerView styledPlayerView = playerView.playerView;
                if (styledPlayerView != null) {
                    // Setting the player to null unbinds the StyledPlayerView from its player. The
                    // view stays unbound until something sets a player on it again.
                    styledPlayerView.setPlayer(null);
                }
            }

            // super runs last here, after teardown, whereas onAttachedToWindow calls super first.
            super.onDetachedFromWindow();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("playerPreviewControlsBinding");
        throw null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor all setup is skipped, so no bindings, player view or manager are
        // created there.
        if (this.isInEditMode()) {
            return;
        }
        View playerViewView = this.findViewById(R.id.playerView);
        Intrinsics.checkNotNullExpressionValue(playerViewView, "findViewById(...)");
        this.playerView = (StyledPlayerView) playerViewView;
        // Lookups for the preview player's children search inside playerPreviewPlayerView, found
        // under the StyledPlayerView, rather than searching this layout's root.
        playerViewView = playerViewView.findViewById(R.id.playerPreviewPlayerView);
        Intrinsics.checkNotNullExpressionValue(playerViewView, "findViewById(...)");
        // Each required child that is missing throws a NullPointerException naming its resource,
        // so a broken layout fails at inflate rather than on first use.
        ProgressBar buffering = (ProgressBar) ViewLookup.findChildViewById(R.id.exo_buffering, playerViewView);
        if (buffering == null) {
            throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.exo_buffering));
        }

        AspectRatioFrameLayout contentFrame = (AspectRatioFrameLayout) ViewLookup.findChildViewById(R.id.exo_content_frame, playerViewView);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.exo_content_frame));
        }

        StyledPlayerControlView controller = (StyledPlayerControlView) ViewLookup.findChildViewById(R.id.exo_controller, playerViewView);
        if (controller == null) {
            throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.exo_controller));
        }

        TextView errorMessage = (TextView) ViewLookup.findChildViewById(R.id.exo_error_message, playerViewView);
        if (errorMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.exo_error_message));
        }

        View shutter = ViewLookup.findChildViewById(R.id.exo_shutter, playerViewView);
        if (shutter == null) {
            throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.exo_shutter));
        }

        // The lyric include and its three children are checked in nested ifs. Each matching throw
        // at the end of the method reports the id that was missing, innermost check first.
        View lyricContainer = ViewLookup.findChildViewById(R.id.inc_lyric_view, playerViewView);
        if (lyricContainer != null) {
            ImageButton btnLyricCollapse = (ImageButton) ViewLookup.findChildViewById(R.id.btnLyricCollapse, lyricContainer);
            if (btnLyricCollapse != null) {
                Button btnLyricExpand = (Button) ViewLookup.findChildViewById(R.id.btnLyricExpand, lyricContainer);
                if (btnLyricExpand != null) {
                    LrcView lyricView = (LrcView) ViewLookup.findChildViewById(R.id.lyricView, lyricContainer);
                    if (lyricView != null) {
                        // The lyric FrameLayout fills two argument slots of the AdSchedule
                        // constructor, and the trailing 6 is passed through unchanged.
                        AdSchedule lyricBinding = new AdSchedule(((FrameLayout) lyricContainer), btnLyricCollapse, btnLyricExpand, lyricView, ((FrameLayout) lyricContainer), 6);
                        ImageView thumb = (ImageView) ViewLookup.findChildViewById(R.id.ivThumb, playerViewView);
                        if (thumb != null) {
                            // The preview root ConstraintLayout also fills two slots of this
                            // binding, which stores the nested lyric binding in its g field.
                            this.playerPreviewViewBinding = new fs(((ConstraintLayout) playerViewView), buffering, contentFrame, controller, errorMessage, shutter, lyricBinding, thumb, ((ConstraintLayout) playerViewView));
                            // playerViewView is reused for the controls layout. From here on, its
                            // lookups and error messages refer to playerPreviewPlayerControls, not
                            // the preview player view.
                            playerViewView = this.findViewById(R.id.playerPreviewPlayerControls);
                            ImageView playPause = (ImageView) ViewLookup.findChildViewById(R.id.exo_play_pause, playerViewView);
                            if (playPause == null) {
                                throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.exo_play_pause));
                            }
                            DefaultTimeBar progress = (DefaultTimeBar) ViewLookup.findChildViewById(R.id.exo_progress, playerViewView);
                            if (progress == null) {
                                throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.exo_progress));
                            }
                            TextView artist = (TextView) ViewLookup.findChildViewById(R.id.tvArtist, playerViewView);
                            if (artist == null) {
                                throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.tvArtist));
                            }
                            TextView durationText = (TextView) ViewLookup.findChildViewById(R.id.tvDuration, playerViewView);
                            if (durationText == null) {
                                throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.tvDuration));
                            }
                            TextView progressText = (TextView) ViewLookup.findChildViewById(R.id.tvProgress, playerViewView);
                            if (progressText == null) {
                                throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.tvProgress));
                            }
                            ScrollingTextView title = (ScrollingTextView) ViewLookup.findChildViewById(R.id.tvTitle, playerViewView);
                            if (title == null) {
                                throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.tvTitle));
                            }
                            // As with the preview binding, the controls root fills two argument
                            // slots.
                            this.playerPreviewControlsBinding = new e_2(((ConstraintLayout) playerViewView), playPause, progress, ((ConstraintLayout) playerViewView), artist, durationText, progressText, title);

                            StyledPlayerView styledPlayerView = this.playerView;
                            if (styledPlayerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                throw null;
                            }
                            // Taps on the player surface no longer hide the controller. Together
                            // with the showController call below, this keeps the controls visible
                            // from the start.
                            styledPlayerView.setControllerHideOnTouch(false);
                            e_2 controlsBinding = this.playerPreviewControlsBinding;
                            if (controlsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerPreviewControlsBinding");
                                throw null;
                            }
                            ((ScrollingTextView) controlsBinding.h).setSelected(true);
                            controlsBinding = this.playerPreviewControlsBinding;
                            if (controlsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerPreviewControlsBinding");
                                throw null;
                            }
                            ((ScrollingTextView) controlsBinding.h).setEnabled(true);
                            styledPlayerView = this.playerView;
                            if (styledPlayerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                throw null;
                            }
                            styledPlayerView.setShowBuffering(1);
                            styledPlayerView = this.playerView;
                            if (styledPlayerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                throw null;
                            }
                            styledPlayerView.showController();
                            // Writes a static shared by all instances, and does so before the
                            // manager is constructed.
                            PlayerDefaults.defaultContentType = 2;
                            Context context = this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            Context applicationContext = context.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            // Only the application context reaches the manager here, not the
                            // view's context. restoreVolume runs before the manager is stored
                            // through setPlayerManager.
                            PlaybackController manager = new PlaybackController(applicationContext, true, 14);
                            manager.restoreVolume();
                            this.setPlayerManager(manager);
                            StyledPlayerView bridgeView = this.playerView;
                            if (bridgeView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                throw null;
                            }
                            PlayerViewHolder holder = new PlayerViewHolder(bridgeView);
                            this.playerViewBridge = holder;
                            ((PlaybackController) this.getPlayerManager()).attachPlayerView(holder);
                            fs previewBinding = this.playerPreviewViewBinding;
                            if (previewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerPreviewViewBinding");
                                throw null;
                            }
                            ((Button) ((AdSchedule) previewBinding.g).btnLyricExpand).setOnClickListener(new PreviewClickListener(this, 0));
                            previewBinding = this.playerPreviewViewBinding;
                            if (previewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerPreviewViewBinding");
                                throw null;
                            }
                            ((ImageButton) ((AdSchedule) previewBinding.g).btnLyricCollapse).setOnClickListener(new PreviewClickListener(this, 1));
                            previewBinding = this.playerPreviewViewBinding;
                            if (previewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerPreviewViewBinding");
                                throw null;
                            }
                            ((LrcView) ((AdSchedule) previewBinding.g).lyricView).setOnPlayIndicatorLineListener(new ActionEvent(this, 11));
                            return;
                        }

                        throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.ivThumb));
                    }

                    throw new NullPointerException("Missing required view with ID: " + lyricContainer.getResources().getResourceName(R.id.lyricView));
                }

                throw new NullPointerException("Missing required view with ID: " + lyricContainer.getResources().getResourceName(R.id.btnLyricExpand));
            }

            throw new NullPointerException("Missing required view with ID: " + lyricContainer.getResources().getResourceName(R.id.btnLyricCollapse));
        }

        throw new NullPointerException("Missing required view with ID: " + playerViewView.getResources().getResourceName(R.id.inc_lyric_view));
    }

    /**
     * Plain setter with no null check. Attach and detach later cast the stored value to
     * PlaybackController, so it must be one.
     */
    public final void setPlayerManager(PlaybackListener playerListener) {
        this.playerManager = playerListener;
    }
}

/*
 * Hosts a media player view and a compact row of playback controls, wires them to a playback
 * controller, and keeps both in step with the view's window lifecycle. After XML inflation,
 * onFinishInflate looks up every required child view and packs them into two binding objects. It
 * then builds a PlaybackController on the application context and hands it a holder wrapping the
 * player view. onAttachedToWindow registers a player listener and a time-bar scrub listener.
 * onDetachedFromWindow removes both listeners, drops the holder from the controller and unbinds
 * the player from the view. The bindings and playerManager are set only by onFinishInflate, so any
 * method that reads them before it runs, or after it returns early in edit mode, throws an
 * uninitialized-property exception.
 */
package com.code.app.view.main.player;

import android.content.Context;
import android.support.v4.media.AndroidComponent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewcallbacks.DispatchLambda;
import app.ads3.ClickHandler;
import app.lyric.LyricTimerCallback;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlayerViewHolder;
import app.mediaplayer.PlaybackListener;
import app.mediaplayer.PlayerDefaults;
import app.signals.SessionBuilder;

import com.code.app.view.custom.ScrollingTextView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.TimeFormatter;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import topics.TopicsRequest;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import lookup.ViewLookup;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class PlayerControlView extends LinearLayout {

    /**
     * Binding for the mini player layout (buffering spinner, content frame, controller, error
     * text, shutter and thumbnail), assigned in onFinishInflate once all six children are found.
     */
    public AndroidComponent playerMiniBinding;
    /**
     * Binding for the control row; judged by the casts where it is read, identifier holds the
     * speed Button, endedAt the DefaultTimeBar and generatorType the scrolling title. Every read
     * null-checks it and throws the uninitialized-property exception, so it must not be touched
     * before onFinishInflate completes.
     */
    public SessionBuilder playerMiniControlsBinding;
    /**
     * Assigned in onFinishInflate from R.id.playerView; each read below throws if it is still
     * null.
     */
    public StyledPlayerView playerView;
    /**
     * Declared as PlaybackListener, but every use in this class casts it to PlaybackController, so
     * the value stored through setPlayerManager must be a PlaybackController or those casts fail.
     */
    public PlaybackListener playerManager;
    /**
     * Holder wrapping playerView, null until onFinishInflate builds it; both lifecycle callbacks
     * skip their holder steps while it is null.
     */
    public PlayerViewHolder playerViewAdapter;
    /**
     * Created once per view and added to the controller on attach, then removed on detach; reusing
     * this single instance is what lets removeListener find the one that was added.
     */
    public final LyricTimerCallback playerListener;
    /**
     * Same pairing for the time bar: the instance passed to addListener on attach is the one
     * passed to removeListener on detach.
     */
    public final TopicsRequest scrubListener;
    public boolean isShowing;

    /**
     * Both arguments must be non-null, so only the two-argument inflation path is supported; the
     * listeners are built here so they exist before the first attach.
     */
    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.playerListener = new LyricTimerCallback(this, 1);
        this.scrubListener = new TopicsRequest(this, 0);
    }

    /**
     * Lambda body that receives the view explicitly. On every call it writes the formatted
     * position to one TextView. It writes the formatted duration to the other TextView only while
     * that one still reads "00:00" and duration is positive.
     */
    public static final void updateTime$lambda$0(PlayerControlView this$0, long position, long duration) {
        SessionBuilder sessionBuilder = this$0.playerMiniControlsBinding;
        if (sessionBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
            throw null;
        }
        ((TextView) sessionBuilder.events).setText(TimeFormatter.formatDuration(position));
        SessionBuilder sessionBuilder2 = this$0.playerMiniControlsBinding;
        if (sessionBuilder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
            throw null;
        }
        // Example: a call with duration 0 leaves "00:00" in place. A later call with duration
        // 200000 writes its formatted value, after which the label no longer equals "00:00"
        // (unless it formats that way), so further calls leave it untouched.
        if (Intrinsics.areEqual((Object) ((TextView) sessionBuilder2.user).getText(), "00:00") && duration > 0) {
            SessionBuilder sessionBuilder3 = this$0.playerMiniControlsBinding;
            if (sessionBuilder3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
                throw null;
            }
            ((TextView) sessionBuilder3.user).setText(TimeFormatter.formatDuration(duration));
        }
    }

    /**
     * Shows the current playback speed on the speed button with two decimals, so a speed of 1.5
     * becomes "1.50".
     */
    public final void updateSpeedButton() {
        SessionBuilder sessionBuilder = this.playerMiniControlsBinding;
        if (sessionBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
            throw null;
        }
        Button button = (Button) sessionBuilder.identifier;
        Object[] objArr = new Object[1];
        Player player = ((PlaybackController) getPlayerManager()).currentPlayer;
        // Falls back to 1.0 when the controller has no current player, so the button reads "1.00"
        // before any player exists.
        PlaybackParameters volumeCommand = player != null ? player.getPlaybackParameters() : null;
        objArr[0] = Float.valueOf(volumeCommand != null ? volumeCommand.speed : 1.0f);
        // String.format without a locale uses the default locale, so the decimal separator follows
        // the device setting.
        String format = String.format("%.2f", Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        button.setText(format);
    }

    /**
     * Throws instead of returning null, so callers such as the lifecycle methods fail at once if
     * onFinishInflate has not stored a controller.
     */
    public final PlaybackListener getPlayerManager() {
        PlaybackListener playbackListener = this.playerManager;
        if (playbackListener != null) {
            return playbackListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
        throw null;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the listener with the controller; onDetachedFromWindow removes the same
        // instance.
        LyricTimerCallback callback = this.playerListener;
        PlaybackListener playerManager = getPlayerManager();
        ((PlaybackController) playerManager).addListener(callback);
        SessionBuilder sessionBuilder = this.playerMiniControlsBinding;
        if (sessionBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
            throw null;
        }
        ((DefaultTimeBar) sessionBuilder.endedAt).addListener(this.scrubListener);
        // Detaching removes the holder and clears the view's player, so re-attaching it here gives
        // a view that leaves and re-enters a window its player back.
        PlayerViewHolder playerViewHolder = this.playerViewAdapter;
        if (playerViewHolder != null) {
            ((PlaybackController) getPlayerManager()).attachPlayerView(playerViewHolder);
        }
    }

    /**
     * Undoes onAttachedToWindow before calling super, taking the time-bar listener off first and
     * the player listener second.
     */
    @Override // android.view.View
    public final void onDetachedFromWindow() {
        SessionBuilder sessionBuilder = this.playerMiniControlsBinding;
        if (sessionBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
            throw null;
        }
        ((DefaultTimeBar) sessionBuilder.endedAt).removeListener(this.scrubListener);
        LyricTimerCallback callback = this.playerListener;
        PlaybackListener playerManager = getPlayerManager();
        ((PlaybackController) playerManager).removeListener(callback);
        PlayerViewHolder playerViewHolder = this.playerViewAdapter;
        if (playerViewHolder != null) {
            // Removes every entry in the controller's playerViews list that the DispatchLambda
            // predicate built around this holder matches. It then sets the holder's
            // StyledPlayerView player to null so the view is no longer bound to it.
            CollectionsKt.removeAll(((PlaybackController) getPlayerManager()).playerViews, (kotlin.jvm.functions.Function1) new DispatchLambda(playerViewHolder, 10));
            StyledPlayerView attachedView = playerViewHolder.playerView;
            if (attachedView != null) {
                attachedView.setPlayer(null);
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs once after XML inflation and performs all the setup the other methods rely on.
     */
    @Override // android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor nothing below runs, so the bindings and the controller stay unset
        // there.
        if (isInEditMode()) {
            return;
        }
        View findViewById = findViewById(R.id.playerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.playerView = (StyledPlayerView) findViewById;
        // Each lookup below stores its ID in i before searching, so when a child is missing the
        // exception after the nested ifs names that ID. For example, a missing exo_controller
        // leaves i = R.id.exo_controller.
        View playerMiniView = findViewById(R.id.playerMiniView);
        int i = R.id.exo_buffering;
        ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(R.id.exo_buffering, playerMiniView);
        if (progressBar != null) {
            i = R.id.exo_content_frame;
            AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) ViewLookup.findChildViewById(R.id.exo_content_frame, playerMiniView);
            if (aspectRatioFrameLayout != null) {
                i = R.id.exo_controller;
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) ViewLookup.findChildViewById(R.id.exo_controller, playerMiniView);
                if (styledPlayerControlView != null) {
                    i = R.id.exo_error_message;
                    TextView textView = (TextView) ViewLookup.findChildViewById(R.id.exo_error_message, playerMiniView);
                    if (textView != null) {
                        i = R.id.exo_shutter;
                        View shutterView = ViewLookup.findChildViewById(R.id.exo_shutter, playerMiniView);
                        if (shutterView != null) {
                            i = R.id.ivThumb;
                            ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.id.ivThumb, playerMiniView);
                            if (imageView != null) {
                                // The mini player root must be a ConstraintLayout; it is passed as
                                // both the first and the last argument of the binding.
                                ConstraintLayout constraintLayout = (ConstraintLayout) playerMiniView;
                                this.playerMiniBinding = new AndroidComponent(constraintLayout, progressBar, aspectRatioFrameLayout, styledPlayerControlView, textView, shutterView, imageView, constraintLayout);
                                // The control row tracks its lookups in a separate variable, i2,
                                // which the exception after this block reports when one of its ten
                                // children is missing.
                                View findViewById2 = findViewById(R.id.playerMiniControls);
                                int i2 = R.id.btnSpeed;
                                Button button = (Button) ViewLookup.findChildViewById(R.id.btnSpeed, findViewById2);
                                if (button != null) {
                                    i2 = R.id.exo_ffwd;
                                    ImageButton imageButton = (ImageButton) ViewLookup.findChildViewById(R.id.exo_ffwd, findViewById2);
                                    if (imageButton != null) {
                                        i2 = R.id.exo_play_pause;
                                        ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(R.id.exo_play_pause, findViewById2);
                                        if (imageView2 != null) {
                                            i2 = R.id.exo_progress;
                                            DefaultTimeBar defaultTimeBar = (DefaultTimeBar) ViewLookup.findChildViewById(R.id.exo_progress, findViewById2);
                                            if (defaultTimeBar != null) {
                                                i2 = R.id.exo_rew;
                                                ImageButton imageButton2 = (ImageButton) ViewLookup.findChildViewById(R.id.exo_rew, findViewById2);
                                                if (imageButton2 != null) {
                                                    i2 = R.id.ibScroll;
                                                    ImageButton imageButton3 = (ImageButton) ViewLookup.findChildViewById(R.id.ibScroll, findViewById2);
                                                    if (imageButton3 != null) {
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewById2;
                                                        i2 = R.id.timeDivider;
                                                        TextView textView2 = (TextView) ViewLookup.findChildViewById(R.id.timeDivider, findViewById2);
                                                        if (textView2 != null) {
                                                            i2 = R.id.tvDuration;
                                                            TextView textView3 = (TextView) ViewLookup.findChildViewById(R.id.tvDuration, findViewById2);
                                                            if (textView3 != null) {
                                                                i2 = R.id.tvProgress;
                                                                TextView textView4 = (TextView) ViewLookup.findChildViewById(R.id.tvProgress, findViewById2);
                                                                if (textView4 != null) {
                                                                    i2 = R.id.tvTitle;
                                                                    ScrollingTextView scrollingTextView = (ScrollingTextView) ViewLookup.findChildViewById(R.id.tvTitle, findViewById2);
                                                                    if (scrollingTextView != null) {
                                                                        // Reached only after all ten control-row children
                                                                        // were found; everything from here to the return
                                                                        // configures the player view and builds the
                                                                        // controller.
                                                                        this.playerMiniControlsBinding = new SessionBuilder(constraintLayout2, button, imageButton, imageView2, defaultTimeBar, imageButton2, imageButton3, constraintLayout2, textView2, textView3, textView4, scrollingTextView);
                                                                        StyledPlayerView styledPlayerView = this.playerView;
                                                                        if (styledPlayerView == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                                                            throw null;
                                                                        }
                                                                        // Keeps the controller from hiding when the player
                                                                        // view is tapped, and showController below makes it
                                                                        // visible from the start.
                                                                        styledPlayerView.setControllerHideOnTouch(false);
                                                                        SessionBuilder sessionBuilder = this.playerMiniControlsBinding;
                                                                        if (sessionBuilder == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
                                                                            throw null;
                                                                        }
                                                                        ((ScrollingTextView) sessionBuilder.generatorType).setSelected(true);
                                                                        SessionBuilder sessionBuilder2 = this.playerMiniControlsBinding;
                                                                        if (sessionBuilder2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
                                                                            throw null;
                                                                        }
                                                                        ((ScrollingTextView) sessionBuilder2.generatorType).setEnabled(true);
                                                                        StyledPlayerView styledPlayerView2 = this.playerView;
                                                                        if (styledPlayerView2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                                                            throw null;
                                                                        }
                                                                        // Mode 1 is
                                                                        // StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING, so
                                                                        // the spinner appears only while the player buffers
                                                                        // with playback requested.
                                                                        styledPlayerView2.setShowBuffering(1);
                                                                        StyledPlayerView styledPlayerView3 = this.playerView;
                                                                        if (styledPlayerView3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                                                            throw null;
                                                                        }
                                                                        styledPlayerView3.showController();
                                                                        rd.k_2 reportingLogger = PlayerDefaults.reportingLogger;
                                                                        // Sets a static mode on PlayerDefaults before the
                                                                        // controller is built, so the new controller sees
                                                                        // it.
                                                                        PlayerDefaults.defaultContentType = 2;
                                                                        Context context = getContext();
                                                                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                                                        Object companion = PlayerDefaults.reportingLogger;
                                                                        Context applicationContext = context.getApplicationContext();
                                                                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                                        // The controller is built on the application context
                                                                        // rather than the view's own context. restoreVolume
                                                                        // runs on it before it is stored and given the
                                                                        // player view.
                                                                        PlaybackController playbackController = new PlaybackController(applicationContext, true, 14);
                                                                        playbackController.restoreVolume();
                                                                        setPlayerManager(playbackController);
                                                                        StyledPlayerView styledPlayerView4 = this.playerView;
                                                                        if (styledPlayerView4 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                                                            throw null;
                                                                        }
                                                                        // The holder is created and attached here;
                                                                        // onAttachedToWindow attaches the same holder again
                                                                        // when the view enters a window.
                                                                        this.playerViewAdapter = new PlayerViewHolder(styledPlayerView4);
                                                                        ((PlaybackController) getPlayerManager()).attachPlayerView(this.playerViewAdapter);
                                                                        SessionBuilder sessionBuilder3 = this.playerMiniControlsBinding;
                                                                        // Speed button taps are routed to a ClickHandler
                                                                        // bound to this view; returning here skips the
                                                                        // missing-view exceptions below.
                                                                        if (sessionBuilder3 != null) {
                                                                            ((Button) sessionBuilder3.identifier).setOnClickListener(new ClickHandler(this, 6));
                                                                            return;
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("playerMiniControlsBinding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when a control-row child is missing; i2 holds the
                                // ID that failed, turned into its resource name for the message.
                                String resourceName = findViewById2.getResources().getResourceName(i2);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Reached when a mini-player child is missing; i holds the ID of the failed lookup.
        String resourceName2 = playerMiniView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * Rejects null with a Kotlin parameter check before storing the controller that
     * getPlayerManager returns.
     */
    public final void setPlayerManager(PlaybackListener playbackListener) {
        Intrinsics.checkNotNullParameter(playbackListener, "<set-?>");
        this.playerManager = playbackListener;
    }
}

package android.support.v4.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * View binding of the mini player's player view (playerMiniView): its root and the children
 * StyledPlayerView looks up.
 */
public final class AndroidComponent {

    public final ConstraintLayout rootView;
    public final ProgressBar exoBuffering;
    public final AspectRatioFrameLayout exoContentFrame;
    public final StyledPlayerControlView exoController;
    public final TextView exoErrorMessage;
    public final View exoShutter;
    public final ImageView ivThumb;
    public final ConstraintLayout playerMiniView;

    public AndroidComponent(ConstraintLayout rootView, ProgressBar exoBuffering, AspectRatioFrameLayout exoContentFrame,
            StyledPlayerControlView exoController, TextView exoErrorMessage, View exoShutter, ImageView ivThumb,
            ConstraintLayout playerMiniView) {
        this.rootView = rootView;
        this.exoBuffering = exoBuffering;
        this.exoContentFrame = exoContentFrame;
        this.exoController = exoController;
        this.exoErrorMessage = exoErrorMessage;
        this.exoShutter = exoShutter;
        this.ivThumb = ivThumb;
        this.playerMiniView = playerMiniView;
    }
}

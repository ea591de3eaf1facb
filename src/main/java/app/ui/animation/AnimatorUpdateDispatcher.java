package app.ui.animation;

import android.animation.ValueAnimator;

import app.mediaplayer.PlaybackController;

/**
 * Animator update listener whose work is chosen by kind; kind 1 applies a volume fade's current
 * value to the PlaybackController it was given.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            // The animator must produce Float values and target must be a PlaybackController, or
            // the casts throw ClassCastException.
            case 1:
                ((PlaybackController) target).setVolume((Float) animation.getAnimatedValue());
                return;
            // Every other kind ignores the update.
            default:
                return;
        }
    }
}

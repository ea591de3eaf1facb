/*
 * One animator listener serving two roles, chosen by kind. With kind 0 the target is an
 * AppBarZoomBehavior, and its isAnimating flag is cleared when the animation ends or is cancelled.
 * With any other kind the target is a View; when the animation ends, whatever that view's property
 * animator is running is cancelled, and a 300 ms fade to zero alpha starts after one second. Start
 * and repeat events only check their argument.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.code.app.view.custom.AppBarZoomBehavior;

import app.listener.LoggingAnimatorListener;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimatorListener implements Animator.AnimatorListener {

    /**
     * Kind 0 expects an AppBarZoomBehavior target and any other value a View; a target of the
     * wrong type makes the callbacks throw ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ViewAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel clears the flag as well, so a cancelled zoom does not leave isAnimating stuck at
        // true; for the View kind a cancel does not start the fade.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((AppBarZoomBehavior) this.target).isAnimating = false;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((AppBarZoomBehavior) obj).isAnimating = false;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                View view = (View) obj;
                Long startDelay = 1000L;
                if (view != null) {
                    // Cancelling any running property animation first keeps its changes from
                    // overlapping the fade below.
                    ViewPropertyAnimator running = view.animate();
                    if (running != null) {
                        running.cancel();
                    }
                }
                // Fade the view out after a short delay
                if (view != null) {
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        animate.alpha(0.0f);
                        animate.setDuration(300L);
                        // Setting a listener replaces any listener set earlier on the view's
                        // property animator, so the fade's end is only logged.
                        animate.setListener(new LoggingAnimatorListener());
                        if (startDelay != null) {
                            animate.setStartDelay(startDelay);
                        }
                        animate.start();
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        }
    }
}

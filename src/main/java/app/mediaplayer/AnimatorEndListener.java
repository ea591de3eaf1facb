/*
 * Animator listener that drops the controller's reference to its volume animator once the
 * animation finishes or is cancelled, then runs the matching optional callback. Android follows a
 * cancel with an end call, so a cancelled animation runs onCancel and then onEnd.
 */
package app.mediaplayer;

import android.animation.Animator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener implements Animator.AnimatorListener {

    public final PlaybackController player;

    /**
     * Either callback may be null; a null one is skipped.
     */
    public final Function0 onEnd;
    public final Function0 onCancel;

    public AnimatorEndListener(PlaybackController PlaybackController, Function0 onEnd, Function0 onCancel) {
        this.player = PlaybackController;

        this.onEnd = onEnd;
        this.onCancel = onCancel;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");

        // Cleared before the callback runs, so the callback sees no animator in progress on the
        // controller.
        player.volumeAnimator = null;

        Function0 callback = onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");

        player.volumeAnimator = null;

        Function0 callback = onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}

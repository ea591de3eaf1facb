/*
 * Animator listener whose four callbacks only check that the animation argument is non-null and do
 * nothing else. TouchFadeListener attaches it to each fade it starts.
 */
package app.listener;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingAnimatorListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animation) {
        // checkNotNullParameter throws if the animation is null, and each of the other callbacks
        // does the same.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}

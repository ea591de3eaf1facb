package app.mediaplayer;

import android.animation.Animator;

/**
 * Clears the controller's volume animator before running the end or cancel callback, so a callback
 * may start a new fade. Either callback may be null.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {

    public final PlaybackController player;

    public final vo.a_2 onEnd;
    public final vo.a_2 onCancel;

    public AnimatorEndListener(PlaybackController PlaybackController, vo.a_2 onEnd, vo.a_2 onCancel) {
        this.player = PlaybackController;

        this.onEnd = onEnd;
        this.onCancel = onCancel;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        vf.m_2.m(animator, "animation");

        player.volumeAnimator = null;

        vo.a_2 callback = onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        vf.m_2.m(animator, "animation");

        player.volumeAnimator = null;

        vo.a_2 callback = onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        vf.m_2.m(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        vf.m_2.m(animator, "animation");
    }
}

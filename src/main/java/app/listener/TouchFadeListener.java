/*
 * Fades a touched view in and out: pressing animates its alpha to fully opaque over 100 ms, and
 * lifting animates it to fully transparent over 300 ms.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;


public final class TouchFadeListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewPropertyAnimator animator;
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP, so other actions such as moves
        // start no animation.
        if (motionEvent.getAction() == 0) {
            if (view != null) {
                animator = view.animate();
                animator.alpha(1.0f).setDuration(100L).setStartDelay(0L)
                        .setListener(new LoggingAnimatorListener()).start();
            }
            return false;
        }
        if (motionEvent.getAction() != 1 || view == null) {
            return false;
        }
        animator = view.animate();
        animator.alpha(0.0f).setDuration(300L).setStartDelay(0L)
                .setListener(new LoggingAnimatorListener()).start();
        // Every path returns false, so the touch is never consumed and the view's own touch and
        // click handling still runs.
        return false;
    }

}

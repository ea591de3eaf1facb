package touch;

import android.view.MotionEvent;

import app.scroll.ScrollTouchListener;

import banner.BannerController;

/**
 * Pauses a banner's auto scroll while a finger is on it and resumes it when the finger lifts.
 */
public final class TouchHandler implements ScrollTouchListener {
    public final BannerController controller;

    public TouchHandler(BannerController controller) {
        this.controller = controller;
    }

    public final void handleTouch(MotionEvent event) {
        // The masked action ignores the pointer index. Extra fingers (ACTION_POINTER_DOWN/UP) fall
        // to default and change nothing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                controller.pauseAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel resumes too, for example when a parent takes over the gesture. Without it,
            // auto scroll would stay paused.
            case MotionEvent.ACTION_CANCEL:
                controller.resumeAutoScroll();
                break;
            default:
                break;
        }
    }
}

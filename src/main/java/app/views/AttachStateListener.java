package app.views;

import android.view.View;

/**
 * Attach-state listener whose behaviour is chosen by kind. Kind 1 is put on the Chartboost banner
 * view when it is shown (BannerAdapter.show); nothing is done on attach or detach.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public AttachStateListener(int kind) {
        this.kind = kind;
    }

    /**
     * Both callbacks are empty for every kind, so adding this listener changes nothing on attach
     * or detach.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}

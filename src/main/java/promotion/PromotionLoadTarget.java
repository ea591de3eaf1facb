/*
 * Takes Glide's result for a promotion's header image and moves to the icon step through
 * loadIconAndShow, passing the loaded drawable, or null after a failure.
 */
package promotion;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.code.domain.app.model.Promotion;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class PromotionLoadTarget extends CustomTarget {
    public final Activity activity;
    public final PromotionDialogManager manager;
    public final Promotion promotion;

    public PromotionLoadTarget(PromotionDialogManager promotionDialogManager, Activity activity, Promotion promotion) {
        this.manager = promotionDialogManager;
        this.activity = activity;
        this.promotion = promotion;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // A failed header still proceeds, passing null so the dialog falls back to a
        // colour.
        this.manager.loadIconAndShow(this.activity, this.promotion, null);
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // This drawable becomes showDialog's header image once the icon step finishes.
        Drawable drawable = (Drawable) resource;
        this.manager.loadIconAndShow(this.activity, this.promotion, drawable);
    }
}

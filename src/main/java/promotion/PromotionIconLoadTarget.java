/*
 * Takes Glide's result for a promotion's icon and always goes on to showDialog: a loaded drawable
 * becomes the icon, while a failure or a clear shows the dialog without one. fallbackIcon actually
 * carries the header drawable loaded earlier and is passed as showDialog's header argument.
 */
package promotion;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.code.domain.app.model.Promotion;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class PromotionIconLoadTarget extends CustomTarget {
    public final Activity activity;
    public final Drawable fallbackIcon;
    public final PromotionDialogManager manager;
    public final Promotion promotion;

    public PromotionIconLoadTarget(PromotionDialogManager promotionDialogManager, Activity activity, Promotion promotion, Drawable icon) {
        this.manager = promotionDialogManager;
        this.activity = activity;
        this.promotion = promotion;
        this.fallbackIcon = icon;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.manager.showDialog(this.activity, this.promotion, this.fallbackIcon, null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // A failed load still shows the dialog, just without an icon.
        this.manager.showDialog(this.activity, this.promotion, this.fallbackIcon, null);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The resource is cast to Drawable, the type a plain Glide load request delivers.
        Drawable icon = (Drawable) obj;
        this.manager.showDialog(this.activity, this.promotion, this.fallbackIcon, icon);
    }
}

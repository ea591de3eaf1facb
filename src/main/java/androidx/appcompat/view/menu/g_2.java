package androidx.appcompat.view.menu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Attach-state listener whose behaviour is chosen by kind (the shrinker merged the app's listeners
 * into this AppCompat class); target must have the type that kind casts to. Kind 2 is the banner
 * container (com.quatera.lib.DefaultBannerAdDisplayView): when it leaves the window it drops the
 * ad views it holds, and the next showAd puts a new one in.
 */
public final class g_2 implements View.OnAttachStateChangeListener {

    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Only kind 2 acts. Detaching with any other kind is ignored.
        switch (kind) {
            case 2:
                ((ViewGroup) this.target).removeAllViews();
                return;
        }
    }
}

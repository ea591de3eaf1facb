package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * AppCompatResources.getDrawable under the names the tag result and tag editor bindings call.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    /**
     * Both names resolve alike. AppCompatResources also loads vector and tinted drawables on
     * platforms that lack them.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}

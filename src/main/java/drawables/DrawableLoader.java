/*
 * Loads a drawable by resource ID with AppCompatResources, the same way as
 * drawable.DrawableLoader.loadPlaceholder.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * AppCompatResources.getDrawable under the name some bindings call.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable load(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}

/*
 * Builds tinted drawables: the drawable is mutated so tinting does not alter other drawables
 * loaded from the same resource, set to SRC_IN so only its shape takes the tint color, and tinted
 * from a color resource or from a built-in white list.
 */
package app.cast.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import castcore.Logger2;

import color.ColorMath;
import content.ContextColors;
import tint.DrawableTint;

/** Utility class for widget operations. */
public abstract class  WidgetUtil {
    public static final Logger2 LOGGER = new Logger2("WidgetUtil");

    public static Drawable getTintedDrawable(Context context, int colorResId, int drawableResId) {
        Drawable drawable = com.bumptech.glide.c_2.J(context.getResources().getDrawable(drawableResId).mutate());
        DrawableTint.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        ColorStateList  stateList = null;
        // Use app's ColorStateList if present, otherwise construct programmatically.
        if (colorResId != 0) {
            stateList = ContextColors.getColorStateList(context, colorResId);
        } else {
            int white = ContextColors.getColor(context, android.R.color.white);
            // Fallback colors: full white when enabled and white with alpha 128, about half
            // opacity, when disabled; the negated attribute matches the not-enabled state, and the
            // first matching state wins.
            int[] colors = {
                    white,
                    ColorMath.withAlpha(white, 128)
            };
            int[][] states = {
                    new int[]{android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_enabled}
            };
            stateList = new ColorStateList(states, colors);
        }
        DrawableTint.setTintList(drawable, stateList);
        return drawable;
    }

}

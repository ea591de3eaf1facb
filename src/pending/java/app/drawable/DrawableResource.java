/*
 * Wraps a non-null Drawable as a render result; get hands out a new drawable from the constant
 * state when there is one, and otherwise the wrapped instance itself.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Preconditions;

import app.text.indent.Initializable;
import app.text.indent.RenderResult;

public abstract class DrawableResource implements RenderResult, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }
}

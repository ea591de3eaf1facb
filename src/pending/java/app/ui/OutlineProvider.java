/*
 * Supplies view outlines for two kinds of target: kind 0 gives a ThumbContainerView a rounded
 * rectangle, and any other kind takes a Chip's outline from its shape drawable.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.code.app.view.custom.ThumbContainerView;
import com.google.android.material.chip.Chip;

import gf.MaterialShapeDrawable;

public final class OutlineProvider extends ViewOutlineProvider {

    public final int kind;

    public final View target;

    public OutlineProvider(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.kind;
        View view2 = this.target;
        switch (i) {
            case 0: {
                ThumbContainerView thumbContainerView = (ThumbContainerView) view2;
                // Corner radius is capped at half the smaller side
                float minHeight = Math.min(0.5f * thumbContainerView.getWidth(), thumbContainerView.getHeight() * 0.5f);
                // The cap is written back into the view's own radius, so it persists. With a 200 x
                // 80 view the cap is 40 and a radius of 60 becomes 40. A zero-size view leaves the
                // radius unchanged.
                if (minHeight > 0.0f && thumbContainerView.cornerRadius > minHeight) {
                    thumbContainerView.cornerRadius = minHeight;
                }
                // The rectangle is sized from the view passed in, not from the stored target.
                if (view != null && outline != null) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), thumbContainerView.cornerRadius);
                }
                return;
            }
            default: {
                MaterialShapeDrawable materialShapeDrawable = ((Chip) view2).chipDrawable;
                if (materialShapeDrawable != null) {
                    materialShapeDrawable.getOutline(outline);
                    return;
                } else {
                    // With no shape drawable the outline is made fully transparent, which removes
                    // its shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            }
        }
    }
}

/*
 * Pads every RecyclerView item by a fixed spacing on left and right, and also on top and bottom
 * while the item is visible.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        outRect.left = this.spacing;
        outRect.right = this.spacing;
        if (view.getVisibility() == View.VISIBLE) {
            outRect.bottom = this.spacing;
            outRect.top = this.spacing;
        } else {
            outRect.bottom = 0;
            outRect.top = 2;
        }
    }
}

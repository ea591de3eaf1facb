/*
 * Abstract binding for a list item that keeps final references to its root ConstraintLayout, one
 * ImageView and three TextViews, plus a mutable displayModel. The constructor passes 0, the root
 * view and localFieldId to the superclass, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.code.domain.app.model.DisplayModel;

import binding.ViewDataBinding;

public abstract class DisplayItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public DisplayModel displayModel;

    public DisplayItemBinding(
            Object localFieldId,
            View root,
            ConstraintLayout rootLayout,
            ImageView imageView,
            TextView titleView,
            TextView subtitleView,
            TextView detailView
    ) {
        super(0, root, localFieldId);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}

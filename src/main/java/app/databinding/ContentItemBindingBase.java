/*
 * Holds a loosely typed data variable and five view references for item bindings whose layouts
 * differ. Three constructors take the views in different orders and types. titleView, contentView
 * and thumbView are typed as View, so a subclass casts them back to ImageView or TextView before
 * use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContentItemBindingBase extends x0.m_2 {

    /**
     * Typed Object, so a subclass casts on each read and must store only the type it later casts
     * to.
     */
    public Object mData;
    public final TextView subtitleView;
    public final TextView extraView;
    public final View titleView;
    public final View contentView;
    public final View thumbView;

    public ContentItemBindingBase(Object bindingComponent, View root, ConstraintLayout contentView, ImageView thumbView, TextView subtitleView, TextView extraView, TextView titleView) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
        this.thumbView = thumbView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.titleView = titleView;
    }

    /**
     * Overloads are picked by argument types: this one needs an ImageButton in second place, while
     * the first constructor needs an ImageView there.
     */
    public ContentItemBindingBase(Object bindingComponent, View root, ConstraintLayout contentView, ImageButton titleView, ImageView thumbView, TextView subtitleView, TextView extraView) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
        this.titleView = titleView;
        this.thumbView = thumbView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    /**
     * Takes five TextViews, so it is chosen only when every argument is a TextView.
     */
    public ContentItemBindingBase(Object bindingComponent, View root, TextView subtitleView, TextView extraView, TextView titleView, TextView contentView, TextView thumbView) {
        super(0, root, bindingComponent);
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.thumbView = thumbView;
    }

}

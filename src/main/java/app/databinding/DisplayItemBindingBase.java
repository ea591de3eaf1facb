/*
 * Holds a DisplayModel variable and four typed view references for its subclass, which sets
 * mDisplayModel and writes into these views. Unlike in ContentItemBindingBase, the views keep
 * their concrete types, so no casts are needed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.domain.app.model.DisplayModel;

public abstract class DisplayItemBindingBase extends x0.m_2 {

    public DisplayModel mDisplayModel;
    public final ImageView thumbView;
    public final TextView subtitleView;
    public final TextView extraView;
    public final TextView titleView;

    public DisplayItemBindingBase(Object bindingComponent, View root, ImageView thumbView, TextView subtitleView, TextView extraView, TextView titleView) {
        super(0, root, bindingComponent);
        this.thumbView = thumbView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.titleView = titleView;
    }

}

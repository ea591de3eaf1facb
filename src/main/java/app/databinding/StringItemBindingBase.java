/*
 * Holds an untyped data variable and the handler view, set once in the constructor, for its
 * subclass to use.
 */
package app.databinding;

import android.view.View;

public abstract class StringItemBindingBase extends x0.m_2 {

    public Object mData;
    public final View handlerView;

    public StringItemBindingBase(Object bindingComponent, View root, View handlerView) {
        super(0, root, bindingComponent);
        this.handlerView = handlerView;
    }

}

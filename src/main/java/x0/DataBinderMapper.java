/*
 * Adapts the library's getDataBinder calls to abstract versions typed with the x0 component and
 * binding: a subclass implements the two x0 overloads, and the final overrides cast and forward to
 * them.
 */
package x0;

import android.view.View;

/**
 * androidx.databinding.DataBinderMapper as the app's DataBinderMapperImpl extends it: with the
 * component and binding under their x0 names.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId);

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(
            androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // The cast throws ClassCastException for a component that does not implement the x0
        // interface; a null component passes through.
        return getDataBinder((DataBindingComponent) component, view, layoutId);
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(
            androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        return getDataBinder((DataBindingComponent) component, views, layoutId);
    }
}

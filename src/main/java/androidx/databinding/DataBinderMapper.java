package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout id and its inflated views into the generated binding of that layout; one is
 * generated per module, and DataBindingUtil asks all of them through MergedDataBinderMapper.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * The array form is for layouts that inflate to several root views.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * The layout id for a root tag such as "layout/list_item_app_0", or 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Turns a BR id back into its variable name.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the libraries this module's layouts depend on.
     */
    public List<? extends DataBinderMapper> collectDependencies() {
        // By default there are none, so only this mapper's own layouts are known.
        return Collections.emptyList();
    }
}

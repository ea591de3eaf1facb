package x0;

import android.view.View;

/**
 * androidx.databinding.ViewDataBinding under the name the app's DataBinderMapperImpl returns.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Arguments pass through unchanged in the library's order: component, root, field count.
        super(bindingComponent, root, localFieldCount);
    }
}

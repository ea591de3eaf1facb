package app.binding;

import android.view.View;

/**
 * binding.BindingBase under the name the list, search and picker bindings extend.
 */
public abstract class BindingBase extends binding.BindingBase {

    /**
     * Every argument is passed unchanged to binding.BindingBase.
     */
    public BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}

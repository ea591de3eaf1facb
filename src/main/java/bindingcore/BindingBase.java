package bindingcore;

import android.view.View;

/**
 * binding.BindingBase under the name the file, folder and text bindings extend.
 */
public abstract class BindingBase extends binding.BindingBase {

    /**
     * The arguments go unchanged to the superclass constructor.
     */
    public BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}

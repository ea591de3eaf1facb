package binding;

import android.view.View;

/**
 * androidx.databinding.ViewDataBinding under the name the data-binding fragments hold their
 * binding by; root is the layout's root view.
 */
public abstract class LayoutBinding extends x0.ViewDataBinding {

    public final View root;

    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
    }
}

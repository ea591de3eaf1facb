package binding;

import android.view.View;

/**
 * x0.m_2 under the name the song and tag-editor bindings extend or call.
 */
public abstract class ViewDataBinding extends x0.m_2 {

    /**
     * The arguments go unchanged to the superclass constructor.
     */
    public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}

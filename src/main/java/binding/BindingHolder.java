package binding;

import android.view.View;

/**
 * View binding of a layout whose root holds one included layout: the root and the included
 * layout's binding. kind tells the layouts that share this shape apart.
 */
public final class BindingHolder {
    public final View root;
    public final Object content;
    /**
     * content is untyped; callers cast it to the included layout's binding.
     */
    public final int kind;

    public BindingHolder(View root, Object content, int kind) {
        this.root = root;
        this.content = content;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}

package viewbinding;

import android.view.View;

/**
 * View binding of the plain layout included in the list rows; it has no views of its own to
 * look up.
 */
public class IncludedLayoutBinding {

    public final View root;

    public IncludedLayoutBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        // Fails at bind time with the parameter's name, not later when the root is used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}

package layouts;

import android.view.View;

/**
 * viewbinding.IncludedLayoutBinding under the name the smart tag match row uses.
 */
public class IncludedLayoutBinding extends viewbinding.IncludedLayoutBinding {

    public IncludedLayoutBinding(View root) {
        super(root);
    }

    public static IncludedLayoutBinding bind(View rootView) {
        // Fails at once with the parameter name, rather than later inside the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}

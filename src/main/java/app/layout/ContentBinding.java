package app.layout;

import android.view.View;

/**
 * View binding of the plain layout included in the tag search screen; it has no views of its own
 * to look up.
 */
public final class ContentBinding {

    public final View root;

    public ContentBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ContentBinding bind(View rootView) {
        // Fails at once with the parameter name instead of keeping a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ContentBinding(rootView);
    }
}

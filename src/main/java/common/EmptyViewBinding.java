package common;

import android.view.View;

/**
 * View binding of the included empty-list layout, whose root is its empty message view.
 */
public final class EmptyViewBinding {

    public final View root;
    public final View view;

    public EmptyViewBinding(View root, View view) {
        this.root = root;
        this.view = view;
    }

    public View getRoot() {
        return root;
    }

    public static EmptyViewBinding bind(View rootView) {
        // Fails at once, naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the message view itself, so both fields hold it.
        return new EmptyViewBinding(rootView, rootView);
    }
}

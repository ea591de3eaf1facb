package common;

import android.view.View;

import com.code.app.view.custom.EmptyMessageView;

/**
 * View binding of the included empty-list layout, whose root is its empty message view.
 */
public final class EmptyViewBinding {

    public final View root;
    public final EmptyMessageView messageView;

    public EmptyViewBinding(View root, EmptyMessageView messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    public View getRoot() {
        return root;
    }

    public static EmptyViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyViewBinding(rootView, (EmptyMessageView) rootView);
    }
}

package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers under this shortened name: findChildViewById is view binding's
 * ViewBindings.findChildViewById (the first child of root that holds the id).
 */
public final class Toaster {

    private Toaster() {
    }

    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) root;
        int childCount = rootGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

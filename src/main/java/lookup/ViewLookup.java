package lookup;

import android.view.View;
import android.view.ViewGroup;

/**
 * ViewBindings.findChildViewById, with the id first.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /**
     * The first view with the id below one of rootView's children, or null; rootView itself is
     * not checked.
     */
    public static View findChildViewById(int id, View rootView) {
        // A plain View has no children to search, so the answer is null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup rootViewGroup = (ViewGroup) rootView;
        final int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById matches the child itself too, so a direct child with the id counts.
            final View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_data_list, a plain list page: its root and the included list.
 */
public final class FragmentDataListBinding {

    public final ConstraintLayout root;
    public final ContentBinding content;

    /**
     * Nothing is looked up here; the caller binds the included list into content.
     */
    public FragmentDataListBinding(ConstraintLayout root, ContentBinding content) {
        this.root = root;
        this.content = content;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

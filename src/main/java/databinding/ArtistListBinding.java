/*
 * Inflates fragment_media_list, or wraps an existing root, and turns its two included layouts into
 * nested bindings. bind first checks that both includes are present. It then passes each include's
 * root to ContentBinding.bind and FastScrollerBinding.bind, which check their own children in
 * turn.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of fragment_media_list, the page of each library tab: the included list and the
 * included fast scroller.
 */
public final class ArtistListBinding {

    public final ConstraintLayout root;
    public final ContentBinding content;
    public final FastScrollerBinding scroller;

    public ArtistListBinding(ConstraintLayout root, ContentBinding content, FastScrollerBinding scroller) {
        this.root = root;
        this.content = content;
        this.scroller = scroller;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ArtistListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArtistListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards makes bind always receive the
        // layout root; inflating with attach true would return the parent instead. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_media_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArtistListBinding bind(View rootView) {
        View list = rootView.findViewById(R.id.inc_list_view);
        View scroller = rootView.findViewById(R.id.inc_fast_scroller);
        if (list == null || scroller == null) {
            // When both includes are absent, the list's id is the one reported.
            int missing = list == null ? R.id.inc_list_view : R.id.inc_fast_scroller;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        return new ArtistListBinding((ConstraintLayout) rootView, ContentBinding.bind(list), FastScrollerBinding.bind(scroller));
    }
}

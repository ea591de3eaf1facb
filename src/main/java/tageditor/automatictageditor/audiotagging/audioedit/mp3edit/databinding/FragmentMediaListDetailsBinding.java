/*
 * Inflates and binds fragment_media_list_details. inflate creates the view tree and hands it to
 * bind. bind finds the toolbar, the two included layouts and the banner by id, checks that all
 * four exist, and then wraps the included roots in their own bindings. A caller gets either a
 * complete binding or a NullPointerException naming the first missing view.
 */
package tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatera.lib.DefaultBannerAdDisplayView;

import databinding.ContentBinding;
import databinding.FastScrollerBinding;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of fragment_media_list_details: the toolbar, the included list and fast scroller,
 * and the banner container.
 */
public final class FragmentMediaListDetailsBinding {

    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final ContentBinding incListView;
    public final FastScrollerBinding incFastScroller;
    public final DefaultBannerAdDisplayView bannerAdContainer;

    public FragmentMediaListDetailsBinding(ConstraintLayout root, Toolbar toolbar, ContentBinding incListView,
                                           FastScrollerBinding incFastScroller, DefaultBannerAdDisplayView bannerAdContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.incListView = incListView;
        this.incFastScroller = incFastScroller;
        this.bannerAdContainer = bannerAdContainer;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the view is not attached; layout params from the root's XML are not applied,
     * because no parent is given to inflate.
     */
    public static FragmentMediaListDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMediaListDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done by addView below, so the root
        // returned is always the inflated layout, not the parent.
        View root = inflater.inflate(R.layout.fragment_media_list_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMediaListDetailsBinding bind(View rootView) {
        // findViewById checks the root itself and then its descendants, and returns null when
        // nothing matches, which the check below relies on.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        View list = rootView.findViewById(R.id.incListView);
        View scroller = rootView.findViewById(R.id.incFastScroller);
        DefaultBannerAdDisplayView banner = rootView.findViewById(R.id.bannerAdContainer);
        // Picks the first missing view in the order toolbar, list, scroller, banner; 0 means none
        // is missing, since no generated R id is 0. For example, if only the scroller and the
        // banner are absent, the result is incFastScroller.
        int missing = toolbar == null ? R.id.toolbar : list == null ? R.id.incListView
                : scroller == null ? R.id.incFastScroller : banner == null ? R.id.bannerAdContainer : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The included list and fast scroller are bound through their own bindings, which check
        // their own children and may throw on their own.
        return new FragmentMediaListDetailsBinding((ConstraintLayout) rootView, toolbar, ContentBinding.bind(list),
                FastScrollerBinding.bind(scroller), banner);
    }
}

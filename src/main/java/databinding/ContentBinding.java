/*
 * Binds layout_list_view by finding its list, refresh container and empty-message include under a
 * given root. It fails on the first absent view before building anything, and wraps the include in
 * an EmptyViewBinding.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.custom.RefreshLayout;

import common.EmptyViewBinding;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of layout_list_view: the list, its pull-to-refresh container and the included
 * empty-list message.
 */
public final class ContentBinding {

    public final View root;
    public final RecyclerView listView;
    public final RefreshLayout refreshLayout;
    public final EmptyViewBinding emptyView;

    public ContentBinding(View root, RecyclerView listView, RefreshLayout refreshLayout, EmptyViewBinding emptyView) {
        this.root = root;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    public View getRoot() {
        return root;
    }

    public static ContentBinding bind(View rootView) {
        RecyclerView listView = rootView.findViewById(R.id.listView);
        RefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        View emptyView = rootView.findViewById(R.id.inc_empty_view);
        // The chained choice reports the first absent view in the order list, refresh, empty. A
        // result of 0 means all three were found, which relies on Android never assigning 0 as a
        // resource id.
        int missing = listView == null ? R.id.listView : refreshLayout == null ? R.id.refreshLayout : emptyView == null ? R.id.inc_empty_view : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // EmptyViewBinding.bind uses the include's root as both its root and its view.
        return new ContentBinding(rootView, listView, refreshLayout, EmptyViewBinding.bind(emptyView));
    }
}

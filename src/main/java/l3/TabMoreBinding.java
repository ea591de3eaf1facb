package l3;

import android.view.View;

/**
 * View binding of the More tab (fragment_tab_more): the root, the included app bar's binding, the
 * list and the overlay container. kind is 5 for this layout.
 */
public final class TabMoreBinding {
    public final View root;
    /**
     * This is the included app bar's binding, not a view, like l3.ArtistListBinding with kind 27.
     */
    public final Object appBar;
    public final View listView;
    public final View contentOver;
    public final int kind;

    public TabMoreBinding(View root, Object appBar, View listView, View contentOver, int kind) {
        this.root = root;
        this.appBar = appBar;
        this.listView = listView;
        this.contentOver = contentOver;
        this.kind = kind;
    }
}

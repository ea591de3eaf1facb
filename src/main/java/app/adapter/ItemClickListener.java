/*
 * Callback for a row click, given the adapter and the row position.
 */
package app.adapter;

public interface ItemClickListener {
    void onItemClick(LoadMoreAdapter adapter, int position);
}

/*
 * Callback for a row long click; its return value becomes onLongClick's result.
 */
package app.adapter;

public interface ItemLongClickListener {
    boolean onItemLongClick(LoadMoreAdapter adapter, int position);
}

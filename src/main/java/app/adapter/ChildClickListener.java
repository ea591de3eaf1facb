/*
 * Callback that receives the adapter, the clicked child view and its position.
 */
package app.adapter;

import android.view.View;

public interface ChildClickListener {
    void onItemChildClick(LoadMoreAdapter adapter, View view, int position);
}

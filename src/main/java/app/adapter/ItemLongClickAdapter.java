/*
 * Long-click handler that LoadMoreAdapter attaches to data rows. It reads the holder's e() at
 * click time and passes it to the adapter's onItemLongClickListener, returning that listener's
 * answer.
 */
package app.adapter;

import android.view.View;

public final class ItemLongClickAdapter implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final LoadMoreAdapter adapter;

    public ItemLongClickAdapter(LoadMoreAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.e();
        LoadMoreAdapter adapter = this.adapter;
        adapter.getClass();
        return adapter.onItemLongClickListener.onItemLongClick(adapter, position + 0);
    }
}

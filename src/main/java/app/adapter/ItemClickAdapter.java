package app.adapter;

import android.view.View;

/**
 * Row click handler that LoadMoreAdapter.h attaches while onItemClickListener is set; it passes on
 * the holder's current position.
 */
public final class ItemClickAdapter implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final LoadMoreAdapter adapter;

    public ItemClickAdapter(LoadMoreAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, not at bind time, so it follows moves made after
        // binding.
        int position = holder.e();
        // A holder that is being removed has no position; its click is dropped.
        if (position == -1) {
            return;
        }
        // The position is passed unchanged; no header offset is applied.
        adapter.onItemClickListener.onItemClick(adapter, position + 0);
    }
}

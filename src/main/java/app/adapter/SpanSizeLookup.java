/*
 * Grid span rule that LoadMoreAdapter.f installs on a GridLayoutManager, giving each position a
 * width from the adapter's c() code.
 */
package app.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LoadMoreAdapter adapter;
    public final GridLayoutManager layoutManager;

    public SpanSizeLookup(LoadMoreAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    // Special view types take the whole row, data items a single span
    @Override
    public final int getSpanSize(int position) {
        // With span count 3, the load-more row (546) gets 3 and a data row gets 1.
        int itemViewType = adapter.c(position);
        return (itemViewType == 1365 || itemViewType == 273 || itemViewType == 819 || itemViewType == 546) ? layoutManager.getSpanCount() : 1;
    }
}

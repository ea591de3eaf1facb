package app.adapter;

import android.view.View;

/**
 * Click handler of the load-more row: after a failed load (status 3) a tap puts the row back to
 * status 1 and ends the failed load, so binding the row again starts the load anew.
 */
public final class LoadMoreClickAdapter implements View.OnClickListener {
    public final LoadMoreAdapter adapter;

    public LoadMoreClickAdapter(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Taps in any other status do nothing.
        if (adapter.loadMoreStatus.version == 3) {
            adapter.loadMoreStatus.version = 1;
            adapter.isLoading = false;
            // The load-more row follows the data rows. Example: 20 items put it at position 20.
            adapter.notifyItemChanged(adapter.getDataCount());
        }
    }
}

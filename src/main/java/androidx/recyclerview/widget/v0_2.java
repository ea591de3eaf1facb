package androidx.recyclerview.widget;

/** The change notifications of a {@link u0_2} under their shortened names. */
public final class v0_2 {

    private final RecyclerView.Adapter<?> adapter;

    /**
     * Package-private, so only u0_2 makes one.
     */
    v0_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Items changed: notifyItemRangeChanged. */
    public final void d(int positionStart, Object payload, int itemCount) {
        // The payload is the second argument here but the last one in notifyItemRangeChanged. Keep
        // this in mind when adding callers.
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /** Items inserted: notifyItemRangeInserted. */
    public final void e(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    /** Items removed: notifyItemRangeRemoved. */
    public final void f(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}

package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under its shortened name. Subclasses implement the adapter callbacks under
 * their short names: {@code a()} item count, {@code b} item id, {@code c} view type, {@code f}
 * attached to a RecyclerView, {@code g} bind, {@code h} create, {@code i} holder attached to the
 * window. {@code a} holds the change notifications and {@code d()} notifies a full change.
 */
public abstract class u0_2 extends RecyclerView.Adapter<t1_2> {

    /**
     * One notifier per adapter, targeting this adapter itself.
     */
    public final v0_2 a = new v0_2(this);

    public abstract int a();

    public long b(int position) {
        // By default there are no stable ids.
        return RecyclerView.NO_ID;
    }

    public int c(int position) {
        return 0;
    }

    /** {@link #notifyDataSetChanged()}. */
    public final void d() {
        notifyDataSetChanged();
    }

    public void f(RecyclerView recyclerView) {
    }

    public abstract void g(t1_2 holder, int position);

    public abstract t1_2 h(RecyclerView parent, int viewType);

    public void i(t1_2 holder) {
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public long getItemId(int position) {
        return b(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        f(recyclerView);
    }

    @Override
    public final void onBindViewHolder(t1_2 holder, int position) {
        // f is refreshed from the holder's own view type before g runs, so g can always read a
        // current f.
        holder.f = holder.getItemViewType();
        g(holder, position);
    }

    @Override
    public final t1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        t1_2 holder = h((RecyclerView) parent, viewType);
        // This is set after h returns, so it overwrites anything h stored in f.
        holder.f = viewType;
        return holder;
    }

    @Override
    public final void onViewAttachedToWindow(t1_2 holder) {
        i(holder);
    }
}

package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under its shortened name: {@code a} is the item view, {@code f} the
 * view type (kept up to date by {@link u0_2} before each bind), {@link #e()} the adapter position.
 */
public class t1_2 extends RecyclerView.ViewHolder {

    public final View a;

    /**
     * The adapter overwrites this on create and before every bind, so a subclass's own writes do
     * not last.
     */
    public int f;

    public t1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** {@link #getAdapterPosition()}. */
    public final int e() {
        // -1 (RecyclerView.NO_POSITION) when the holder has no adapter position.
        return getAdapterPosition();
    }
}

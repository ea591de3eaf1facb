/*
 * Row holder base that caches child views by id and routes child clicks to the owning
 * LoadMoreAdapter. findView fills the views cache on first lookup, and addChildClickViewIds uses
 * it to install listeners that report the clicked view and e() to the adapter's
 * onItemChildClickListener. That listener is read at click time, and the adapter field must be set
 * before any click.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.t1_2;

import java.util.HashSet;
import java.util.LinkedHashSet;

public abstract class BaseViewHolder extends t1_2 {
    public LoadMoreAdapter adapter;
    public final SparseArray views = new SparseArray();
    public final LinkedHashSet childClickViewIds = new LinkedHashSet();
    public final View rootView;

    public BaseViewHolder(View view) {
        super(view);
        new LinkedHashSet();
        new HashSet();
        this.rootView = view;
    }

    public final void addChildClickViewIds(int... viewIds) {
        for (int i : viewIds) {
            childClickViewIds.add(Integer.valueOf(i));
            View view = findView(i);
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(v -> {
                    ChildClickListener listener = adapter.onItemChildClickListener;
                    if (listener != null) {
                        listener.onItemChildClick(adapter, v, e());
                    }
                });
            }
        }
    }

    public final View findView(int i) {
        SparseArray sparseArray = views;
        View viewFindViewById = (View) sparseArray.get(i);
        if (viewFindViewById == null) {
            View view = this.a;
            viewFindViewById = view.findViewById(i);
            // A miss stores null, so the next call for that id searches again.
            sparseArray.put(i, viewFindViewById);
        }
        return viewFindViewById;
    }

    public final void setVisible(int i, boolean z) {
        // true gives 0 (VISIBLE) and false gives 8 (GONE).
        findView(i).setVisibility(z ? 0 : 8);
    }
}

/*
 * Stand-in for moe.feng.common.view.breadcrumbs.BreadcrumbsView (fython's breadcrumbs-view
 * library, which no registry here serves): a horizontal trail of crumbs. Each crumb shows its
 * selected entry; between two crumbs an arrow pops up the entries of the crumb after it. A tap on
 * a crumb and a pick in a popup go to the callback. Only the members the app calls are here.
 */
package moe.feng.common.view.breadcrumbs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;

public class BreadcrumbsView extends FrameLayout {

    public final BreadcrumbsAdapter adapter;
    public final RecyclerView recyclerView;

    public BreadcrumbsView(Context context) {
        this(context, null);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new BreadcrumbsAdapter(this);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
    }

    /** The crumbs, first to last; the list itself, so changes to it must be followed by a notify. */
    public List<IBreadcrumbItem> getItems() {
        return adapter.items;
    }

    /** The last crumb, or null on an empty trail. */
    public IBreadcrumbItem getCurrentItem() {
        List<IBreadcrumbItem> items = adapter.items;
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** Appends a crumb and scrolls to it. */
    public void addItem(IBreadcrumbItem item) {
        int oldSize = adapter.getItemCount();
        adapter.items.add(item);
        adapter.notifyItemRangeInserted(oldSize, adapter.getItemCount() - oldSize);
        if (oldSize > 0) {
            // The arrow before the old last crumb now leads somewhere.
            adapter.notifyItemChanged(oldSize - 1);
        }
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /** Removes every crumb from index position on; crumbs before it stay. */
    public void removeItemAfter(int position) {
        List<IBreadcrumbItem> items = adapter.items;
        if (position < 0 || position >= items.size()) {
            return;
        }
        int oldSize = adapter.getItemCount();
        while (items.size() > position) {
            items.remove(items.size() - 1);
        }
        int newSize = adapter.getItemCount();
        adapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
        if (newSize > 0) {
            adapter.notifyItemChanged(newSize - 1);
        }
    }

    public void setCallback(BreadcrumbsCallback callback) {
        adapter.callback = callback;
    }

    public BreadcrumbsCallback getCallback() {
        return adapter.callback;
    }

    /**
     * Rows of the trail: crumb i at position 2 * i, and the arrow that leads to crumb i + 1 at
     * 2 * i + 1.
     */
    public static class BreadcrumbsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        static final int TYPE_CRUMB = 0;
        static final int TYPE_ARROW = 1;

        public final BreadcrumbsView view;
        public final List<IBreadcrumbItem> items = new ArrayList<>();
        public BreadcrumbsCallback callback;

        BreadcrumbsAdapter(BreadcrumbsView view) {
            this.view = view;
        }

        @Override
        public int getItemCount() {
            return items.isEmpty() ? 0 : items.size() * 2 - 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position % 2 == 0 ? TYPE_CRUMB : TYPE_ARROW;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            if (viewType == TYPE_CRUMB) {
                TextView text = new TextView(context);
                text.setPadding(padding, padding, padding, padding);
                text.setSingleLine(true);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new CrumbHolder(text);
            }
            ImageButton arrow = new ImageButton(context);
            arrow.setImageResource(android.R.drawable.arrow_down_float);
            arrow.setBackground(null);
            arrow.setPadding(padding / 2, padding, padding / 2, padding);
            arrow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ArrowHolder(arrow);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CrumbHolder) {
                IBreadcrumbItem item = items.get(position / 2);
                Object selected = item.getSelectedItem();
                TextView text = (TextView) holder.itemView;
                text.setText(selected != null ? selected.toString() : "");
                // The last crumb is the current location and reads stronger than the rest.
                text.setAlpha(position == getItemCount() - 1 ? 1f : 0.7f);
            }
        }

        final class CrumbHolder extends RecyclerView.ViewHolder {
            CrumbHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (callback != null && position != RecyclerView.NO_POSITION) {
                        callback.onNavigateBack(items.get(position / 2), position / 2);
                    }
                });
            }
        }

        /** Pops up the entries of the crumb after it; a pick goes to onNavigateNewLocation. */
        public final class ArrowHolder extends RecyclerView.ViewHolder {
            public final ListPopupWindow popupWindow;

            ArrowHolder(View itemView) {
                super(itemView);
                popupWindow = new ListPopupWindow(itemView.getContext());
                popupWindow.setAnchorView(itemView);
                popupWindow.setModal(true);
                popupWindow.setOnItemClickListener((parent, view, index, id) -> {
                    int crumb = getAdapterPosition() / 2 + 1;
                    if (callback != null && crumb < items.size()) {
                        callback.onNavigateNewLocation(items.get(crumb).getItems().get(index), crumb);
                    }
                    popupWindow.dismiss();
                });
                itemView.setOnClickListener(v -> {
                    int crumb = getAdapterPosition() / 2 + 1;
                    if (crumb < 1 || crumb >= items.size()) {
                        return;
                    }
                    popupWindow.setAdapter(new ArrayAdapter<>(v.getContext(),
                            android.R.layout.simple_list_item_1, new ArrayList<Object>(items.get(crumb).getItems())));
                    popupWindow.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                            v.getResources().getDisplayMetrics()));
                    popupWindow.show();
                });
            }
        }
    }
}

package app.ui.list;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseViewHolder;
import app.adapter.LoadMoreAdapter;
import app.ads2.AdLoaderWrapper;
import app.ui.ActivityDialogPresenter;
import app.ui.RefreshControl;

import com.code.app.view.custom.EmptyMessageView;
import com.code.domain.app.model.DisplayModel;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import x0.m_2;

/**
 * Adapter of a list screen fed by a PagingViewModel: each row is a data-binding layout whose item
 * variable is the row's model. attach() puts the adapter on the RecyclerView and follows the view
 * model: reset replaces the rows, loading ends the pull-to-refresh indicator, error goes to the
 * dialog presenter, message to the empty view. Pulling the list reloads the view model.
 */
public abstract class LyricBaseAdapter extends LoadMoreAdapter {

    /**
     * The id of the item variable in every row layout.
     */
    public static final int ITEM_VARIABLE_ID = 5;

    /**
     * The loader of the native ads shown in rows with an ad container, set by the screens that
     * show ads in their lists.
     */
    public AdLoaderWrapper adLoader;

    /**
     * Set by forceHideAds: the rows keep their ad containers hidden.
     */
    public boolean hideAds;

    /**
     * Options of the list's look set by the screens: the divider under each row, the letter
     * labels of the fast scroller, and swipe or drag of rows (which these lists do not offer).
     */
    public boolean showDivider = true;
    public boolean showSectionLabel = true;
    public boolean swipeEnabled;
    public boolean dragEnabled;

    /**
     * These stay null when the list-only constructor is used; attach() sets them.
     */
    public PagingViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    /**
     * All three are null in the list-only constructor, so every use checks them first.
     */
    public final RefreshControl refreshControl;
    public final EmptyMessageView emptyView;
    public final ActivityDialogPresenter dialogPresenter;

    public LyricBaseAdapter(int layoutRes, RecyclerView recyclerView, PagingViewModel viewModel,
                            LifecycleOwner lifecycleOwner, RefreshControl refreshControl,
                            EmptyMessageView emptyView, ActivityDialogPresenter dialogPresenter) {
        super(layoutRes);
        this.refreshControl = refreshControl;
        this.emptyView = emptyView;
        this.dialogPresenter = dialogPresenter;
        // attach runs from this constructor, before a subclass's own fields are set, so an
        // override must not rely on them.
        attach(recyclerView, viewModel, lifecycleOwner);
    }

    /**
     * A list without a view model: the caller fills it with setNewData or setList.
     */
    public LyricBaseAdapter(int layoutRes, RecyclerView recyclerView) {
        super(layoutRes);
        this.refreshControl = null;
        this.emptyView = null;
        this.dialogPresenter = null;
        // No observers are registered here, so reset, loading, error and message are not followed.
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /**
     * Puts the adapter on the list and follows the view model for as long as the owner lives.
     * Subclasses that use stable ids switch them on before calling this, since the RecyclerView
     * registers its observer here.
     */
    public void attach(RecyclerView recyclerView, PagingViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.recyclerView = recyclerView;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        recyclerView.setAdapter(this);
        if (refreshControl != null) {
            // A screen that handles pull-to-refresh itself is the listener; otherwise the view
            // model reloads.
            refreshControl.setRefreshListener(lifecycleOwner instanceof SwipeRefreshLayout.OnRefreshListener
                    ? (SwipeRefreshLayout.OnRefreshListener) lifecycleOwner : viewModel::reload);
        }
        // LiveData removes each observer when lifecycleOwner is destroyed. Calling attach again
        // with a live owner adds a second set of observers.
        viewModel.getReset().observe(lifecycleOwner, list -> submitList((List) list));
        viewModel.getLoading().observe(lifecycleOwner, loading -> {
            // The indicator is only ended here; the screens start it when they load.
            if (!Boolean.TRUE.equals(loading) && refreshControl instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) refreshControl).setRefreshing(false);
            }
        });
        viewModel.getError().observe(lifecycleOwner, error -> {
            if (dialogPresenter != null) {
                // A null error sets no message and passes false to showDialog.
                dialogPresenter.message = error != null ? error.toString() : null;
                dialogPresenter.showDialog(error != null);
            }
        });
        viewModel.getMessage().observe(lifecycleOwner, message -> {
            if (emptyView != null) {
                // A null message clears the view with an empty string instead of null.
                emptyView.setMessage(message != null ? message.toString() : "");
            }
        });
    }

    /**
     * Replaces the rows with the given list, moving only the rows that changed; null empties it.
     */
    public void submitList(List list) {
        // The list is copied, so later changes to the caller's list cannot alter data after the
        // diff.
        List newItems = list != null ? new ArrayList(list) : new ArrayList();
        // The diff is computed before data is replaced. Swapping these lines would diff the new
        // list against itself and dispatch no changes.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiffCallback(data, newItems));
        data = newItems;
        // Updates are dispatched after the swap, so binds triggered by them read the new rows.
        diff.dispatchUpdatesTo(this);
        // A reset also ends the indicator, because the load has produced rows.
        if (refreshControl instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) refreshControl).setRefreshing(false);
        }
    }

    /**
     * Keeps the rows' ad containers hidden (true) or lets ads show in them (false).
     */
    public void forceHideAds(boolean hide) {
        // This takes effect only when rows are bound again. Rows already on screen keep their
        // visibility.
        hideAds = hide;
    }

    public void showDivider(boolean show) {
        showDivider = show;
    }

    public void setShowSectionLabel(boolean show) {
        showSectionLabel = show;
    }

    public void setEnableSwipeItem(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setEnableDragItem(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * After the rows changed: the empty view shows the empty-list message when there are no rows
     * and nothing otherwise.
     */
    public void patchDataChanges(Context context) {
        if (emptyView != null && context != null) {
            // With rows present, an empty string clears the message.
            emptyView.setMessage(data.isEmpty() ? context.getString(R.string.empty_list_message) : "");
        }
    }

    /**
     * Turns pull-to-refresh on or off.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (refreshControl != null) {
            refreshControl.setAllowRefresh(enabled);
        }
    }

    @Override
    public final AdViewHolder n(View view) {
        return createViewHolder(view);
    }

    /**
     * Makes the holder of a row; subclasses register the row's clickable children on it.
     */
    public AdViewHolder createViewHolder(View view) {
        return createHolder(view);
    }

    public AdViewHolder createHolder(View view) {
        return new AdViewHolder(view);
    }

    @Override
    public void m(BaseViewHolder holder, Object item) {
        // The cast holds because createViewHolder always returns an AdViewHolder.
        bindItem((AdViewHolder) holder, item);
    }

    /**
     * Sets the row's model on its binding and writes it to the views at once.
     */
    public void bindItem(AdViewHolder holder, Object item) {
        if (holder.adView != null) {
            // An ad shows only when a loader is set and hideAds is false. GONE also removes the
            // container's space.
            holder.adView.container.setVisibility(hideAds || adLoader == null ? View.GONE : View.VISIBLE);
        }
        m_2 binding = holder.binding;
        if (binding != null) {
            binding.setVariable(ITEM_VARIABLE_ID, item);
            // Bindings are written now rather than on the next frame, so the row has its final
            // content when it is measured.
            binding.executePendingBindings();
        }
    }

    /**
     * The text the fast scroller takes the index letter of position from: the row's title.
     */
    public Object itemAt(int position) {
        Object item = getItem(position);
        if (item instanceof DisplayModel) {
            String title = ((DisplayModel) item).getDisplayTitle();
            return title != null ? title : "";
        }
        // This never returns null: a missing title or item gives an empty string.
        return item != null ? item : "";
    }
}

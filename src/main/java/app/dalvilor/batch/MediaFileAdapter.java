/*
 * List adapter for folder and file rows. It inflates list_item_file, gives each row a stable id
 * from its MediaFile2 and registers the options button as a child click target. A row shows as
 * selected while the fragment's action mode is on and the item is in its selection.
 */
package app.dalvilor.batch;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.app.view.main.dalvilor.FileListViewModel;

import app.ui.list.AdViewHolder;
import app.ui.list.LyricBaseAdapter;
import app.ui.list.PagingViewModel;

import app.adapter.BaseViewHolder;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileAdapter extends LyricBaseAdapter {

    public final FileListFragment fragment;

    public MediaFileAdapter(FileListFragment fragment, RecyclerView recyclerView, FileListViewModel fileListViewModel, RefreshLayout refreshLayout, EmptyMessageView emptyMessageView, FileListMessageCallback fileListMessageCallback) {
        super(R.layout.list_item_file, recyclerView, fileListViewModel, fragment, refreshLayout, emptyMessageView, fileListMessageCallback);
        this.fragment = fragment;
        Intrinsics.checkNotNull(recyclerView);
        Intrinsics.checkNotNullParameter(fileListViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(fragment, "lifecycleOwner");
    }

    /**
     * Returns the row's stableId, so the same path keeps the same id across reloads; a null item
     * fails the check.
     */
    @Override
    public final long b(int i) {
        Object obj = getItem(i);
        Intrinsics.checkNotNull(obj);
        return ((MediaFile2) obj).stableId;
    }

    public final AdViewHolder newViewHolder(View view) {
        AdViewHolder holder = super.createHolder(view);
        holder.addChildClickViewIds(R.id.ibOptions);
        return holder;
    }

    @Override
    public final AdViewHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override
    public final void attach(RecyclerView recyclerView, PagingViewModel pagingViewModel, LifecycleOwner owner) {
        // Stable ids are enabled before super.attach, because RecyclerView rejects a change to
        // stable ids once the adapter has observers.
        setHasStableIds(true);
        super.attach(recyclerView, pagingViewModel, owner);
    }

    public final void onBindItem(BaseViewHolder holder, Object item) {
        bindFile((AdViewHolder) holder, (MediaFile2) item);
    }

    @Override
    public final void bindItem(AdViewHolder adViewHolder, Object item) {
        bindFile(adViewHolder, (MediaFile2) item);
    }

    public final void bindFile(AdViewHolder holder, MediaFile2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bindItem(holder, item);
        View view = holder.itemView;
        if (view != null) {
            FileListFragment fragment = this.fragment;
            // The selection lookup uses the item's hashCode, which MediaFile2 inherits from
            // Object, so it matches only that same instance; outside action mode no row is shown
            // as selected.
            view.setSelected(fragment.actionMode != null && fragment.selectedItems.indexOfKey(item.hashCode()) >= 0);
        }
    }
}

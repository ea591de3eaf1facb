/*
 * Adapts a list of MediaData items for a RecyclerView with the default list item layout, handing
 * the list, model, lifecycle owner, refresh control and empty view to the base adapter. Each row's
 * RecyclerView id is its MediaData id, and stable ids are switched on just before the base attach
 * runs. Every view holder, whether made through createViewHolder or createHolder, gets the options
 * button registered as a child click target.
 */
package app.library.actions;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RefreshControl;
import app.ui.list.AdViewHolder;
import app.ui.list.LyricBaseAdapter;
import app.ui.list.PagingViewModel;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.library.medialist.MediaListViewModel;
import com.code.domain.app.model.MediaData;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaListAdapter extends LyricBaseAdapter {

    public MediaListAdapter(RecyclerView recyclerView, MediaListViewModel viewModel, LifecycleOwner lifecycleOwner, RefreshControl refreshControl, EmptyMessageView emptyMessageView) {
        super(R.layout.list_item_default, recyclerView, viewModel, lifecycleOwner, refreshControl, emptyMessageView, null);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public final long getItemId(int position) {
        // Throws NullPointerException when the position has no item, so callers must ask only for
        // positions inside the loaded data.
        MediaData item = (MediaData) getItem(position);
        Intrinsics.checkNotNull(item);
        return item.getId();
    }

    @Override
    public final AdViewHolder createViewHolder(View view) {
        // Delegating keeps the options-button registration in one place for both creation paths.
        return createHolder(view);
    }

    @Override
    public final void attach(RecyclerView recyclerView, PagingViewModel viewModel, LifecycleOwner lifecycleOwner) {
        // RecyclerView.Adapter throws IllegalStateException from setHasStableIds once it has
        // registered observers, so the flag is set before super.attach rather than after.
        setHasStableIds(true);
        super.attach(recyclerView, viewModel, lifecycleOwner);
    }

    @Override
    public final AdViewHolder createHolder(View itemView) {
        AdViewHolder holder = super.createHolder(itemView);
        // Taps on ibOptions are then reported as child clicks of the row.
        holder.addChildClickViewIds(R.id.ibOptions);
        return holder;
    }

}

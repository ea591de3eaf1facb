package listener

import androidx.recyclerview.widget.RecyclerView
import app.library.actions.MediaListAdapter
import app.ui.list.AdViewHolder
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.custom.RefreshLayout
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.app.view.main.library.medialist.MediaListViewModel

/**
 * The songs tab's adapter: rows of the song list, a row marked selected while the tab's action mode
 * is open and its position is in the selection.
 */
class MediaListController(
    private val fragment: MediaListFragment,
    recyclerView: RecyclerView,
    viewModel: MediaListViewModel,
    refreshLayout: RefreshLayout,
    emptyView: EmptyMessageView,
) : MediaListAdapter(recyclerView, viewModel, fragment, refreshLayout, emptyView) {

    override fun bindItem(holder: AdViewHolder, item: Any?) {
        super.bindItem(holder, item)
        // This is set on every bind, not only when the row is selected, because reused holders
        // would otherwise keep a stale mark. Closing the action mode clears every mark.
        holder.itemView.isSelected =
            fragment.actionMode != null && fragment.selectedPositions.indexOf(holder.adapterPosition) != -1
    }
}

package details

import androidx.recyclerview.widget.RecyclerView
import app.ui.list.AdViewHolder
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.custom.RefreshLayout
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.medialist.MediaListViewModel

/**
 * The details list's adapter: rows of the songs of one album, artist, genre or folder, a row
 * marked selected while the action mode is open and its position is in the selection.
 */
class MediaListAdapter(
    private val fragment: MediaListDetailsFragment,
    recyclerView: RecyclerView,
    viewModel: MediaListViewModel,
    refreshLayout: RefreshLayout,
    emptyView: EmptyMessageView,
) : app.library.actions.MediaListAdapter(recyclerView, viewModel, fragment, refreshLayout, emptyView) {

    override fun bindItem(holder: AdViewHolder, item: Any?) {
        super.bindItem(holder, item)
        // Set on every bind, both true and false, so a recycled row never keeps the selected state
        // of the item it showed before. Outside the action mode no row is selected.
        holder.itemView.isSelected =
            fragment.actionMode != null && fragment.selectedPositions.indexOf(holder.adapterPosition) != -1
    }
}

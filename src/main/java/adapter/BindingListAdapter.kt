package adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemClickListener
import app.ads2.AdLoaderWrapper
import app.ui.list.AdViewHolder
import app.ui.list.LyricBaseAdapter
import com.code.domain.app.model.TagResult
import nativeads.NativeAdConfig

/**
 * A list of data-binding rows filled with submitList: each row's model goes into the row binding
 * under variableId. onItemClick gets the clicked row's result; adHelper, when set, lets native ads
 * show in the rows through the ad manager.
 */
class BindingListAdapter(
    recyclerView: RecyclerView,
    layoutRes: Int,
    private val variableId: Int,
) : LyricBaseAdapter(layoutRes, recyclerView) {

    var onItemClick: ((TagResult) -> Unit)? = null
        set(value) {
            field = value
            // Setting null removes the listener. A click on a row whose item is not a TagResult is
            // ignored.
            onItemClickListener = if (value == null) null else ItemClickListener { adapter, position ->
                (adapter.getItem(position) as? TagResult)?.let { value(it) }
            }
        }

    var adHelper: NativeAdConfig? = null
        set(value) {
            field = value
            // A null helper clears adLoader, which hides the ad container in bindItem.
            adLoader = value?.let { AdLoaderWrapper(it.adManager) }
        }

    override fun bindItem(holder: AdViewHolder, item: Any?) {
        // Only ad rows have an adView. It is GONE when ads are hidden or no helper is set.
        if (holder.adView != null) {
            holder.adView.container.visibility =
                if (hideAds || adLoader == null) android.view.View.GONE else android.view.View.VISIBLE
        }
        holder.binding?.let { binding ->
            binding.setVariable(variableId, item)
            // The binding is applied at once, so a recycled row does not show its old item for a
            // frame.
            binding.executePendingBindings()
        }
    }
}

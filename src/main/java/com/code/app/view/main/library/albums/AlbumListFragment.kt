/*
 * Shows the library's Albums tab as a grid built from data held by the activity-wide
 * LibraryViewModel. createView inflates the binding. setupViews wires the adapter, with paging and
 * pull-to-refresh disabled, sets a grid layout whose column count comes from resources, attaches
 * the fast scroller and registers with the parent LibraryFragment as a tab callback.
 * observeViewModel watches the library config, the media data and this fragment's loading state,
 * and loadData asks AlbumListViewModel to build the album list from the current config and media
 * values. binding and adapter are lateinit, so createView and setupViews must run before anything
 * else reads them.
 */
package com.code.app.view.main.library.albums

import app.list.adapter.AlbumListFragmentLookup
import app.list.adapter.AlbumListObserver
import app.list.adapter.MediaListAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.code.app.view.base.BaseFragment
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.custom.RefreshLayout
import com.code.app.view.main.library.LibraryFragment
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import databinding.ArtistListBinding
import databinding.ContentBinding
import common.EmptyViewBinding
import events.ActionEvent
import app.storage.StorageHelper
import app.ui.list.FragmentNavigator
import app.listener.TabMenuCallback
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import app.media2.LibraryViewModel

class AlbumListFragment : BaseFragment(), TabMenuCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ArtistListBinding
    lateinit var adapter: MediaListAdapter
    @JvmField
    var navigator: FragmentNavigator? = null

    /**
     * albumListViewModel belongs to this fragment; libraryViewModel is scoped to the activity, so
     * other fragments of that activity share the same instance.
     */
    val albumListViewModel: AlbumListViewModel by viewModels(factoryProducer = AlbumListFragmentLookup(this, 1))
    val libraryViewModel: LibraryViewModel by activityViewModels(factoryProducer = AlbumListFragmentLookup(this, 0))

    override fun createView(): View {
        binding = ArtistListBinding.inflate(layoutInflater)
        return binding.root as ConstraintLayout
    }

    override fun setupViews() {
        val recyclerView = binding.content.listView
        // The cast throws if the layout's empty view is not an EmptyMessageView.
        val emptyView = (binding.content.emptyView.view as EmptyMessageView)
        val refreshLayout = binding.content.refreshLayout

        adapter = MediaListAdapter(recyclerView, albumListViewModel, this, refreshLayout, emptyView).apply {
            setLoadMoreEnabled(false)
            setRefreshEnabled(false)
            onItemClickListener = ActionEvent(this@AlbumListFragment, 6)
            onItemChildClickListener = ActionEvent(this@AlbumListFragment, 6)
        }

        // Column count comes from an integer resource, so it can differ by screen configuration.
        recyclerView.layoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.grid_layout_column)
        )

        StorageHelper.setupFastScroller(
            binding.scroller.fastScroller,
            binding.scroller.fastScrollerThumb,
            binding.content.listView,
            adapter
        )

        (parentFragment as? LibraryFragment)?.addTabMenuCallback(this)
    }

    override fun observeViewModel() {
        libraryViewModel.configLiveData.observe(this, AlbumListObserver(this, 0))
        libraryViewModel.mediaLiveData.observe(this, AlbumListObserver(this, 1))
        albumListViewModel.loading.observe(this, AlbumListObserver(this, 2))
    }

    override fun loadData() {
        // The refresh indicator is turned on before the build starts; either LiveData value may
        // still be null if it has not emitted yet, and it is passed on as is.
        binding.content.refreshLayout.setRefreshing(true)
        albumListViewModel.buildAlbumList(
            libraryViewModel.configLiveData.value,
            libraryViewModel.mediaLiveData.value
        )
    }

    override fun onReady() {
        // Do nothing
    }

    /**
     * Returns the string resource id of the tab title, not a numeric index.
     */
    override fun getPosition(): Int {
        return R.string.library_tab_albums
    }

    override fun onDestroy() {
        // Unregisters in onDestroy, matching the addTabMenuCallback call in setupViews.
        super.onDestroy()
        (parentFragment as? LibraryFragment)?.removeTabMenuCallback(this)
    }

    override fun close() {
        // Do nothing
    }
}

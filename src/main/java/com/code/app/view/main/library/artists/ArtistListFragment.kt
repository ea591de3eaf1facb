/*
 * Shows the library's artists as a list. The fragment inflates its binding, then builds a
 * MediaListAdapter around the artist view model and the content views, and registers itself as a
 * tab menu callback with a parent LibraryFragment. Each emission of the shared library config or
 * media data rebuilds the artist list, and the adapter is patched once the artist model reports
 * that loading has finished.
 */
package com.code.app.view.main.library.artists

import app.ui.list.FragmentNavigator
import app.ads2.AdLoaderWrapper
import com.code.app.view.custom.EmptyMessageView
import app.ads.AdManager
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.library.LibraryFragment
import databinding.ArtistListBinding
import events.ActionEvent
import javax.inject.Inject
import app.list.adapter.MediaListAdapter
import app.listener.TabMenuCallback
import app.media2.LibraryViewModel
import app.storage.StorageHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class ArtistListFragment : BaseFragment(), TabMenuCallback {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: ArtistListBinding

    lateinit var adapter: MediaListAdapter

    @Inject
    lateinit var adManager: AdManager

    @JvmField
    var navigator: FragmentNavigator? = null

    val artistViewModel by viewModels<ArtistListViewModel> { viewModelFactory() }
    val libraryViewModel by activityViewModels<LibraryViewModel> { viewModelFactory() }

    override fun createContentView(): View? {
        binding = ArtistListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupListView() {
        // Reads binding, so it depends on createContentView having run first.
        adapter = MediaListAdapter(
            binding.content.listView,
            artistViewModel,
            this,
            binding.content.refreshLayout,
            (binding.content.emptyView.view as EmptyMessageView)
        ).apply {
            adLoader = AdLoaderWrapper(adManager)
            setEnableSwipeItem(false)
            setEnableDragItem(false)
            // Item clicks and child clicks share the same ActionEvent code, so both reach this
            // fragment the same way.
            onItemClickListener = ActionEvent(this@ArtistListFragment, 7)
            onItemChildClickListener = ActionEvent(this@ArtistListFragment, 7)
        }
        StorageHelper.setupFastScroller(
            binding.scroller.fastScroller,
            binding.scroller.fastScrollerThumb,
            binding.content.listView,
            adapter
        )
        (parentFragment as? LibraryFragment)?.addTabMenuCallback(this)
    }

    override fun observeData() {
        // Either source emitting triggers a full rebuild that reads both current values, so one of
        // them may still be null.
        libraryViewModel.configLiveData.observe(this) { config ->
            loadData()
        }
        libraryViewModel.mediaLiveData.observe(this) { media ->
            loadData()
        }
        artistViewModel.loading.observe(this) { loading ->
            if (loading) return@observe
            adapter.patchDataChanges(activity)
        }
    }

    override fun onReady() {
    }

    override fun loadData() {
        binding.content.refreshLayout.setRefreshing(true)
        // Passes the values held at call time, not the ones delivered to the observer.
        artistViewModel.buildArtistList(libraryViewModel.configLiveData.value, libraryViewModel.mediaLiveData.value)
    }

    override fun getPosition(): Int {
        // Returns a string resource id, not an index.
        return R.string.library_tab_artists
    }

    override fun close() {
    }

    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as? LibraryFragment)?.removeTabMenuCallback(this)
    }
}

/*
 * Shows the library's media grouped by genre, using the same binding, adapter options and fast
 * scroller setup as a list tab, but it sets no layout manager in code. The activity-scoped
 * LibraryViewModel supplies the configuration and media, and the fragment-scoped
 * GenreListViewModel builds the genre list from them when loadData runs. bindViews registers the
 * fragment with the parent LibraryFragment as a tab menu callback, and onDestroy removes it again.
 */
package com.code.app.view.main.library.genres

import android.view.View
import com.code.app.view.custom.EmptyMessageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.library.LibraryFragment
import app.ui.list.FragmentNavigator
import app.media2.LibraryViewModel
import app.listener.TabMenuCallback
import app.list.adapter.MediaListAdapter
import databinding.ArtistListBinding
import events.ActionEvent
import app.genres.GenreFragmentSupplier
import app.genres.GenreObserver
import app.storage.StorageHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class GenreListFragment : BaseFragment(), TabMenuCallback {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ArtistListBinding
    lateinit var navigator: FragmentNavigator

    val sharedViewModel by activityViewModels<LibraryViewModel>(
        factoryProducer = GenreFragmentSupplier(this, 0)
    )

    val genreViewModel by viewModels<GenreListViewModel>(
        factoryProducer = GenreFragmentSupplier(this, 1)
    )

    private lateinit var adapter: MediaListAdapter

    /**
     * Keyed by the genres title resource, so it identifies itself to the parent as that tab.
     */
    override fun getPosition(): Int = R.string.library_tab_genres

    override fun onPageDeselected() {

    }

    /**
     * Pairs with the addTabMenuCallback call at the end of bindViews, and both are skipped when
     * the parent is not a LibraryFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as? LibraryFragment)?.removeTabMenuCallback(this)
    }

    override fun createView(): View {
        binding = ArtistListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The adapter must exist before setupFastScroller, which takes it as its last argument.
     */
    override fun bindViews() {
        adapter = MediaListAdapter(
            binding.content.listView, genreViewModel,
            this, binding.content.refreshLayout, (binding.content.emptyView.view as EmptyMessageView)
        ).apply {
            showDivider(false)
            setShowSectionLabel(false)
            onItemClickListener = ActionEvent(this@GenreListFragment, 9)
            onItemChildClickListener = ActionEvent(this@GenreListFragment, 9)
        }

        StorageHelper.setupFastScroller(
            binding.scroller.fastScroller,
            binding.scroller.fastScrollerThumb,
            binding.content.listView, adapter
        )

        (parentFragment as? LibraryFragment)?.addTabMenuCallback(this)
    }

    override fun observeData() {
        sharedViewModel.configLiveData.observe(this, GenreObserver(this, 0))
        sharedViewModel.mediaLiveData.observe(this, GenreObserver(this, 1))
        genreViewModel.loading.observe(this, GenreObserver(this, 2))
    }

    override fun close() {

    }

    /**
     * Turns the spinner on first, then hands the shared model's current values to the genre
     * builder; either value can be null before its first post.
     */
    override fun loadData() {
        binding.content.refreshLayout.isRefreshing = true
        genreViewModel.buildGenreList(
            sharedViewModel.configLiveData.value,
            sharedViewModel.mediaLiveData.value
        )
    }

}

/*
 * Shows the songs tab of the library. MediaListViewModel gets its data from the activity-wide
 * LibraryViewModel: reloadData passes the current config and media values into setDataList, and
 * many LiveData sources are followed in observeData. Multi-selection keeps adapter positions in
 * selectedPositions; toggleSelection updates that row and the action mode title, and share and
 * delete work from those positions or lists passed in. The sort sheet reads the class-level sortBy
 * and orderBy on MediaListViewModel. The tab registers with the parent LibraryFragment for menu
 * calls in setUpList and unregisters in onDestroy.
 */
package com.code.app.view.main.library.medialist

import actions.ShareResultCallback
import app.ads.AdManager
import app.ads2.AdLoaderWrapper
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import callbacks.DeleteConfirmCallback
import app.viewcallbacks.DispatchLambda
import app.media.util.AppDirectories
import com.code.app.sheetview.SheetView
import com.code.app.view.base.BaseFragment
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.custom.RefreshLayout
import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.LibraryFragment
import com.code.domain.app.model.MediaData
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import app.ui.list.FragmentNavigator
import databinding.ArtistListBinding
import databinding.ContentBinding
import app.storage.StorageHelper
import javax.inject.Inject
import listener.DialogActionFunction
import listener.MediaListController
import listener.SelectionActionModeCallback
import app.media2.LibraryViewModel
import app.media2.MediaActions
import app.listener.SortField
import app.listener.SortOrder
import app.listener.TabMenuCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cover.LiveDataObserver
import app.library.actions.MediaItemListener
import songlist.MediaListFactoryProvider
import app.library.actions.MediaListObserver
import app.library.actions.MessageObserver
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import common.EmptyViewBinding

class MediaListFragment: BaseFragment(), TabMenuCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var navigator: FragmentNavigator

    @Inject
    lateinit var adManager: AdManager

    /**
     * Assigned in setUpList; toggleSelection and shareSelectedFiles call it, so they must not run
     * before setUpList.
     */
    lateinit var adapter: MediaListController

    /**
     * Null while no selection mode is open; updateSelectionTitle does nothing in that case.
     */
    @JvmField
    var actionMode: ActionMode? = null
    lateinit var binding: ArtistListBinding
    val viewModel: MediaListViewModel by viewModels(factoryProducer = MediaListFactoryProvider(this, 3))

    val sharedViewModel: LibraryViewModel by activityViewModels(factoryProducer = MediaListFactoryProvider(this, 0))

    /**
     * Holds adapter positions, not items, so they only stay valid while the adapter's order is
     * unchanged.
     */
    @JvmField
    val selectedPositions = ArrayList<Int>()
    val selectionCallback = SelectionActionModeCallback(this, 1)

    /**
     * Passes the current values, which may be null, rather than waiting for the next emission.
     */
    override fun reloadData() {
        viewModel.setDataList(sharedViewModel.configLiveData.value, sharedViewModel.mediaLiveData.value)
    }

    /**
     * Adds the position if absent, otherwise removes it. remove on a list of Int removes by value
     * here, because Kotlin uses removeAt for indexes: with [3, 7], toggling 3 leaves [7].
     */
    fun toggleSelection(position: Int) {
        if (selectedPositions.indexOf(position) == -1) selectedPositions.add(position)
        else selectedPositions.remove(position)
        // Redraws only the toggled row so its selected look matches the list.
        adapter.notifyItemChanged(position)
        updateSelectionTitle()
    }

    fun shareSelectedFiles(mediaList: List<MediaData>?) {
        // Returns when there is nothing to share, or when the host is not a MainActivity.
        if (selectedPositions.isEmpty() && mediaList.isNullOrEmpty()) return
        val mainActivity = activity as? MainActivity ?: return

        // Copies the passed list so adding the selected items never changes the caller's list.
        val filesToShare = mediaList?.toMutableList() ?: ArrayList()

        // Appends each selected item after the passed ones: a passed list of 2 and selection [0,
        // 4] gives up to 4 items; null items are skipped.
        selectedPositions.forEach { posIndex ->
            (adapter.getItem(posIndex) as MediaData?)?.let {
                filesToShare.add(it)
            }
        }

        MediaActions.runWithMediaUrls(mainActivity, filesToShare, ShareResultCallback(this, filesToShare, 5))
    }

    fun updateSelectionTitle() {
        // Formats the count into the title; with 3 selected, title_selection gets 3. With no
        // context the title becomes null.
        actionMode?.title = context?.getString(R.string.title_selection, selectedPositions.size)
    }

    override fun close() {}

    override fun getPosition(): Int {
        return R.string.library_tab_songs
    }

    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as? LibraryFragment)?.removeTabMenuCallback(this)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_sort -> {
                with(AppDirectories.inflateSheetView(requireActivity())) {
                    SheetView.setMessageRes(this, R.string.title_sort_tracks, true)

                    SheetView.addDividerRes(this, R.string.title_sort_by, null)
                    // Checked states come from MediaListViewModel's class-level sortBy and
                    // orderBy, not from the viewModel instance.
                    SheetView.addRadio(this, titleRes = R.string.title_sort_by_name, checked = MediaListViewModel.sortBy == SortField.NAME, groupTag = "sort_by")
                    SheetView.addRadio(this, titleRes = R.string.title_sort_by_added, checked = MediaListViewModel.sortBy == SortField.CREATED, groupTag = "sort_by")
                    SheetView.addRadio(this, titleRes = R.string.title_sort_by_modified, checked = MediaListViewModel.sortBy == SortField.MODIFIED, groupTag = "sort_by")
                    SheetView.addRadio(this, titleRes = R.string.title_sort_file_size, checked = MediaListViewModel.sortBy == SortField.SIZE, groupTag = "sort_by")

                    SheetView.addDividerRes(this, R.string.title_order_by, null)
                    SheetView.addRadio(this, titleRes = R.string.title_order_desc, checked = MediaListViewModel.orderBy == SortOrder.DESC, groupTag = "sort_order")
                    SheetView.addRadio(this, titleRes = R.string.title_order_asc, checked = MediaListViewModel.orderBy == SortOrder.ASC, groupTag = "sort_order")
                    showCallback = DialogActionFunction("sort_by", this@MediaListFragment, 2)

                    addSpace(16f)
                    showSheet(null)
                }
                // Only the sort action is consumed; anything else falls through to false.
                return true
            }
        }
        return false
    }

    override fun createContentView(): View {
        binding = ArtistListBinding.inflate(layoutInflater)
        // The root is cast to ConstraintLayout, so the layout's root has to be that type.
        return binding.root as ConstraintLayout
    }

    override fun setUpList() {
        val listBinding = binding.content
        adapter = MediaListController(
            this,
            listBinding.listView,
            viewModel,
            listBinding.refreshLayout,
            (listBinding.emptyView.view as EmptyMessageView)
        ).apply {
            adLoader = AdLoaderWrapper(adManager)
            // Passing false keeps ads enabled for this list, unlike the lyric tab, which never
            // calls it.
            forceHideAds(false)
            // Click, long click and child click each get their own instance of the same listener
            // class bound to this fragment.
            onItemClickListener = MediaItemListener(this@MediaListFragment)
            onItemLongClickListener = MediaItemListener(this@MediaListFragment)
            onItemChildClickListener = MediaItemListener(this@MediaListFragment)
        }

        val scrollerBinding = binding.scroller
        // Links the fast scroller and its thumb to the list and adapter; the scroller is hidden
        // right after setup.
        StorageHelper.setupFastScroller(
            scrollerBinding.fastScroller,
            scrollerBinding.fastScrollerThumb,
            binding.content.listView,
            adapter
        )
        StorageHelper.hideScroller(binding.scroller.fastScroller)
        (parentFragment as? LibraryFragment)?.addTabMenuCallback(this)
    }

    /**
     * Each source has its own observer bound to the fragment's lifecycle; MediaListObserver
     * instances differ by their integer argument, progress streams use MessageObserver, and
     * errorPopup goes through a LiveDataObserver wrapping DispatchLambda.
     */
    override fun observeData() {
        sharedViewModel.configLiveData.observe(this, MediaListObserver(this, 0))
        sharedViewModel.mediaLiveData.observe(this, MediaListObserver(this, 3))
        sharedViewModel.statusLiveData.observe(this, MediaListObserver(this, 4))
        viewModel.reloadRequest.observe(this, MediaListObserver(this, 5))
        viewModel.deleteFileSuccess.observe(this, MediaListObserver(this, 6))
        viewModel.batchTaggingSuccess.observe(this, MediaListObserver(this, 7))
        viewModel.batchTaggingProgress.observe(this, MessageObserver(1))
        viewModel.batchRenamingSuccess.observe(this, MediaListObserver(this, 8))
        viewModel.batchRenamingProgress.observe(this, MessageObserver(2))
        viewModel.batchDeleteTagsSuccess.observe(this, MediaListObserver(this, 9))
        viewModel.batchDeleteTagsProgress.observe(this, MessageObserver(0))
        viewModel.error.observe(this, MediaListObserver(this, 1))
        viewModel.errorPopup.observe(this, LiveDataObserver(3, DispatchLambda(this, 17)))
        viewModel.loading.observe(this, MediaListObserver(this, 2))

    }

    override fun onRefresh() {
        // Shows the spinner first so it is visible during both branches below.
        binding.content.refreshLayout.setRefreshing(true)
        // With no config yet, null or empty, the shared model loads media from scratch; otherwise
        // the list is rebuilt from the cached values.
        if (sharedViewModel.configLiveData.value.isNullOrEmpty()) sharedViewModel.loadMedia(null)
        else reloadData()
    }

    override fun onEmptyAction() {}

    /**
     * Does nothing for an empty list or a host that is not a MainActivity; otherwise it only opens
     * a sheet, and deletion waits for the button.
     */
    fun confirmDeleteSelected(listData: List<Int>) {
        if (listData.isEmpty()) return
        val mainActivity = activity as? MainActivity ?: return

        AppDirectories.inflateSheetView(requireActivity()).apply {
            SheetView.setMessageRes(this, R.string.message_confirm_delete_selected_files)
            // The delete button carries the positions, the activity and this fragment in
            // DeleteConfirmCallback, which runs only when the button is pressed.
            SheetView.addButtonRes(
                this,
                R.string.action_delete,
                R.drawable.ic_delete_black_24dp,
                listener = DeleteConfirmCallback(10, listData, mainActivity, this@MediaListFragment)
            )
            addSpace(16f)
            showSheet(null)
        }
    }

}

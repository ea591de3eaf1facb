/*
 * Shows the tracks of one media list, titled from viewModel.listData, with search, sorting, row
 * selection and batch edit-tags, delete-tags and delete-file actions. bindViews builds the
 * MediaListAdapter and attaches the listeners, and observeViewModel sends view model events to
 * MediaListCallback objects chosen by an integer code. The selection lives in selectedPositions as
 * adapter positions. editTags, deleteTags and confirmDeleteSelected turn those positions into
 * MediaData through adapter.getItem. After a batch tagging or renaming success, the fragment posts
 * a back press to run one second later.
 */
package com.code.app.view.main.library.details

import android.os.Handler
import com.code.app.view.custom.EmptyMessageView
import android.os.Looper
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.media.util.AppDirectories
import com.code.app.sheetview.SheetView
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaAlbum
import com.code.domain.app.model.MediaData
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding.FragmentMediaListDetailsBinding
import app.ads.AdManager
import app.ads2.AdLoaderWrapper
import app.cover.CoverActions
import toast.Toaster
import listener.MediaListActionListener
import listener.SelectionActionModeCallback
import details.MediaListAdapter
import details.MediaListQueryListener
import listener.DialogActionFunction
import listener.MediaListCallback
import listener.MediaListTaskAction
import javax.inject.Inject
import app.media2.LibraryViewModel
import app.media2.MediaActions
import app.ui.list.FragmentNavigator
import app.listener.SortField
import app.listener.SortOrder
import app.storage.StorageHelper

class MediaListDetailsFragment : BaseFragment() {

    companion object {

        /**
         * Tints the sort icon with colorWidget when the shared MediaListViewModel.sortBy is
         * anything but NAME, and with colorTextSecondary when it is NAME. It reads
         * fragment.binding, so it must not run before inflateView has set that field.
         */
        fun updateSortIcon(fragment: MediaListDetailsFragment) {
            val menuItem = fragment.binding.toolbar.menu?.findItem(R.id.action_sort)
            menuItem?.icon?.setTint(
                if (MediaListViewModel.sortBy != SortField.NAME)
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorWidget)
                else
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorTextSecondary)
            )
        }
    }

    @Inject
    lateinit var navigator: FragmentNavigator

    @Inject
    lateinit var adManager: AdManager

    lateinit var adapter: MediaListAdapter

    /**
     * viewModel is scoped to this fragment, while activityViewModels gives taggingViewModel the
     * activity's scope, so other fragments of the same activity get the same instance.
     */
    val viewModel: MediaListViewModel by viewModels { viewModelFactory() }
    val taggingViewModel: LibraryViewModel by activityViewModels { viewModelFactory() }

    lateinit var binding: FragmentMediaListDetailsBinding
    @JvmField
    var actionMode: ActionMode? = null
    private var label: String? = null

    @JvmField
    val selectedPositions: ArrayList<Int> = arrayListOf()
    val selectionCallback = SelectionActionModeCallback(this, 0)

    private val mainHandler = Handler(Looper.getMainLooper())
    @Suppress("unused")
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            actionMode?.finish()
        }
    }
    val updateRunnable: Runnable = Runnable {
        // Drops any other queued run of itself before asking the activity to go back; if the
        // fragment is already detached, activity is null and nothing happens.
        mainHandler.removeCallbacks(updateRunnable)
        activity?.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // The banner is hidden on pause and requested again on every resume.
        binding.bannerAdContainer.setAdVisible(false)
    }

    override fun onResume() {
        super.onResume()
        binding.bannerAdContainer.showAd(adManager)
    }

    override fun bindViews() {
        binding.toolbar.apply {
            setupToolbar(this)
            title = viewModel.listData?.displayTitle
        }

        val recyclerView = binding.incListView.listView
        val refreshLayout = binding.incListView.refreshLayout
        // The cast throws if the layout's empty view is not an EmptyMessageView.
        val emptyMessageView = (binding.incListView.emptyView.view as EmptyMessageView)

        // setup media list adapter
        adapter = MediaListAdapter(this, recyclerView, viewModel, refreshLayout, emptyMessageView).apply {
            adLoader = AdLoaderWrapper(adManager)
            // Load-more paging and pull-to-refresh are both switched off for this list.
            setLoadMoreEnabled(false)
            setRefreshEnabled(false)
            // Each of the three click kinds gets its own MediaListActionListener bound to this
            // fragment.
            onItemClickListener = MediaListActionListener(fragment = this@MediaListDetailsFragment)
            onItemLongClickListener = MediaListActionListener(fragment = this@MediaListDetailsFragment)
            onItemChildClickListener = MediaListActionListener(fragment = this@MediaListDetailsFragment)
        }

        StorageHelper.setupFastScroller(binding.incFastScroller.fastScroller, binding.incFastScroller.fastScrollerThumb, binding.incListView.listView, adapter)
        // The fast scroller is wired to the list and then hidden straight away.
        StorageHelper.hideScroller(binding.incFastScroller.fastScroller)
    }

    override fun observeViewModel() {
        // Events go to MediaListCallback built with this fragment and a per-event code: 0 for
        // config, 2 for delete, 3 for tagging, 4 for renaming and 6 for error popups.
        taggingViewModel.configLiveData.observe(this) { MediaListCallback(this, 0).invoke(it) }
        viewModel.reset.observe(this) { adapter.submitList(it) }
        viewModel.deleteFileSuccess.observe(this) {
            // Skipped while the fragment has no context.
            context?.let { _ -> MediaListCallback(this, 2).invoke(it) }
        }
        viewModel.batchTaggingSuccess.observe(this) {
            MediaListCallback(this, 3).invoke(it)
            // Removing before posting restarts the one-second delay. For example, two successes
            // 400 ms apart give one back press, 1000 ms after the second.
            mainHandler.removeCallbacks(updateRunnable)
            mainHandler.postDelayed(updateRunnable, 1000)
        }
        viewModel.batchTaggingProgress.observe(this) { }
        viewModel.batchRenamingSuccess.observe(this) {
            MediaListCallback(this, 4).invoke(it)
            mainHandler.removeCallbacks(updateRunnable)
            mainHandler.postDelayed(updateRunnable, 1000)
        }
        viewModel.batchRenamingProgress.observe(this) { }
        viewModel.error.observe(this) { error ->
            context?.let { context -> Toaster.makeText(1, context, error ?: context.getString(R.string.error_load_data)).show() }
        }
        viewModel.errorPopup.observe(this) { error -> MediaListCallback(this, 6).invoke(error) }
    }

    override fun reloadData() {
        viewModel.reload()
        // Every reload also asks for an interstitial, seeded with adSeed from the app config.
        adManager.showInterstitial(AppDirectories.loadAppConfig(null).adSeed, requireActivity())
    }

    override fun inflateView(): View {
        binding = FragmentMediaListDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onEmptyHook() = Unit

    override fun setupToolbarMenu(toolbar: Toolbar, topSafeArea: Int?, bottomSafeArea: Int?) {
        super.setupToolbarMenu(toolbar, topSafeArea, bottomSafeArea)

        // search
        (toolbar.menu.findItem(R.id.action_search).actionView as? SearchView)?.apply {
            queryHint = getString(R.string.hint_search)
            setOnQueryTextListener(MediaListQueryListener(fragment = this@MediaListDetailsFragment))
        }

        // tagging
        toolbar.menu.findItem(R.id.action_edit_at_once).isVisible = "tag".equals("tag", ignoreCase = false)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when {
            // Both radio groups start checked from the static sortBy and orderBy. The track-number
            // option is only offered when listData is a MediaAlbum, and the chosen keys are
            // handled by DialogActionFunction.
            menuItem.itemId == R.id.action_sort -> {
                val sheetView = AppDirectories.inflateSheetView(requireActivity())
                SheetView.setMessageRes(sheetView, R.string.title_sort_tracks, true)
                SheetView.addDividerRes(sheetView, R.string.title_sort_by, null)
                SheetView.addRadio(sheetView, R.string.title_sort_by_name, MediaListViewModel.sortBy == SortField.NAME, "sort_by")
                if (viewModel.listData is MediaAlbum) {
                    SheetView.addRadio(sheetView, R.string.title_sort_by_track_number, MediaListViewModel.sortBy == SortField.TRACK_NUMBER, "sort_by")
                }
                SheetView.addRadio(sheetView, R.string.title_sort_by_added, MediaListViewModel.sortBy == SortField.CREATED, "sort_by")
                SheetView.addRadio(sheetView, R.string.title_sort_by_modified, MediaListViewModel.sortBy == SortField.MODIFIED, "sort_by")
                SheetView.addRadio(sheetView, R.string.title_sort_file_size, MediaListViewModel.sortBy == SortField.SIZE, "sort_by")
                SheetView.addDividerRes(sheetView, R.string.title_order_by, null)
                SheetView.addRadio(sheetView, R.string.title_order_desc, MediaListViewModel.orderBy == SortOrder.DESC, "sort_order")
                SheetView.addRadio(sheetView, R.string.title_order_asc, MediaListViewModel.orderBy == SortOrder.ASC, "sort_order")
                sheetView.showCallback = DialogActionFunction("sort_by", this, 0)
                sheetView.addSpace(16f)
                sheetView.showSheet(null)
                return true
            }
            // Only the sort branch returns true; the edit-at-once and delete-tag branches fall
            // through to the final return false.
            menuItem.itemId == R.id.action_edit_at_once -> {
                @Suppress("UNCHECKED_CAST")
                val data = adapter.data as List<MediaData>
                (activity as? MainActivity)?.also { activity ->
                    MediaActions.runWithMediaUrls(activity, data) {
                        CoverActions(3, this, activity, data).invoke()
                    }
                }
            }
            // Removes tags from every row in the adapter rather than from the selection.
            menuItem.itemId == R.id.action_delete_tag -> deleteTags(adapter.data as List<MediaData>)
            else -> return false
        }

        return false
    }

    fun updateSelectionTitle() {
        // Formats title_selection with the current count, for example 3 when three rows are
        // selected.
        actionMode?.title = context?.getString(R.string.title_selection, selectedPositions.size)
    }

    fun toggleSelection(position: Int) {
        // Toggles by value. With [2, 5], toggling 5 gives [2] and toggling 7 gives [2, 7]; the row
        // is then redrawn and the title recounted.
        val index = selectedPositions.indexOf(position)
        if (index == -1) {
            selectedPositions += position
        } else {
            selectedPositions -= position
        }
        adapter.notifyItemChanged(position)
        updateSelectionTitle()
    }

    fun editTags(tracks: List<MediaData>?) {
        // Stops only when both sources are empty; otherwise the passed tracks and the selected
        // rows are joined.
        if (selectedPositions.isEmpty() && tracks.isNullOrEmpty())
            return

        val activity = activity as? MainActivity ?: return
        val appTracks = tracks?.toMutableList() ?: arrayListOf()

        // Selected rows are appended after the passed tracks without removing duplicates. For
        // example, passing [A] while row 0 holds A and is selected gives [A, A].
        selectedPositions.forEach { position ->
            (adapter.getItem(position) as MediaData?)?.also { track ->
                appTracks += track
            }
        }

        MediaActions.runWithMediaUrls(activity, appTracks) {
            MediaActions.showMediaInfoEditor(activity, navigator, *appTracks.toTypedArray())
        }
    }

    fun deleteTags(tracks: List<MediaData>?) {
        val activity = activity as? MainActivity ?: return
        val appTracks = arrayListOf<MediaData>()
        // Unlike editTags, an explicit list replaces the selection, and a non-null empty list
        // still goes on to CoverActions.
        if (tracks == null) {
            if (selectedPositions.isEmpty())
                return
            selectedPositions.forEach { position ->
                (adapter.getItem(position) as MediaData?)?.also { track ->
                    appTracks += track
                }
            }
        } else {
            appTracks.addAll(tracks)
        }
        MediaActions.runWithMediaUrls(activity, appTracks) {
            // CoverActions with code 2 runs only after runWithMediaUrls calls back.
            CoverActions(2, activity, appTracks, this).invoke()
        }
    }

    fun confirmDeleteSelected(positions: List<Int>) {
        // The songs at the given list positions; positions with no song are left out.
        val files = ArrayList<MediaData>()
        // Rows for which getItem returns null are skipped, and the method stops if no file is
        // left.
        positions.forEach { position -> (adapter.getItem(position) as MediaData?)?.let { files += it } }
        if (files.isEmpty())
            return

        val activity = activity as? MainActivity ?: return
        val sheetView = AppDirectories.inflateSheetView(activity)
        SheetView.setMessageRes(sheetView, R.string.message_confirm_delete_selected_files)
        SheetView.addButtonRes(
            sheetView,
            R.string.action_delete,
            R.drawable.ic_delete_black_24dp,
            listener = { MediaListTaskAction(this, files, 0).invoke() }
        )
        sheetView.addSpace(16f)
        sheetView.showSheet(null)
    }
}

/*
 * Shows the lyric files as one tab of the library screen. createContentView inflates the layout
 * and binds the included list by hand. setUpList then wires a MediaListAdapter to the fragment's
 * own view model and starts the first fetch. observeData follows the activity-wide media data and
 * the view model's loading state. The fragment registers itself with the parent LibraryFragment as
 * a tab menu handler in setUpList and removes itself in onDestroy, so the parent's sort menu
 * reaches onMenuItemClick only while the tab exists.
 */
package com.code.app.view.main.library.lyrics

import app.list.adapter.MediaListAdapter
import app.ads.AdManager
import app.ads2.AdLoaderWrapper
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.media.util.AppDirectories
import com.code.app.sheetview.SheetView
import com.code.app.view.base.BaseFragment
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.custom.RefreshLayout
import com.code.app.view.main.library.LibraryFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.FragmentDataListBinding
import app.ui.list.FragmentNavigator
import databinding.ContentBinding
import javax.inject.Inject
import listener.DialogActionFunction
import taldeza.FragmentProvider
import taldeza.LyricFileListItemListener
import taldeza.LyricFileListObserver
import app.media2.LibraryViewModel
import app.listener.SortField
import app.listener.SortOrder
import app.listener.TabMenuCallback
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import app.ui.ActivityDialogPresenter
import common.EmptyViewBinding
import lookup.ViewLookup

/**
 * Implements TabMenuCallback so the parent LibraryFragment can pass menu clicks and ask for the
 * tab label, and OnRefreshListener so a swipe on the list reloads it.
 */
class LyricFileListFragment: BaseFragment(), TabMenuCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var navigator: FragmentNavigator

    @Inject
    lateinit var adManager: AdManager

    /**
     * Set only in setUpList; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MediaListAdapter

    /**
     * Assigned in createContentView, and setUpList reads binding.content, so createContentView has
     * to run before setUpList.
     */
    lateinit var binding: FragmentDataListBinding

    /**
     * Scoped to this fragment, so its sort settings and jobs live as long as this tab's fragment,
     * across configuration changes.
     */
    val viewModel: LyricFileListViewModel by viewModels(factoryProducer = FragmentProvider(this, 1))

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * LibraryViewModel gets this one instance and its media data.
     */
    val sharedViewModel: LibraryViewModel by activityViewModels(factoryProducer = FragmentProvider(this, 0))

    override fun close() {}

    /**
     * Returns a string resource ID, the lyrics tab label, not a numeric index.
     */
    override fun getPosition(): Int {
        return R.string.library_tab_lyrics
    }

    /**
     * Undoes the addTabMenuCallback made in setUpList; the as? cast turns both calls into no-ops
     * when the parent is not a LibraryFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as? LibraryFragment)?.removeTabMenuCallback(this)
    }

    /**
     * Handles only the sort action; any other item returns false, so the menu event is left
     * unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_sort -> {
                // Inside with, this is the sheet view, so the SheetView helpers take it as their
                // first argument and showCallback, addSpace and showSheet are its own members.
                with(AppDirectories.inflateSheetView(requireActivity())) {
                    SheetView.setMessageRes(this, R.string.title_sort_lyrics_files, true)

                    SheetView.addDividerRes(this, R.string.title_sort_by, null)
                    // Radios sharing the "sort_by" group tag; the checked one mirrors the view
                    // model's current field, so on first open NAME, the default, is checked.
                    SheetView.addRadio(
                        this,
                        titleRes = R.string.title_sort_by_name,
                        checked = viewModel.sortBy == SortField.NAME,
                        groupTag = "sort_by"
                    )
                    SheetView.addRadio(
                        this,
                        titleRes = R.string.title_sort_by_modified,
                        checked = viewModel.sortBy == SortField.CREATED,
                        groupTag = "sort_by"
                    )

                    SheetView.addDividerRes(this, R.string.title_order_by, null)
                    // Second group, "sort_order", checked from orderBy; the default ASC checks the
                    // ascending radio.
                    SheetView.addRadio(
                        this,
                        titleRes = R.string.title_order_desc,
                        checked = viewModel.orderBy == SortOrder.DESC,
                        groupTag = "sort_order"
                    )
                    SheetView.addRadio(
                        this,
                        titleRes = R.string.title_order_asc,
                        checked = viewModel.orderBy == SortOrder.ASC,
                        groupTag = "sort_order"
                    )

                    showCallback = DialogActionFunction("sort_by", this@LyricFileListFragment, 1)

                    addSpace(16f)
                    // Called after every row has been added, so the sheet opens with all the sort
                    // rows in place.
                    showSheet(null)
                }
                // True marks the sort click as consumed.
                true
            }
            else -> false
        }
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is returned detached and the
     * base fragment decides where it goes.
     */
    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.fragment_data_list, null, false)
        
        val includeListView = ViewLookup.findChildViewById(R.id.inc_list_view, contentView)
        // Fails at once with an error naming the missing ID, rather than leaving a null list
        // binding to fail later.
        if (includeListView == null) {
             val resourceName = contentView.resources.getResourceName(R.id.inc_list_view)
             throw NullPointerException("Missing required view with ID: $resourceName")
        }
        
        // Binds the included layout so its listView, refreshLayout and emptyView can be reached
        // through binding.content.
        val bindingListView = ContentBinding.bind(includeListView)
        
        // Root layout holding the included list view
        binding = FragmentDataListBinding(
            contentView as ConstraintLayout,
            bindingListView
        )
        
        // The root is the inflated view cast to ConstraintLayout; a layout with another root type
        // would throw ClassCastException while building the binding.
        return binding.root
    }

    override fun setUpList() {
        val listBinding = binding.content
        // The empty view is cast to EmptyMessageView, so the layout's empty view has to be that
        // type.
        adapter = MediaListAdapter(
            listBinding.listView,
            viewModel,
            this,
            listBinding.refreshLayout,
            (listBinding.emptyView.view as EmptyMessageView),
            ActivityDialogPresenter(requireActivity())
        ).apply {
            // apply sets these before the adapter is assigned; AdLoaderWrapper needs adManager, so
            // injection has to be done by now.
            adLoader = AdLoaderWrapper(adManager)
            // Item clicks and child clicks go to two separate instances of the same listener
            // class, both bound to this fragment.
            onItemClickListener = LyricFileListItemListener(this@LyricFileListFragment)
            onItemChildClickListener = LyricFileListItemListener(this@LyricFileListFragment)
        }

        (parentFragment as? LibraryFragment)?.addTabMenuCallback(this)
        // The lyric files are listed once the list follows the view model.
        viewModel.fetch()
    }

    /**
     * Both observers use the fragment as lifecycle owner, so they receive updates only while the
     * fragment is started and are removed when it is destroyed.
     */
    override fun observeData() {
        sharedViewModel.mediaLiveData.observe(this, LyricFileListObserver(this, 0))

        viewModel.loading.observe(this, LyricFileListObserver(this, 1))
    }

    /**
     * A swipe only asks the view model to reload, which cancels any running load before starting a
     * new one.
     */
    override fun onRefresh() {
        viewModel.reload()
    }

    override fun onEmptyAction() {}
}

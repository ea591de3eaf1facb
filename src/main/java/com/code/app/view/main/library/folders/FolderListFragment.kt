/*
 * Shows the library's media grouped by folder in a grid, and lets the user open a storage volume
 * from a bottom sheet. Two view models feed it: one scoped to the hosting activity that holds the
 * library configuration and media, and one scoped to this fragment that builds the folder list
 * from them. createView inflates the binding that bindViews then uses to wire up the adapter, grid
 * and fast scroller, and bindViews also registers with the parent LibraryFragment for tab menu
 * clicks. observeData subscribes to both models, loadData starts a rebuild, and choosing a storage
 * entry ends in openStorageFolder.
 */
package com.code.app.view.main.library.folders

import android.os.Environment
import com.code.app.view.custom.EmptyMessageView
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.media.util.AppDirectories
import com.code.app.sheetview.SheetView
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.library.LibraryFragment
import com.code.app.view.main.dalvilor.StorageFragment
import app.ui.list.FragmentNavigator
import app.media2.LibraryViewModel
import app.listener.TabMenuCallback
import java.io.File
import app.list.adapter.MediaListAdapter
import databinding.ArtistListBinding
import events.ActionEvent
import app.ui.list.FragmentFactory
import app.library.folders.FolderClickHandler
import app.library.folders.FolderFragmentSupplier
import app.library.folders.FolderListObserver
import app.storage.StorageHelper
import app.dalvilor.batch.MediaFile2
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class FolderListFragment : BaseFragment(), TabMenuCallback {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ArtistListBinding
    lateinit var navigator: FragmentNavigator

    /**
     * Scoped to the activity, so the other library tabs in the same activity share these
     * configuration and media values.
     */
    val sharedViewModel by activityViewModels<LibraryViewModel>(
        factoryProducer = FolderFragmentSupplier(this, 0)
    )

    /**
     * Scoped to this fragment alone, so the folder list state lives and dies with it.
     */
    val folderViewModel by viewModels<FolderListViewModel>(
        factoryProducer = FolderFragmentSupplier(this, 1)
    )

    private lateinit var adapter: MediaListAdapter

    /**
     * Returns a string resource id rather than a numeric index, so the tab is identified by its
     * title resource.
     */
    override fun getPosition(): Int = R.string.library_tab_folders

    override fun onPageDeselected() {

    }

    /**
     * Undoes the registration made at the end of bindViews, and the as? cast skips it when the
     * parent is not a LibraryFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as? LibraryFragment)?.removeTabMenuCallback(this)
    }

    /**
     * Handles only the storage action and returns true to consume it, while any other item returns
     * false. Example: with an emulated primary volume and one removable card, the sheet gets an
     * internal-storage button whose handler carries 0 and an SD-card button whose handler carries
     * 1.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_storage -> {
                val folders = StorageHelper.getAllStorageDirs(requireContext())
                AppDirectories.inflateSheetView(requireActivity()).apply {
                    SheetView.setMessageRes(this, R.string.message_choose_storage)
                    for (dir in folders) {
                        // Emulated storage counts as internal, and every other volume is labelled
                        // as an SD card, so two removable volumes would show the same title.
                        val isInternal = Environment.isExternalStorageEmulated(dir)
                        if (isInternal) {
                            val title = getString(R.string.action_internal_storage)
                            SheetView.addButton(
                                this,
                                title,
                                R.drawable.ic_storage_black_24dp,
                                FolderClickHandler(this@FolderListFragment, dir, title, 0)
                            )
                        } else {
                            // Resolved here only for the click handler, because the button label
                            // is taken from the same resource id.
                            val title = getString(R.string.action_sd_card_storage)
                            SheetView.addButtonRes(
                                this,
                                R.string.action_sd_card_storage,
                                R.drawable.ic_sd_card_black_24dp,
                                listener = FolderClickHandler(
                                    this@FolderListFragment,
                                    dir,
                                    title,
                                    1
                                )
                            )
                        }
                    }
                    addSpace(16f)
                }.showSheet(null)

                true
            }
            else -> false
        }
    }

    override fun createView(): View {
        binding = ArtistListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The adapter is built first because the fast scroller setup below takes it. The grid column
     * count comes from an integer resource, so it can vary by configuration qualifier.
     */
    override fun bindViews() {
        adapter = MediaListAdapter(
            binding.content.listView, folderViewModel,
            this, binding.content.refreshLayout, (binding.content.emptyView.view as EmptyMessageView)
        ).apply {
            showDivider(false)
            setShowSectionLabel(false)
            onItemClickListener = ActionEvent(this@FolderListFragment, 8)
            onItemChildClickListener = ActionEvent(this@FolderListFragment, 8)
        }

        binding.content.listView.layoutManager =
            GridLayoutManager(context, resources.getInteger(R.integer.grid_layout_column))

        StorageHelper.setupFastScroller(
            binding.scroller.fastScroller,
            binding.scroller.fastScrollerThumb,
            binding.content.listView, adapter
        )

        (parentFragment as? LibraryFragment)?.addTabMenuCallback(this)
    }

    override fun observeData() {
        sharedViewModel.configLiveData.observe(this, FolderListObserver(this, 0))
        sharedViewModel.mediaLiveData.observe(this, FolderListObserver(this, 1))
        folderViewModel.loading.observe(this, FolderListObserver(this, 2))
    }

    override fun close() {

    }

    override fun loadData() {
        // Shows the refresh spinner before the rebuild starts, then passes the current LiveData
        // values as they are, which are null if nothing has been posted yet.
        binding.content.refreshLayout.isRefreshing = true
        folderViewModel.buildFolderList(
            sharedViewModel.configLiveData.value,
            sharedViewModel.mediaLiveData.value
        )
    }

    /**
     * Returns without doing anything when the fragment is detached. The folder is wrapped as a
     * MediaFile2 named after the sheet title rather than the directory, and it reaches the new
     * StorageFragment as a Serializable argument under the storage_folder key before being shown
     * as an overlay.
     */
    fun openStorageFolder(file: File, title: String) {
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        val storageFolder = MediaFile2(file.absolutePath).also {
            it.name = title
            it.size = file.length()
            it.isFolder = file.isDirectory
        }
        val fragment = FragmentFactory.create(
            StorageFragment::class.java,
            fragmentManager
        )
        fragment.arguments.putSerializable("storage_folder", storageFolder)
        FragmentNavigator.showOverlayFragment(fragmentManager, fragment.createFragment(), null)
    }

}

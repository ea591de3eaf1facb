/*
 * Handles taps, long presses and option-button taps on rows of a media list. While
 * listFragment.actionMode is null, a tap hides the keyboard and opens the song's tag editor. Once
 * selection mode is on, taps toggle the row's selection instead. A long press starts that
 * selection mode with the pressed row toggled, and the row's option button opens a popup menu
 * whose clicks go to MenuItemClickListener.
 */
package app.library.actions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.domain.app.model.MediaData
import app.media2.MediaActions
import listener.MenuItemClickListener
import app.adapter.ChildClickListener
import app.adapter.ItemClickListener
import app.adapter.ItemLongClickListener
import app.adapter.LoadMoreAdapter
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class MediaItemListener(
    val listFragment: MediaListFragment,
) : ItemClickListener, ItemLongClickListener,
    ChildClickListener {

    override fun onItemClick(
        adapter: LoadMoreAdapter,
        position: Int,
    ) {
        // Rows that are not MediaData do nothing.
        val item = adapter.getItem(position) as? MediaData
        item?.let {
            if (listFragment.actionMode == null) {
                // A fragment no longer attached to an activity ignores the tap.
                val activity = listFragment.activity ?: return
                val inputManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                // The keyboard is hidden only while an input is active and taking text. When
                // nothing has focus, the window token comes from a new View.
                if (inputManager.isAcceptingText && inputManager.isActive) {
                    inputManager.hideSoftInputFromWindow(
                        (activity.currentFocus ?: View(activity)).windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS,
                    )
                }
                val editMode = "tag".equals("tag", ignoreCase = false)
                if (editMode) {
                    MediaActions.showMediaInfoEditor(activity, listFragment.navigator, it)
                } else {
                    MediaActions.openLyricEditor(
                        activity,
                        listFragment.navigator,
                        it,
                        null,
                    )
                }
            } else {
                listFragment.toggleSelection(position)
            }
        }
    }

    override fun onItemLongClick(
        adapter: LoadMoreAdapter,
        position: Int,
    ): Boolean {
        val editMode = "tag".equals("tag", ignoreCase = false)
        // A long press while selection mode is already on changes nothing.
        if (editMode && listFragment.actionMode == null) {
            listFragment.activity?.startActionMode(listFragment.selectionCallback)
            listFragment.toggleSelection(position)
        }
        // Returns true in every case.
        return true
    }

    override fun onItemChildClick(
        adapter: LoadMoreAdapter,
        view: View,
        position: Int,
    ) {
        val item = adapter.getItem(position) as? MediaData
        item?.let {
            // The popup is themed with AppTheme_PopupMenu through a wrapper around the activity.
            // requireActivity throws if the fragment is detached.
            val wrapper = androidx.appcompat.view.ContextThemeWrapper(
                listFragment.requireActivity(),
                R.style.AppTheme_PopupMenu,
            )
            val popupMenu = PopupMenu(wrapper, view)
            popupMenu.inflate(R.menu.menu_item_options)
            popupMenu.setOnMenuItemClickListener(
                MenuItemClickListener(listFragment, position, item, 1),
            )
            popupMenu.show()
        }
    }
}

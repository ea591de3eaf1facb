/*
 * Routes taps on a media list to fragment actions. A tap on an item's child view opens the item
 * options popup, whose choices go to MenuItemClickListener with action type 0. A plain tap hides
 * the soft keyboard and opens the media info editor when no action mode is running, and otherwise
 * toggles that item's selection. A long tap starts the fragment's selection action mode if none is
 * running and selects the pressed item.
 */
package listener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu

import androidx.appcompat.view.ContextThemeWrapper

import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.domain.app.model.MediaData

import app.media2.MediaActions

import app.adapter.ChildClickListener
import app.adapter.ItemClickListener
import app.adapter.ItemLongClickListener
import app.adapter.LoadMoreAdapter

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class MediaListActionListener(private val fragment: MediaListDetailsFragment) :
    ItemClickListener, ChildClickListener, ItemLongClickListener {

    override fun onItemChildClick(adapter: LoadMoreAdapter, view: View, position: Int) {
        // Items that are not MediaData are ignored, so no menu opens for them.
        val file = adapter.getItem(position) as? MediaData ?: return

        // The themed wrapper gives the popup the app's popup-menu style.
        val wrapper = ContextThemeWrapper(
            fragment.requireActivity(),
            R.style.AppTheme_PopupMenu
        )
        val popup = PopupMenu(wrapper, view)
        popup.inflate(R.menu.menu_item_options)

        // Action type 0 makes the listener cast the fragment to MediaListDetailsFragment, which is
        // what this class holds.
        popup.setOnMenuItemClickListener(
            MenuItemClickListener(
                fragment,
                position,
                file,
                0
            )
        )

        popup.show()
    }

    override fun onItemClick(adapter: LoadMoreAdapter, position: Int) {
        val file = adapter.getItem(position) as? MediaData ?: return

        // While an action mode is open, taps change the selection instead of opening an editor.
        if (fragment.actionMode == null) {
            // Returns when the fragment is detached, before requireActivity below could throw.
            val activity = fragment.activity ?: return
            val parentActivity = fragment.requireActivity()

            val imm =
                parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when the input method is active and accepting text; a
            // new View stands in when nothing has focus.
            if (imm.isAcceptingText && imm.isActive) {
                imm.hideSoftInputFromWindow(
                    (parentActivity.currentFocus ?: View(parentActivity)).windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            if ("tag".equals("tag", ignoreCase = false)) {
                MediaActions.showMediaInfoEditor(activity, fragment.navigator, file)
            } else {
                MediaActions.openLyricEditor(activity, fragment.navigator, file, null)
            }
        } else {
            fragment.toggleSelection(position)
        }
    }

    override fun onItemLongClick(adapter: LoadMoreAdapter, position: Int): Boolean {
        if ("tag".equals("tag", ignoreCase = false) && fragment.actionMode == null) {
            // The mode is started before the toggle, so the pressed item becomes the first
            // selected entry.
            fragment.activity?.startActionMode(fragment.selectionCallback)
            fragment.toggleSelection(position)
        }

        // Always returns true, so the long press is consumed even when an action mode was already
        // open.
        return true
    }

}

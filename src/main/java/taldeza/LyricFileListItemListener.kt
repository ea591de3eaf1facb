/*
 * Reacts to taps on the lyric file list. A row tap hides the soft keyboard when it is showing and
 * opens the lyric editor for that row's file path. A tap on a row's child view shows an options
 * popup whose item clicks go to PopupMenuItemClickListener with the row index.
 */
package taldeza

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.code.app.view.main.library.lyrics.LyricFileListFragment
import com.code.domain.app.model.MediaFile
import app.adapter.ChildClickListener
import app.adapter.ItemClickListener
import app.adapter.LoadMoreAdapter
import app.media2.MediaActions
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class LyricFileListItemListener(private val fragment: LyricFileListFragment):
    ChildClickListener, ItemClickListener{

    override fun onItemClick(adapter: LoadMoreAdapter, index:Int) {
        // Does nothing when the fragment has no activity.
        fragment.activity?.let { activity ->

            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText() && imm.isActive()){
                val currentFocusedView = activity.currentFocus
                val view = currentFocusedView ?: View(activity)
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            // The cast assumes every adapter item is a MediaFile.
            val mediaFile = adapter.getItem(index) as MediaFile
            MediaActions.openLyricEditor(activity, fragment.navigator, null, mediaFile.path)
        }
    }
    override fun onItemChildClick(adapter: LoadMoreAdapter, view: View, index:Int) {

        // Unlike onItemClick, requireActivity throws if the fragment has no activity; the wrapper
        // applies the popup menu style.
        val popupMenu = PopupMenu(
            ContextThemeWrapper(fragment.requireActivity(), R.style.AppTheme_PopupMenu)
            , view)
        popupMenu.inflate(R.menu.menu_item_lyrics_file_options)

        popupMenu.setOnMenuItemClickListener(
            PopupMenuItemClickListener(fragment, index, 0))

        popupMenu.show()
    }

}

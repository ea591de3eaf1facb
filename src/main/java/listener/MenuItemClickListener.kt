/*
 * Handles a choice from a media item's popup menu. The action type fixed at construction decides
 * the fragment kind: 0 casts it to MediaListDetailsFragment and passes its taggingViewModel, any
 * other value casts it to MediaListFragment and passes its sharedViewModel. Each menu id then maps
 * to one MediaActions call or fragment method for the held item and position, and unknown ids do
 * nothing.
 */
package listener

import android.view.MenuItem
import android.widget.PopupMenu

import com.code.app.view.base.BaseFragment
import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.domain.app.model.MediaData

import app.media2.MediaActions

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class MenuItemClickListener(
    private val fragment: BaseFragment,
    private val position: Int,
    private val mediaData: MediaData,
    private val actionType: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (actionType) {
            0 -> {
                // The cast throws ClassCastException if type 0 comes with another fragment kind;
                // the activity must also be a MainActivity.
                val f = fragment as MediaListDetailsFragment
                val parentActivity= f.requireActivity() as MainActivity
                when (menuItem.itemId) {
                    R.id.action_delete -> {
                        // Deletion goes through the fragment's confirmation, with a one-element
                        // list holding the tapped position.
                        f.confirmDeleteSelected(arrayOf(position).toMutableList())
                    }
                     R.id.action_view_lyric -> {
                         MediaActions.openLyricEditor(parentActivity, f.navigator, mediaData, null)
                    }
                    R.id.action_edit_tags -> {
                        MediaActions.showMediaInfoEditor(parentActivity, f.navigator, mediaData)
                    }
                    R.id.action_play_with -> {
                        MediaActions.showPlayWithDialog(parentActivity, mediaData)
                    }
                    R.id.action_view_file_info -> {
                        MediaActions.showMediaDetails(parentActivity, mediaData)
                    }
                    R.id.action_rename_by_tags -> {
                        // Rename by tags hands a one-element list with this item to editTags.
                        f.editTags(arrayOf(mediaData).toMutableList())
                    }
                    R.id.action_play -> {
                        // Player preview gets the details fragment's tagging view model, shared
                        // with the other artwork actions in this branch.
                        MediaActions.showPlayerPreview(parentActivity, mediaData, f.taggingViewModel)
                    }
                    // applyArtworkToMedia runs CoverActions kind 1, the rename dialog.
                    R.id.action_rename -> {
                        MediaActions.applyArtworkToMedia(parentActivity, f.taggingViewModel, mediaData)
                    }
                    R.id.action_save_artwork -> {
                        MediaActions.saveCoverArtToPreferredFolder(
                            parentActivity,
                            f.taggingViewModel,
                            mediaData
                        )
                    }

                    else -> {}
                }
                // Returns true for every id, including ids no branch matched, so the menu treats
                // the click as handled.
                return true
            }

            else -> {
                // Every non-zero action type lands here, so the fragment must then be a
                // MediaListFragment.
                val f = fragment as MediaListFragment
                val parentActivity= f.requireActivity() as MainActivity
                when (menuItem.itemId) {
                    R.id.action_delete -> {
                        f.confirmDeleteSelected(arrayOf(position).toMutableList())
                    }
                    R.id.action_view_lyric -> {
                        // requireActivity returns the same activity held in parentActivity.
                        MediaActions.openLyricEditor(f.requireActivity(), f.navigator, mediaData, null)
                    }
                    R.id.action_edit_tags -> {
                       MediaActions.showMediaInfoEditor(parentActivity, f.navigator, mediaData)
                    }
                    R.id.action_play_with -> {
                        MediaActions.showPlayWithDialog(parentActivity, mediaData)
                    }
                    R.id.action_view_file_info -> {
                        MediaActions.showMediaDetails(parentActivity, mediaData)
                    }
                    R.id.action_rename_by_tags -> {
                        f.shareSelectedFiles(arrayOf(mediaData).toMutableList())
                    }
                    R.id.action_play -> {
                        // Preview, artwork save and rename get the list fragment's sharedViewModel
                        // here, where the details branch passes taggingViewModel.
                        MediaActions.showPlayerPreview(parentActivity, mediaData, f.sharedViewModel)
                    }
                    R.id.action_save_artwork -> {
                        MediaActions.saveCoverArtToPreferredFolder(
                            parentActivity,
                            f.sharedViewModel,
                            mediaData
                        )
                    }
                    R.id.action_rename -> {
                        MediaActions.applyArtworkToMedia(parentActivity, f.sharedViewModel, mediaData)

                    }

                    else -> {}
                }
                // As in the details branch, the click counts as handled whichever id was chosen.
                return true
            }
        }


    }

}

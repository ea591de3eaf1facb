// Not-built remainder of the merged class listener.DialogActionFunction: states 0 to 2 (sorting) are in
// src/main/java; the image download result needs the tag editor (MediaInfoEditorFragment), not built yet.
package listener

import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.n0_2
import app.listener.SortField
import app.listener.SortOrder
import app.media2.DialogButtonClickListener
import app.tageditor.callbacks.EditorDialogClickListener
import com.code.app.view.main.library.LibraryFragment
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.lyrics.LyricFileListFragment
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda

class DialogActionFunction(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val state: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * The state picks which screen owns the sort: 0 the media list details, 1 the lyric file list,
     * anything else the media list. primary is the id of the sort-field radio group; any other
     * group id is treated as the order group.
     */
    private fun applySort(radioButton: RadioButton, radioGroupId: String) {
        when (state) {
            0 -> {
                if (radioGroupId == primary) {
                    // Radio button ids are compared against string resource ids, so the buttons
                    // must have been created with those ids; any unmatched id sorts by creation
                    // time.
                    MediaListViewModel.sortBy = when (radioButton.id) {
                        R.string.title_sort_by_name -> SortField.NAME
                        R.string.title_sort_file_size -> SortField.SIZE
                        R.string.title_sort_by_modified -> SortField.MODIFIED
                        R.string.title_sort_by_track_number -> SortField.TRACK_NUMBER
                        else -> SortField.CREATED
                    }
                } else {
                    // Only the descending button gives DESC; every other button id gives ASC.
                    MediaListViewModel.orderBy = if (radioButton.id ==
                        R.string.title_order_desc
                    ) {
                        SortOrder.DESC
                    } else {
                        SortOrder.ASC
                    }
                }
                // Marks the sort as chosen by the user; it is set whether the field or the order
                // changed.
                MediaListViewModel.userSetSort = true
                val activity: MediaListDetailsFragment = secondary as MediaListDetailsFragment
                MediaListDetailsFragment.updateSortIcon(activity)
                activity.viewModel.reload()
                return
            }
            1 -> {
                val activity: LyricFileListFragment = secondary as LyricFileListFragment
                if (radioGroupId == primary) {
                    // The lyric list keeps its sort on its own view model and offers only name or
                    // creation time, unlike the media lists, which share the static
                    // MediaListViewModel settings.
                    activity.viewModel.sortBy =
                        if (radioButton.id == R.string.title_sort_by_name) SortField.NAME else SortField.CREATED
                } else {
                    activity.viewModel.orderBy =
                        if (radioButton.id == R.string.title_order_desc) SortOrder.DESC else SortOrder.ASC
                }
                // The sort icon lives on the parent library toolbar; when the fragment is not
                // inside a LibraryFragment the icon is left as it is.
                var libraryFragment: LibraryFragment? = null
                val parentFragment = activity.getParentFragment()
                if (parentFragment is LibraryFragment) {
                    libraryFragment = parentFragment as LibraryFragment?
                }
                if (libraryFragment != null) {
                    val toolbar =
                        libraryFragment.binding.toolbar as Toolbar?
                    val menu = toolbar?.getMenu()
                    val findItem = menu?.findItem(R.id.action_sort)
                    val drawable = findItem?.getIcon()
                    if (drawable != null) {
                        // The icon is tinted with the widget colour whenever the sort differs from
                        // sorting by name, so a non-default sort is visible at a glance.
                        drawable.setTint(
                            if (activity.viewModel.sortBy !== SortField.NAME)
                                ContextCompat.getColor(
                                    activity.requireContext(),
                                    R.color.colorWidget
                                )
                            else
                                ContextCompat.getColor(
                                    activity.requireContext(),
                                    R.color.colorTextSecondary
                                )
                        )
                    }
                }
                // Re-runs the search so the new sort takes effect on the shown list.
                activity.viewModel.search()
                return
            }
            else -> {
                val activity: MediaListFragment = secondary as MediaListFragment
                if (radioGroupId == primary) {
                    // Unlike state 0, track number is not offered here and falls to creation time.
                    MediaListViewModel.sortBy = when (radioButton.id) {
                        R.string.title_sort_by_name -> SortField.NAME
                        R.string.title_sort_file_size -> SortField.SIZE
                        R.string.title_sort_by_modified -> SortField.MODIFIED
                        else -> SortField.CREATED
                    }
                } else {
                    MediaListViewModel.orderBy =
                        if (radioButton.id == R.string.title_order_desc) {
                            SortOrder.DESC
                        } else {
                            SortOrder.ASC
                        }
                }
                MediaListViewModel.userSetSort = true
                var libraryFragment: LibraryFragment? = null
                val parentFragment = activity.getParentFragment()
                if (parentFragment is LibraryFragment) {
                    libraryFragment = parentFragment as LibraryFragment?
                }
                if (libraryFragment != null) {
                    val toolbar =
                        libraryFragment.binding.toolbar as Toolbar?
                    val menu = toolbar?.getMenu()
                    val findItem = menu?.findItem(R.id.action_sort)
                    val drawable = findItem?.getIcon()
                    if (drawable != null) {
                        drawable.setTint(
                            if (MediaListViewModel.sortBy !== SortField.NAME)
                                ContextCompat.getColor(
                                    activity.requireContext(),
                                    R.color.colorWidget
                                )
                            else
                                ContextCompat.getColor(
                                    activity.requireContext(),
                                    R.color.colorTextSecondary
                                )
                        )
                    }
                }
                activity.viewModel.reload()
                return
            }
        }
    }

    override fun invoke(t1: Any?, t2: Any?): Any? {
        when (state) {
            // States 0 to 2 all take a radio button and the id of its group; every other state is
            // the image download result.
            0 -> applySort(t1 as RadioButton, t2 as String)
            1 -> applySort(t1 as RadioButton, t2 as String)
            2 -> applySort(t1 as RadioButton, t2 as String)
            else -> {
                // Receives the downloaded image path; an empty path means the download failed.
                val imagePath = t1 as String?
                if (imagePath.isNullOrEmpty()) {
                    // cancel() may throw if the dialog's window is already gone; the reference is
                    // cleared either way so later lookups see no dialog.
                    try {
                        DialogHelper.activeDialog?.cancel()
                    } catch (e: Throwable) {
                        n0_2.r()
                    }
                    DialogHelper.activeDialog = null
                    // The fragment may be detached by the time the download finishes, so the toast
                    // is skipped when it has no context.
                    val context = (primary as MediaInfoEditorFragment).context
                    if (context != null) {
                        Toaster.makeText(context, R.string.error_download_image_fail, 0).show()
                    }
                } else {
                    val fragment = primary as MediaInfoEditorFragment
                    // In smart tagging the progress dialog stays open and its message changes to
                    // the save step, since saving continues in the same flow.
                    if (fragment.isSmartTagging()) {
                        val string = (secondary as FragmentActivity).getString(R.string.message_save_smart_tag)
                        DialogHelper.activeDialog?.findViewById<TextView>(R.id.tvMessage)?.text = string
                        fragment.updateCoverArt(imagePath)
                        fragment.refreshTagFields()
                        // Cover art is applied and the fields refreshed before saving, so the save
                        // includes the new image.
                        fragment.saveTags(fragment.editedMedia, true)
                    } else {
                        try {
                            DialogHelper.activeDialog?.cancel()
                        } catch (e: Throwable) {
                            n0_2.r()
                        }
                        DialogHelper.activeDialog = null
                        fragment.setCoverImage(imagePath)
                        // The confirmation dialog is shown only while the fragment is still active
                        // and its state unsaved.
                        if (!fragment.isStateSaved && !fragment.isDetached && !fragment.isRemoving) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val builder = AlertDialog.Builder(activity)
                                builder.setTitle(R.string.title_dialog_message)
                                builder.setMessage(activity.getString(R.string.message_edit_at_once_selected_meta_tags))
                                builder.setNegativeButton(R.string.btn_close, DialogButtonClickListener(11))
                                builder.setPositiveButton(R.string.btn_save, EditorDialogClickListener(fragment, 2))
                                val dialog = builder.create()
                                dialog.show()
                            }
                        }
                    }
                }
            }
        }
        // Always returns Unit, whichever branch ran.
        return Unit
    }
}

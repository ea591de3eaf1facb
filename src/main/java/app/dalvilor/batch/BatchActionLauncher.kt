/*
 * Runs one of three batch flows over a list of files when called as a no-argument function. Each
 * flow shows a progress dialog through DialogHelper and then hands the list to a view model. Type
 * 0 and the default type pass the files to the storage view model's tagMediaFiles, with a
 * BatchResultHandler that reacts to the loaded media. Type 1 starts batch tagging on the file-list
 * view model and gives the dialog's stop button a BatchViewModelProvider of kind 2, which stops
 * batch tagging. The three-argument constructor picks type 1.
 */
package app.dalvilor.batch

import android.view.ActionMode
import app.mediaplayer.IndexedAction
import com.code.app.view.main.MainActivity
import com.code.app.view.main.dalvilor.FileListFragment
import dialogs.DialogHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import java.util.ArrayList

/**
 * actionType selects the flow: 0 loads media data and then opens the chooser, 1 runs batch
 * tagging, and any other value ends the action mode and loads media data for the info editor.
 */
class BatchActionLauncher(
    private val fragment: FileListFragment,
    private val activity: MainActivity,
    private val list: ArrayList<MediaFile2>,
    private val actionType: Int,
) : () -> Unit {

    constructor(activity: MainActivity, fragment: FileListFragment, list: ArrayList<MediaFile2>) :
        this(fragment, activity, list, 1)

    /**
     * Lets the launcher be passed wherever a () -> Unit callback is expected; it simply runs
     * execute.
     */
    override fun invoke() {
        this.execute()
    }

    fun execute() {
        when (actionType) {
            0 -> {
                val message = activity.getString(R.string.message_get_file_media_data)
                val stopLabel = activity.getString(R.string.btn_stop)
                // The dialog goes up before the load starts, so it is showing while tagMediaFiles
                // runs; BatchResultHandler cancels DialogHelper.activeDialog once the media list
                // arrives.
                DialogHelper.showProgressDialog(activity, message, stopLabel, IndexedAction.CANCEL_DIALOG_1)
                val libraryViewModel = fragment.getStorageViewModel()
                // tagMediaFiles takes an array, so the list is copied into one.
                val files = list.toTypedArray()
                libraryViewModel.tagMediaFiles(files, BatchResultHandler(fragment, activity, 0))
                return
            }
            1 -> {
                val message = activity.getString(R.string.message_batch_tagging)
                val stopLabel = activity.getString(R.string.btn_stop_batch_tagging)
                // The stop button's action is BatchViewModelProvider kind 2, whose invoke calls
                // stopBatchTagging on the file-list view model.
                DialogHelper.showProgressDialog(activity, message, stopLabel, BatchViewModelProvider(fragment, 2))
                fragment.getFileListViewModel().batchTagging(list)
                return
            }
            else -> {
                val mode: ActionMode? = fragment.actionMode
                // Closes the fragment's contextual action mode if one is open; a null mode is
                // skipped.
                mode?.finish()
                val message = activity.getString(R.string.message_get_file_media_data)
                val stopLabel = activity.getString(R.string.btn_stop)
                DialogHelper.showProgressDialog(activity, message, stopLabel, IndexedAction.CANCEL_DIALOG_4)
                val libraryViewModel = fragment.getStorageViewModel()
                val files = list.toTypedArray()
                // Result handler kind 1 opens the media info editor with every loaded file.
                libraryViewModel.tagMediaFiles(files, BatchResultHandler(fragment, activity, 1))
                return
            }
        }
    }
}

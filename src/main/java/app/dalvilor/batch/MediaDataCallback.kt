package app.dalvilor.batch

import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.dalvilor.FileListFragment
import com.code.domain.app.model.MediaData
import dialogs.DialogHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster

/**
 * Gets the media data read from the selected files (ActionLambda id 7); kind 1 renames them by
 * their tags, with a stop dialog wired to BatchViewModelProvider kind 1 (stopBatchRenaming).
 */
class MediaDataCallback(
    private val fragment: FileListFragment,
    private val kind: Int,
) : (List<MediaData>?) -> Unit {

    override fun invoke(list: List<MediaData>?) {
        // A detached fragment has no activity, so the list is dropped unread.
        val activity = fragment.activity ?: return
        // The reading dialog is closed first; cancelling may throw once its window is gone.
        try {
            DialogHelper.activeDialog?.cancel()
        } catch (e: Throwable) {
            n0_2.r()
        }
        // This is cleared even when cancel threw, so no stale dialog is kept.
        DialogHelper.activeDialog = null
        if (list.isNullOrEmpty()) {
            // Both null and empty lists end here without starting the batch.
            Toaster.makeText(activity, R.string.error_media_not_found, 0).show()
            return
        }
        // Progress starts at zero of the list's size. Example: twelve files show "0/12".
        val message = activity.getString(R.string.message_batch_renaming, "0/" + list.size)
        val stopLabel = activity.getString(R.string.btn_stop_batch_renaming)
        // The dialog is shown before batchRenaming starts, so its stop button exists for the whole
        // run.
        DialogHelper.showProgressDialog(activity, message, stopLabel, BatchViewModelProvider(fragment, 1))
        fragment.getFileListViewModel().batchRenaming(list)
    }
}

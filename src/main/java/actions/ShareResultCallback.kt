package actions

import androidx.fragment.app.Fragment
import app.library.actions.StopBatchLambda
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.domain.app.model.MediaData
import dialogs.DialogHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Runs once the files of the songs may be written (kind 5, the songs tab's rename by tags, which
 * reaches it through MediaListFragment.shareSelectedFiles): shows the renaming progress with its
 * stop button, then renames the songs' files by the renaming pattern (MediaListViewModel
 * batchRenaming; the same steps as ActionLambda kind 5).
 */
class ShareResultCallback(
    private val fragment: Fragment,
    private val mediaList: List<MediaData>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // The fragment must be a MediaListFragment, otherwise this throws ClassCastException.
        val target = fragment as MediaListFragment
        // A fragment with no activity shows nothing and renames nothing.
        val activity = target.activity ?: return
        // Progress starts at "0/N", so twelve songs show "0/12".
        val message = activity.getString(R.string.message_batch_renaming, "0/" + mediaList.size)
        val stopText = activity.getString(R.string.btn_stop_batch_renaming)
        // The stop dialog is shown before renaming starts.
        DialogHelper.showProgressDialog(activity, message, stopText, StopBatchLambda(target, 1))
        target.viewModel.batchRenaming(mediaList)
    }
}

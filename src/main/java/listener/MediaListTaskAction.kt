/*
 * Starts a long task on a media list when invoked: index 0 shows a delete progress dialog and
 * deletes the list, any other index shows a batch-tagging progress dialog whose stop button runs
 * BatchStopAction index 2, then starts batch tagging.
 */
package listener

import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.domain.app.model.MediaData


import dialogs.DialogHelper

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class MediaListTaskAction (private val fragment: MediaListDetailsFragment, private val list: List<MediaData>,private val index: Int): () -> Unit{
    override fun invoke() {
    when(index){
        0 -> {
    fragment.activity?.apply {
        DialogHelper.showProgressDialog(
            this,
            getString(R.string.message_delete_files),
            false
        ) { Unit }
        fragment.viewModel.deleteMedia(list)
    } ?: return
    }
        else -> {
    fragment.activity?.apply {
        DialogHelper.showProgressDialog(this,
            getString(R.string.message_batch_tagging, "0/"+ list.size),
            getString(R.string.btn_stop_batch_tagging),
            BatchStopAction(fragment,2))
        fragment.viewModel.batchTagging(list)
    } ?: return
    }
    }
    }
}

package app.library.actions

import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaData
import app.media2.MediaActions
import app.signals.ChooserHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import app.billing.flow.EditorActionCallback
import dialogs.DialogHelper
import toast.Toaster
import app.dalvilor.batch.MediaFile2

/**
 * The constructor overloads differ only in argument order, and that order picks the mode: 0 opens
 * the chooser, 1 starts batch tagging, 2 opens the info editor for the whole list.
 */
class BatchActionLambda private constructor(
    val mode: Int,
    val activity: MainActivity,
    val fragment: MediaListFragment,
    val list: ArrayList<MediaData>,
) : () -> Unit {

    constructor(
        activity: MainActivity,
        fragment: MediaListFragment,
        list: ArrayList<MediaData>,
    ) : this(1, activity, fragment, list)

    constructor(
        activity: MainActivity,
        list: ArrayList<MediaData>,
        fragment: MediaListFragment,
    ) : this(0, activity, fragment, list)

    constructor(
        fragment: MediaListFragment,
        activity: MainActivity,
        list: ArrayList<MediaData>,
    ) : this(2, activity, fragment, list)

    override fun invoke() {
        when (mode) {
            0 -> {
                val model: MediaListViewModel = fragment.viewModel
                // The list holds what the MediaStore row holds (no genre, comment, lyrics or track
                // total), so the songs are read from their files first, as the file browser does:
                // the sheet clears the chosen fields and every other field is written back as the
                // file holds it.
                activity.viewModel.tagMediaFiles(list.map { MediaFile2(it.url) }.toTypedArray()) { files ->
                    // No songs read (an error): a toast, as the file browser's BatchResultHandler
                    // kind 0 shows.
                    if (files == null) return@tagMediaFiles Toaster.makeText(activity, R.string.error_media_not_found, 0).show()
                    // A fresh empty list is passed alongside the selection; the callback is given
                    // mode 1.
                    val callback = EditorActionCallback(
                        activity,
                        ArrayList<Any?>(),
                        model,
                        files,
                        1,
                    )
                    ChooserHelper.show(activity, callback)
                }
            }

            1 -> {
                val message = activity.getString(R.string.message_batch_tagging)
                val stopLabel = activity.getString(R.string.btn_stop_batch_tagging)
                // The progress dialog's stop button runs StopBatchLambda mode 2, which calls
                // stopBatchTagging on the same view model.
                DialogHelper.showProgressDialog(activity, message, stopLabel, StopBatchLambda(fragment, 2))
                // Tagging starts after the dialog is shown, so progress from this call has a
                // dialog to report into.
                fragment.viewModel.batchTagging(list)
            }

            else -> {
                // Selection mode is closed before leaving for the editor; a null action mode is
                // skipped.
                fragment.actionMode?.finish()
                MediaActions.showMediaInfoEditor(
                    activity,
                    fragment.navigator,
                    *list.toTypedArray(),
                )
            }
        }
    }
}

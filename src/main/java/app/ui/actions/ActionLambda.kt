/*
 * Routes a zero-argument call to one of a few actions picked by classId, casting the stored target
 * and argument to the types that branch expects. Id 1 shows a banner through an ad manager. Id 7
 * starts tagging a list of media files from a file list fragment and opens a progress dialog. That
 * dialog's stop action is a new instance with id 6, which cancels the same job. So ids 6 and 7
 * work as a pair: the runner returned by tagging becomes the argument of the id 6 instance.
 */
package app.ui.actions

import app.ads.AdManager
import app.dalvilor.batch.MediaDataCallback
import app.dalvilor.batch.MediaFile2
import app.usecase.UseCaseRunner
import com.code.app.view.main.dalvilor.FileListFragment
import dialogs.DialogHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import com.quatera.lib.DefaultBannerAdDisplayView
import kotlin.jvm.internal.Lambda

/**
 * One zero-argument callable that multiplexes many small actions; classId picks the branch and
 * fixes what target and argument must be cast to, so a mismatched pair fails with
 * ClassCastException at invoke time. (The ids on classes not in the build yet are in the not-built
 * remainder under src/pending/java.)
 */
class ActionLambda(
    val target: Any?,
    val argument: Any?,
    val classId: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Ids 1, 6 and 7 only run side effects, so the call returns Unit; any other id throws
     * IllegalStateException.
     */
    override fun invoke(): Any? {
        when (classId) {
            1, 6, 7 -> {
                invokeAction()
                return Unit
            }
            else -> throw IllegalStateException("ActionLambda id $classId is not in the build")
        }
    }

    fun invokeAction() {
        when (classId) {
            1 -> {
                target as AdManager
                argument as DefaultBannerAdDisplayView
                // The view's own useMRec flag is passed along with it, so the view supplies that
                // setting itself.
                target.showBanner(
                    argument,
                    argument.useMRec,
                )
                return
            }
            6 -> {
                target as FileListFragment
                val defaultPosition5 = FileListFragment.defaultPosition
                target.storageViewModel.mediaInteractor.cancelJob(
                    argument as UseCaseRunner,
                )
                return
            }
            7 -> {
                target as FileListFragment
                val files = argument as List<MediaFile2>
                val defaultPosition6 = FileListFragment.defaultPosition
                val activity6 = target.activity
                // With the fragment detached, activity is null and nothing starts: no tagging and
                // no dialog.
                if (activity6 != null) {
                    // Results go to MediaDataCallback(target, 1); the returned runner is kept so
                    // the dialog's stop action can cancel exactly this job.
                    val cancellable = target.storageViewModel.tagMediaFiles(
                        files.toTypedArray(),
                        MediaDataCallback(target, 1),
                    )
                    val msg6 = activity6.getString(R.string.message_get_file_media_data)
                    val stopText6 = activity6.getString(R.string.btn_stop)
                    DialogHelper.showProgressDialog(
                        activity6,
                        msg6,
                        stopText6,
                        ActionLambda(target, cancellable, 6),
                    )
                }
                return
            }
        }
    }

}

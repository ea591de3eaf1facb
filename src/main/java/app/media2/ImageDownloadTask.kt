/*
 * Shows a cancellable progress dialog, then runs DownloadImageCoroutine on the IO dispatcher,
 * which yields a file path or null. The dialog is closed through the shared
 * DialogHelper.activeDialog, and a toast reports the result. The toast shows the path only if it
 * is non-empty and names a file that exists; otherwise it shows a fixed failure text.
 */
package app.media2

import app.mediaplayer.IndexedAction
import app.permission.StorageAccessHolder
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the image at url into directory behind a progress dialog and names the saved file in
 * a toast. Launched as a coroutine: invoked with the scope and the coroutine's continuation, it
 * runs [run].
 */
class ImageDownloadTask(private val fragment: androidx.fragment.app.FragmentActivity, private val url: String, private val directory: String, continuation: Continuation<*>?) : (Any?, Any?) -> Any? {
    /**
     * Starts run in the given continuation, returning COROUTINE_SUSPENDED or run's result. A
     * continuation of the wrong type throws at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        this::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun run() {
        val context = fragment.application
        val fileHelper = StorageAccessHolder.get(context)
        val sourceUrl = url
        dialogs.DialogHelper.showProgressDialog(fragment, context.getString(R.string.message_get_file_media_data), true, IndexedAction.CANCEL_DIALOG_1)
        // The IO result is cast to String?, so any other non-null type throws ClassCastException.
        val filePath = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO,
            DownloadImageCoroutine(sourceUrl, context, directory, fileHelper, null) as suspend CoroutineScope.() -> Any?
        ) as String?

        try { dialogs.DialogHelper.activeDialog?.cancel() } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
        // Cleared even when cancel throws, because the catch above swallows the error.
        dialogs.DialogHelper.activeDialog = null
        // A path that is returned but whose file is missing on disk still counts as not
        // downloaded.
        if (!filePath.isNullOrEmpty() && java.io.File(filePath).exists()) {
            Toaster.makeText(1, fragment, filePath).show()
        } else {
            Toaster.makeText(1, fragment, "Image was not downloaded").show()
        }
    }
}

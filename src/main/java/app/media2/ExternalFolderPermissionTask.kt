/*
 * Runs FolderPathFilter over the requested paths on the IO dispatcher, then shows one dialog
 * listing the folders it returns, or calls onGranted at once if it returns none. The folder list
 * is de-duplicated and sorted first. That list, the external storage list and the base path all go
 * to the message formatter and to the select button's listener. The listener also receives the
 * original paths and onGranted, so continuing after the folder picker is its job.
 * AlbumUtils.isDialogShowing is raised at the start, and this code lowers it only on the path
 * where no dialog is needed.
 */
package app.media2

import app.permission.StorageAccessHolder
import app.viewcallbacks.DispatchLambda2
import guide.ButtonClickListener
import app.sort.SortComparator as FolderComparator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import util.getExternalStorages

/**
 * Before files are written: asks for access to the folders of paths that the app cannot write
 * (the system folder picker), and runs onGranted once none is left. Launched as a coroutine in the
 * activity's scope: invoked with the scope and the coroutine's continuation, it runs [run].
 */
class ExternalFolderPermissionTask(
    private val activity: com.code.app.view.main.MainActivity,
    private val paths: List<*>,
    private val onGranted: Function0<*>,
    continuation: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    /**
     * Runs run directly in the caller's continuation: it returns COROUTINE_SUSPENDED if run
     * suspends, or run's result if it finishes first. A continuation of any other type throws
     * ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        this::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Raised before any suspension. On the dialog path this method leaves it raised.
        AlbumUtils.isDialogShowing = true
            val applicationContext = activity.applicationContext
            val helper = StorageAccessHolder.get(applicationContext)
            // The filter's result is cast to a list of strings, then de-duplicated before sorting.
            // For example, "/a", "/b", "/a" becomes "/a", "/b", ordered by the comparator.
            val allPaths = (kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO,
                FolderPathFilter(activity, helper, paths, null) as suspend CoroutineScope.() -> Any?
            ) as List<String>).distinct().sortedWith(FolderComparator(8) as Comparator<String>)
            // The storage list is read on the IO dispatcher. It is used twice: to turn each path
            // into a display line, and by the select listener.
            val dialogDescs = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                activity.getExternalStorages()
            }

            // Absolute path of the primary external storage, handed to the line formatter and the
            // select listener.
            val basePath = android.os.Environment.getExternalStorageDirectory().absolutePath
            // An empty list means the filter left nothing to ask for, so no dialog is built.
            if (allPaths.isNotEmpty()) {
                // Set before the dialog is shown, so it is in place before the select button can
                // act.
                activity.activityResultHandler = helper
                val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).apply {
                    setTitle(R.string.title_dialog_external_file_permission)
                    // The message gets the folder count and one line per folder, each produced by
                    // DispatchLambda2 and cast to String. A non-String result throws
                    // ClassCastException.
                    setMessage(activity.getString(R.string.message_multi_folders_permission, allPaths.size, allPaths.joinToString("\n") {
                        DispatchLambda2(5, activity, dialogDescs, basePath).invoke(it) as String
                    }))
                    // The listener gets the sorted list and the original paths, so it can work
                    // from either.
                    setPositiveButton(R.string.btn_select, SelectPathClickListener(allPaths, helper, activity, basePath, dialogDescs, paths, onGranted))
                    setNegativeButton(R.string.btn_cancel, DialogButtonClickListener(0))
                    setNeutralButton(R.string.btn_usage, ButtonClickListener(activity, 1))
                }.create()
                dialog.show()
            } else {
                // Lowered before onGranted runs, so the callback sees the flag already cleared.
                AlbumUtils.isDialogShowing = false
                onGranted()
            }
        }
}

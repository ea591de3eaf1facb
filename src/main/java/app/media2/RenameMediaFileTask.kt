/*
 * Renames a media file by copying it to a path that differs only in its name, behind a
 * non-cancellable progress dialog. If the target already exists, the progress dialog is closed, an
 * error dialog appears, and nothing is copied. Otherwise the copy runs on the IO dispatcher and a
 * failure shows a toast. On success the code waits one second, then has MediaScannerConnection
 * scan both the new and old paths, suspending until both are reported. The scan results are
 * replayed into MediaScanCompletedListener, and a success toast and a status update follow. The
 * progress dialog is then closed through DialogHelper.activeDialog on both the failure and success
 * paths.
 */
package app.media2

import android.media.MediaScannerConnection
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import app.mediaplayer.IndexedAction
import app.permission.StorageAccessHolder
import java.io.File
import kotlinx.coroutines.delay
import kotlin.coroutines.resume
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster

class RenameMediaFileTask(private val data: com.code.domain.app.model.MediaData, private val newName: String, private val activity: com.code.app.view.main.MainActivity) {
    suspend fun run() {
        val oldFile = File(data.url)
            val oldPath = oldFile.absolutePath
            val oldName = oldFile.name
            // For example, "/music/a.mp3" with old name "a.mp3" and new name "b.mp3" gives
            // "/music/b.mp3".
            val newPath = oldPath.replace(oldName, newName)
            val newFile = File(newPath)
            val newFilePath = newFile.absolutePath
            val fileHelper = StorageAccessHolder.get(activity)
            dialogs.DialogHelper.showProgressDialog(activity, activity.getString(R.string.message_renaming), false, IndexedAction.NO_OP_0)
            var exception: Throwable? = null
            // Returning here leaves the old file untouched. The progress dialog is closed first,
            // because the shared cleanup at the end is skipped.
            if (newFile.exists()) {
                try { dialogs.DialogHelper.activeDialog?.cancel() } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
                dialogs.DialogHelper.activeDialog = null
                val contextWrapper = ContextThemeWrapper(activity, R.style.AppTheme_Alert)
                val dialog = AlertDialog.Builder(contextWrapper).apply {
                setTitle(R.string.title_dialog_error); setMessage(R.string.error_rename_existed)
                setPositiveButton(R.string.btn_close, DialogButtonClickListener(2))
                }.create()
                dialog.show()
                return
            }

            // The copy's result, or any Throwable it raises, becomes exception. Any non-null value
            // takes the failure toast.
            exception = try {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    startCopyingTempFileToDst(fileHelper, activity, oldFile, newFilePath)
                }
            } catch (e: Throwable) { e }
            if (exception != null) Toaster.makeText(activity, R.string.error_rename_file, 0).show()
            else {
                // Suspends for one second before scanning, without blocking the thread.
                delay(1000L)
                val scanPaths = arrayOf(newFilePath, oldFile.absolutePath)
                // Scan callbacks may arrive on other threads, so results are guarded. The
                // coroutine resumes once, on the second of the two callbacks, and only while it is
                // still active, with a copy of the list.
                val scanned = kotlinx.coroutines.suspendCancellableCoroutine<List<Pair<String, android.net.Uri?>>> { cont ->
                    val results = ArrayList<Pair<String, android.net.Uri?>>()
                    MediaScannerConnection.scanFile(activity, scanPaths, null) { path, uri ->
                        synchronized(results) {
                            results.add(Pair(path, uri))
                            if (results.size == scanPaths.size && cont.isActive) cont.resume(results.toList())
                        }
                    }
                }
                // The scan results are fed in arrival order to a listener built for the new path.
                // This happens after the await, in this coroutine's context rather than on the
                // scanner's threads.
                val scanListener: MediaScannerConnection.OnScanCompletedListener = MediaScanCompletedListener(newFilePath, data, newFile, 0)
                scanned.forEach { (path, uri) -> scanListener.onScanCompleted(path, uri) }
                Toaster.makeText(activity, R.string.message_rename_success, 0).show()
                // As after a lyric save: the file list and the songs tab take the renamed file.
                activity.viewModel.statusLiveData.k(Pair(2, arrayListOf(data)))
            }

            // Reached after both failure and success, so the progress dialog always closes on
            // these paths.
            try { dialogs.DialogHelper.activeDialog?.cancel() } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
            dialogs.DialogHelper.activeDialog = null
        }
}

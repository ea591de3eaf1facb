package app.media2

import app.permission.StorageAccessHolder
import guide.ButtonClickListener
import sorting.FolderComparator
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class ExternalFolderPermissionTask(private val activity: com.code.app.view.main.MainActivity, private val paths: List<String>, private val onGranted: () -> Unit) {
    suspend fun run() {
        // Marks a permission request as active; it is cleared here only when no folder needs
        // access.
        AlbumUtils.permissionRequestInProgress = true
            val applicationContext = activity.applicationContext
            val helper = StorageAccessHolder.get(applicationContext)
            // Folder access checks run on the IO dispatcher; duplicates are dropped and order is
            // fixed by the comparator before display.
            val allPaths = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                findFoldersWithoutAccess(activity, helper, paths)
            }.distinct().sortedWith(FolderComparator(8))
            val dialogDescs = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                loadFolderDescriptions(activity)
            }

            val basePath = android.os.Environment.getExternalStorageDirectory().absolutePath
            if (allPaths.isNotEmpty()) {
                // The helper must receive activity results so the folder picker started from the
                // positive button can report back.
                activity.activityResultHandler = helper
                val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).apply {
                    setTitle(R.string.title_dialog_external_file_permission)
                    // Each folder without access becomes one line of the message, prefixed by the
                    // folder count.
                    setMessage(activity.getString(R.string.message_multi_folders_permission, allPaths.size, allPaths.joinToString("\n") {
                        formatFolderLine(activity, dialogDescs, basePath, it)
                    }))
                    setPositiveButton(R.string.btn_select, SelectPathClickListener(allPaths, helper, activity, basePath, dialogDescs, paths, onGranted))
                    setNegativeButton(R.string.btn_cancel, DialogButtonClickListener(0))
                    setNeutralButton(R.string.btn_usage, ButtonClickListener(activity, 1))
                }.create()
                dialog.show()
            } else {
                AlbumUtils.permissionRequestInProgress = false
                onGranted()
            }
        }
}

/*
 * Offers file operations (create a folder, delete, check existence, open input and output streams,
 * list children) that first try plain java.io access and, when that fails, fall back to the access
 * request that DocumentAccess.find returns for the path. Alongside these it runs a permission
 * flow. openPicker or requestPermission store callbacks, the theme and the path.
 * requestAccessAsync then checks access and either finishes or calls requestStoragePermission,
 * which opens a volume access intent or a dialog whose Select button launches the picker.
 * onActivityResult takes the returned URI, updates storage and rechecks with isSaf set, so the
 * request always ends in finishRequest. That method invokes and clears the callbacks, so the
 * fields below are shared state between these calls.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import access.AccessRequest
import documents.DocumentAccess
import grant.PermissionGrant
import kotlinx.coroutines.launch
import timber.log.Timber
import model.DocumentItem
import model.FileItem
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import util.getExternalStorages
import util.splitPath
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.concurrent.thread

class StorageAccess(private val context: Context) : StorageAccess2 {

    /**
     * The current access request. initialize and requestPermission replace it, and
     * onActivityResult updates it. finishRequest reports its permissionPath, and the picker and
     * dialog read it. Until one of those calls runs, the picker launch does nothing.
     */
    @JvmField
    var storage: AccessRequest? = null
    /**
     * Boolean result callback stored by openPicker; finishRequest invokes it once and then clears
     * it.
     */
    private var onResult: ((Boolean) -> Unit)? = null
    private var themeRes: Int? = null
    /**
     * Stored by openPicker and cleared together with the other callbacks by finishRequest and
     * reset.
     */
    private var permissionCallback: (() -> Unit)? = null
    /**
     * Set by requestPermission; receives storage's permissionPath, or an empty string when storage
     * or that path is null.
     */
    private var resultCallback: ((String) -> Unit)? = null
    /**
     * Read by requestAccessAsync and showPermissionDialog; reading it before openPicker or
     * requestPermission assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var requestPath: String

    companion object {
        /**
         * Reports the outcome of a permission request to the stored callbacks (see finishRequest).
         */
        @JvmStatic
        fun notifyCallbacks(access: StorageAccess, granted: Boolean) {
            access.finishRequest(granted)
        }

        /**
         * Used both for the temporary grant and for the persistable grant taken in
         * onActivityResult.
         */
        private const val FLAG_READ_WRITE =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

        /**
         * File.listFiles returns null for a path that is not a listable directory, so callers get
         * null rather than an empty list in that case.
         */
        @JvmStatic
        fun listLocalFiles(filePath: String): MutableList<FileItem>? {
            return File(filePath).listFiles(AcceptAllFileFilter())
                ?.map { path -> FileItem(path) }
                ?.toMutableList()
        }
    }

    /**
     * Both callbacks run before the fields are cleared, so each stored callback fires at most once
     * per request; storage itself is kept.
     */
    private fun finishRequest(granted: Boolean) {
        onResult?.invoke(granted)
        resultCallback?.invoke(storage?.permissionPath ?: "")
        onResult = null
        permissionCallback = null
        resultCallback = null
    }

    /**
     * storage ends up null when no access request is found for storagePath.
     */
    override fun initialize(context: Context, storagePath: String) {
        val activity = context
        themeRes = themeRes
        storage = DocumentAccess.find(activity, storagePath)
    }

    /**
     * Passes isSaf = false, so a missing permission leads to requestStoragePermission instead of
     * an immediate false result.
     */
    override fun openPicker(
        activity: FragmentActivity,
        storagePath: String,
        theme: Int?,
        actionCallback: (() -> Unit)?,
        callback: ((Boolean) -> Unit)?,
    ) {
        val file = storagePath
        themeRes = theme
        onResult = callback
        permissionCallback = actionCallback
        requestPath = file
        requestAccessAsync(activity, false)
    }

    /**
     * An existing file or folder counts as success; the document fallback needs a request that
     * already has access.
     */
    override fun createDirectory(context: Context, file: File): Boolean {
        if (file.exists()) return true
        if (file.mkdirs()) return true
        val request = DocumentAccess.find(context, file.absolutePath)
        return request != null && request.hasAccess() && request.mkdirs(file.absolutePath)
    }

    /**
     * Exceptions from the plain delete are swallowed so the document route is still tried; a path
     * that is neither file nor folder also falls through to it.
     */
    override fun deleteFile(context: Context, file: File): Boolean {
        try {
            if (file.isFile && file.delete()) return true
            if (file.isDirectory && file.deleteRecursively()) return true
        } catch (e: Throwable) {
            // fall back to document access below
        }
        val request = DocumentAccess.find(context, file.absolutePath)
        if (request != null && request.hasAccess()) {
            val document = request.findDocument(file.absolutePath)
            if (document?.delete() == true) return true
        }
        return false
    }

    /**
     * A found access request decides alone; otherwise the legacy write permission is checked, and
     * below API 23 that permission is granted at install, so the result is true.
     */
    override fun canAccessPath(context: Context, filePath: String): Boolean {
        val request = DocumentAccess.find(context.applicationContext, filePath)
        return request?.hasAccess()
            ?: (Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
    }

    override fun getAccessRequest(context: Context, path: String): AccessRequest? {
        return DocumentAccess.find(context, path)
    }

    override fun openInputStream(context: Context, path: String): InputStream? {
        // Paths inside the app's own Android/data folder are opened directly with no fallback, so
        // a missing file throws here instead of returning null.
        if (path.contains("/Android/data/" + context.packageName, ignoreCase = true)) {
            return FileInputStream(File(path))
        }
        return try {
            FileInputStream(File(path))
        } catch (e: Throwable) {
            val document = DocumentAccess.find(context, path)?.findDocument(path)
            if (document != null) context.contentResolver.openInputStream(document.uri) else null
        }
    }

    override fun exists(filePath: String): Boolean {
        // A content URI counts as existing only if it can be opened; any failure, including a null
        // stream, is treated as absent.
        if (filePath.startsWith("content")) {
            return try {
                context.contentResolver.openInputStream(Uri.parse(filePath))?.close()
                true
            } catch (e: Throwable) {
                false
            }
        }
        if (File(filePath).exists()) return true
        val request = DocumentAccess.find(context, filePath)
        return request != null && request.hasAccess() && request.findDocument(filePath)?.exists() == true
    }

    /**
     * Tries a direct FileOutputStream first, creating missing parent folders; if that throws, the
     * stream is opened through a document in the access request's tree, and null is returned when
     * no request with access exists.
     */
    override fun openOutputStream(context: Context, filePath: String, size: Long?): OutputStream? {
        val file = File(filePath)
        var stream: FileOutputStream? = null
        try {
            val parentFile = file.parentFile
            if (parentFile != null && !parentFile.exists()) {
                file.parentFile?.mkdirs()
            }
            stream = FileOutputStream(filePath)
        } catch (e: Throwable) {
            // fall back to document access below
        }
        if (stream != null) return stream

        val request = DocumentAccess.find(context, filePath) ?: return null
        if (!request.hasAccess()) return null
        val relativePath = request.toRelativePath(filePath)
        val (parentPath, fileName) = splitPath(relativePath)

        // Keeps the last lookup failure so the IOException below carries it as the cause.
        var parentError: Throwable? = null
        var parent: DocumentFile? = try {
            request.findRelativeDocument(parentPath)
        } catch (e: Throwable) {
            parentError = e
            null
        }
        // A missing parent triggers mkdirs on the absolute parent path, followed by a second
        // lookup.
        if (parent == null || !parent.exists()) {
            File(filePath).parent?.let { request.mkdirs(it) }
            parent = null
            try {
                parent = request.findRelativeDocument(parentPath)
            } catch (e: Throwable) {
                parentError = e
            }
        }
        if (parent == null) {
            throw IOException(
                "Parent folder not created or found: $parentPath, perm: ${request.permissionPath}",
                parentError
            )
        }
        if (fileName.isEmpty()) {
            throw IllegalArgumentException("File name must not be empty $filePath")
        }

        // An existing file is reused and its URI opened for writing; a folder with the same name
        // is rejected.
        val existing = parent.findFile(fileName)
        var uri: Uri? = null
        var mimeType: String? = null
        if (existing != null && existing.exists()) {
            uri = existing.uri
            if (!existing.isFile) {
                throw IOException("$fileName already exists and not a file (cannot overwrite it)")
            }
            mimeType = existing.type
        }
        if (uri == null) {
            // Example: fileName "track.mp3" gives the extension "mp3" for the MIME lookup; a name
            // without a dot gives "", usually no match, so an empty MIME type is passed on.
            if (mimeType.isNullOrEmpty()) {
                mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileName.substringAfterLast(".", ""))
            }
            // If createFile returns null, the file is looked up by name, and
            // DocumentsContract.createDocument is the last attempt.
            val created = parent.createFile(mimeType ?: "", fileName) ?: parent.findFile(fileName)
            uri = created?.uri
            if (uri == null) {
                try {
                    uri = DocumentsContract.createDocument(
                        request.context.contentResolver,
                        parent.uri,
                        mimeType ?: "",
                        fileName
                    )
                } catch (e: Throwable) {
                    throw IOException(
                        "Failed to create document $fileName (mime: $mimeType, in parent: ${parent.uri}" +
                            ", exists ${parent.exists()}, path: $parentPath, relative: $relativePath)",
                        e
                    )
                }
            }
        }
        return if (uri != null) request.context.contentResolver.openOutputStream(uri) else null
    }

    /**
     * Starts a fresh request with code 10002 over the application context and an empty
     * requestPath; with useScopedStorage the permission route runs, otherwise the picker opens
     * directly.
     */
    override fun requestPermission(
        activity: AppCompatActivity,
        path: String?,
        theme: Int?,
        useScopedStorage: Boolean,
        callback: ((String) -> Unit)?,
    ) {
        val activityT = activity
        themeRes = theme
        resultCallback = callback
        requestPath = ""
        storage = AccessRequest(10002, activityT.applicationContext, requestPath)
        if (useScopedStorage)
            requestStoragePermission(activityT, path ?: requestPath)
        else
            showSafPicker(activityT, path)
    }

    /**
     * Returns true when the result belonged to this flow. 3930 is the code
     * requestStoragePermission uses for the volume access intent; a cancelled picker result still
     * counts as handled and leads to a recheck.
     */
    override fun onActivityResult(
        activity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ): Boolean {
        if (requestCode == 3930) {
            requestAccessAsync(activity, true)
            return true
        }
        val handleSuccess = storage?.let {
            if (requestCode == it.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    val uri: Uri? = intent?.data
                    activity.grantUriPermission(activity.packageName, uri, FLAG_READ_WRITE)
                    activity.contentResolver
                        .takePersistableUriPermission(uri!!, FLAG_READ_WRITE)
                    // Requests other than 10002 that have a path refresh themselves; otherwise the
                    // path and URI permission are derived from the returned URI.
                    if (it.requestCode != 10002 && it.path.isNotEmpty()) {
                        it.refresh()
                    } else {
                        val grant = PermissionGrant(it.context, uri)
                        it.permissionPath = grant.path
                        it.uriPermission = grant.uriPermission
                    }
                    val storageContext = it.context
                    // Runs getExternalStorages on a background thread and discards its result.
                    thread { storageContext.getExternalStorages() }
                }
                true
            } else false
        } ?: false
        if (handleSuccess) {
            // Request handled, check the access again
            requestAccessAsync(activity, true)
            return true
        }
        return false
    }

    /**
     * Runs in the activity's lifecycleScope, so it is dropped if the activity is destroyed. With
     * isSaf true it always finishes with the checked result; with false it finishes only when
     * access is already granted.
     */
    fun requestAccessAsync(activity: FragmentActivity, isSaf: Boolean) {
        activity.lifecycleScope.launch {
            val granted = canAccessPath(activity, requestPath)
            if (granted || isSaf) {
                finishRequest(granted)
            } else {
                requestStoragePermission(activity, requestPath)
            }
        }
    }

    /**
     * Clears the callbacks without invoking them, so a pending request reports nothing;
     * requestPath and themeRes are kept.
     */
    fun reset() {
        storage = null
        onResult = null
        permissionCallback = null
        resultCallback = null
    }

    fun deleteByPath(context: Context, path: String): Boolean {
        return deleteFile(context, File(path))
    }

    /**
     * Below API 30, a readable local path is listed directly. Otherwise a URI is resolved (content
     * string, document in the access tree, or a file URI for the app's own folder or paths without
     * a request). An empty or failed listing falls back to listLocalFiles, so the result may mix
     * DocumentItem and FileItem types or be null.
     */
    fun listChildren(context: Context, path: String): List<Any>? {
        val isScopedStorage = Build.VERSION.SDK_INT >= 30
        if (!path.startsWith("content:") && !isScopedStorage && File(path).canRead()) {
            return listLocalFiles(path)
        }
        val uri: Uri? = if (path.startsWith("content:")) {
            Uri.parse(path)
        } else {
            val request = DocumentAccess.find(context, path)
            if (!path.contains("/Android/data/" + context.packageName, ignoreCase = true) && request != null) {
                request.findDocument(path)?.uri
            } else if (File(path).exists()) {
                Uri.fromFile(File(path))
            } else {
                null
            }
        }
        val directory: DocumentFile? = if (uri != null) {
            try {
                DocumentFile.fromTreeUri(context, uri)
            } catch (e: Throwable) {
                // Errors from fromTreeUri are only logged, so the local listing below still runs.
                Timber.w(e)
                null
            }
        } else null
        val list = directory?.listFiles()?.map { DocumentItem(it) }
        return if (list.isNullOrEmpty()) listLocalFiles(path) else list
    }

    fun createDirectoryAtPath(context: Context, path: String): Boolean {
        return createDirectory(context, File(path))
    }

    /**
     * On TV, API N through P asks the storage volume for an access intent and falls back to the
     * picker when there is none; every other case shows the explanation dialog.
     */
    fun requestStoragePermission(activity: FragmentActivity, accessDir: String) {
        if (StorageAccessHolder.isTvMode(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showPermissionDialog(activity, accessDir)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val file = File(accessDir)
                val sm = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                sm.getStorageVolume(file)?.let { volume ->
                    try {
                        // Request code 3930 is passed here, so onActivityResult rechecks access.
                        volume.createAccessIntent(null)?.let {
                            activity.startActivityForResult(it, 3930, null)
                        } ?: showSafPicker(activity, accessDir)
                    } catch (e: ActivityNotFoundException) {
                        showSafPicker(activity, accessDir)
                    } catch (e: Throwable) {
                        Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_LONG).show()
                        Timber.e(e)
                    }
                } ?: showSafPicker(activity, accessDir)
            } else {
                showPermissionDialog(activity, accessDir)
            }
        } else {
            showPermissionDialog(activity, accessDir)
        }
    }

    /**
     * Launch failures are shown as a toast and logged, but no callback is invoked, so the request
     * stays open.
     */
    fun showSafPicker(activity: Activity, accessDir: String?) {
        try {
            storage?.launchPicker(activity, accessDir)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                R.string.error_no_permission_activity_handler,
                Toast.LENGTH_LONG
            )
                .show()
            Timber.e(e)
        } catch (e: Throwable) {
            Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_LONG).show()
            Timber.e(e)
        }
    }

    /**
     * The message is built from requestPath, while filePath is what the Select button hands to the
     * picker; requests with code 10002 get only the generic text.
     */
    fun showPermissionDialog(activity: FragmentActivity, filePath: String) {
        val isSafRequest = storage?.requestCode == 10002
        val message: String
        if (!isSafRequest) {
            // A file path is shown by its parent folder. Example:
            // "/storage/emulated/0/Music/a.mp3" becomes "/storage/emulated/0/Music", and with that
            // internal root it is displayed as the internal storage title followed by "/Music".
            val accessPath = File(requestPath)
                .let { if (it.isDirectory) it.absolutePath else it.parent.orEmpty() }
            val sdCards: List<String> = activity.getExternalStorages()
            val internalStoragePath = Environment.getExternalStorageDirectory().absolutePath
            val storageName: String
            var displayPath = accessPath
            if (accessPath.startsWith(internalStoragePath)) {
                storageName = activity.getString(R.string.title_internal_storage)
                displayPath = accessPath.replace(internalStoragePath, storageName)
            } else {
                storageName = activity.getString(R.string.title_sdcard)
                // Each matching card root is replaced in turn, so with several matches the last
                // one wins.
                for (sdCard in sdCards) {
                    if (accessPath.startsWith(sdCard)) displayPath = accessPath.replace(sdCard, storageName)
                }
            }
            message = activity.getString(R.string.message_writing_to, displayPath)
        } else {
            message = ""
        }
        val dialog = AlertDialog.Builder(activity, themeRes ?: R.style.AppTheme_Alert)
            .setTitle(R.string.title_dialog_external_file_permission)
            .setMessage(
                buildString {
                    append(activity.getString(R.string.message_dialog_external_file_permission))
                    append("\n\n")
                    append(message)
                }
            )
            .setCancelable(false)
            .setPositiveButton(R.string.btn_select) { _, _ -> }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> }
            .apply {
                if (!StorageAccessHolder.isTvMode(activity)) {
                    setNeutralButton(R.string.btn_usage) { _, _ -> }
                }
            }
            .create()
        // The dialog must be shown first, because getButton returns null until the buttons exist.
        dialog.show()
        // The buttons get their own listeners so a click does not close the dialog by default
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            dialog.dismiss()
            showSafPicker(activity, filePath)
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
            dialog.dismiss()
            // Cancelling reports false through the stored callbacks.
            finishRequest(false)
        }
        if (!StorageAccessHolder.isTvMode(activity)) {
            // The usage button navigates without dismissing, so the non-cancelable dialog stays
            // open over the new screen.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setOnClickListener {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_global_usageInfoFragment)
            }
        }
    }
}

/*
 * Finds which persisted folder-tree grant covers a file path, and maps file paths onto documents
 * inside that tree. refresh runs at construction and stores the deepest writable granted folder
 * that contains path in permissionPath and uriPermission. Every other method reads those two
 * fields, so refresh must run again before hasAccess, findDocument or mkdirs can see a grant that
 * changed later. File paths become tree-relative paths through toRelativePath and are then walked
 * one name at a time with findFile. launchPicker builds the tree-picker intent and gets its
 * starting location from documentIdOf.
 */
package access

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.UriPermission
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import grant.PermissionGrant
import util.getExternalStorages

/**
 * Write access to path through a folder tree granted in the system picker. permissionPath is the
 * file path of the granted folder that holds path and uriPermission its persisted grant; both
 * stay empty while no grant covers path. The picker is started with requestCode, and the result
 * comes back to StorageAccess.onActivityResult.
 */
class AccessRequest(val requestCode: Int, val context: Context, val path: String) {
    var permissionPath: String = ""
    var uriPermission: UriPermission? = null

    init {
        refresh()
    }

    /**
     * Looks the persisted grants up again: of the granted folders that hold path, the deepest one
     * is taken.
     */
    fun refresh() {
        // path is a val, so with an empty path no grant can ever match; the resolver query is
        // skipped and both fields keep their empty defaults.
        if (path.isEmpty()) return
        var best: PermissionGrant? = null
        for (permission in context.contentResolver.persistedUriPermissions) {
            if (!permission.isWritePermission) continue
            val grant = PermissionGrant(context, permission.uri)
            if (grant.path.isEmpty()) continue
            // The added "/" keeps a sibling that shares a prefix from matching: grant /sd/Music
            // covers /sd/Music/a.mp3 but not /sd/Music2/a.mp3.
            if (path == grant.path || path.startsWith(grant.path + "/")) {
                // A longer path means a deeper folder: with grants on /sd and /sd/Music, path
                // /sd/Music/a.mp3 picks /sd/Music. On equal length the grant listed first stays.
                if (best == null || grant.path.length > best.path.length) {
                    best = grant
                }
            }
        }
        // When no grant covers path, both fields are reset to empty, so a grant that has gone away
        // is dropped on the next refresh.
        permissionPath = best?.path ?: ""
        uriPermission = best?.uriPermission
    }

    fun hasAccess(): Boolean {
        val permission = uriPermission ?: return false
        // A grant persisted with write but not read still counts as no access.
        return permission.isReadPermission && permission.isWritePermission
    }

    fun isAvailable(): Boolean = hasAccess()

    /**
     * The part of filePath below the granted folder, without leading or trailing slashes.
     */
    fun toRelativePath(filePath: String): String {
        // With permissionPath /sd/Music, /sd/Music/Pop/a.mp3 gives Pop/a.mp3. A path not under it
        // comes back whole, only trimmed of slashes.
        val relative = if (permissionPath.isNotEmpty() && filePath.startsWith(permissionPath)) {
            filePath.substring(permissionPath.length)
        } else {
            filePath
        }
        return relative.trim('/')
    }

    /**
     * The document at relativePath below the granted folder, or null when any part is missing or
     * nothing is granted.
     */
    fun findRelativeDocument(relativePath: String): DocumentFile? {
        val permission = uriPermission ?: return null
        var document = DocumentFile.fromTreeUri(context, permission.uri) ?: return null
        for (name in relativePath.split('/')) {
            // Empty names from doubled, leading or trailing slashes are skipped, so an empty
            // relative path returns the tree root itself.
            if (name.isEmpty()) continue
            // findFile looks the name up among the current folder's children; one missing step
            // ends the walk with null.
            document = document.findFile(name) ?: return null
        }
        return document
    }

    fun findDocument(filePath: String): DocumentFile? = findRelativeDocument(toRelativePath(filePath))

    /**
     * Creates the folders of dirPath that do not exist yet inside the granted folder; false when
     * nothing is granted or a file stands where a folder should be.
     */
    fun mkdirs(dirPath: String): Boolean {
        val permission = uriPermission ?: return false
        var document = DocumentFile.fromTreeUri(context, permission.uri) ?: return false
        for (name in toRelativePath(dirPath).split('/')) {
            if (name.isEmpty()) continue
            val existing = document.findFile(name)
            // Existing folders are reused, so calling mkdirs twice on the same path succeeds both
            // times. A failed createDirectory returns false and leaves any folders already made in
            // place.
            document = when {
                existing == null -> document.createDirectory(name) ?: return false
                existing.isDirectory -> existing
                else -> return false
            }
        }
        return true
    }

    /**
     * Opens the system folder picker, starting at accessDir where the system allows it.
     */
    fun launchPicker(activity: Activity, accessDir: String?) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // The flags ask for read, write, persistable and prefix grants on the tree the user picks.
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        // EXTRA_INITIAL_URI exists from API 26. On older systems, or without accessDir, the picker
        // opens at its own default place.
        if (Build.VERSION.SDK_INT >= 26 && !accessDir.isNullOrEmpty()) {
            val documentId = documentIdOf(accessDir)
            if (documentId != null) {
                intent.putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY, documentId)
                )
            }
        }
        // Nothing here waits for the result; the fields change only when refresh runs again.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The external-storage document id of a file path, "primary:Music" for the Music folder of
     * the internal storage; null when the path is on no known volume.
     */
    private fun documentIdOf(filePath: String): String? {
        val internal = Environment.getExternalStorageDirectory().absolutePath
        if (filePath == internal || filePath.startsWith("$internal/")) {
            // The storage root itself gives "primary:" with nothing after the colon.
            return "primary:" + filePath.substring(internal.length).trim('/')
        }
        for (root in context.getExternalStorages()) {
            if (filePath == root || filePath.startsWith("$root/")) {
                // A removable volume's id is its last path segment: root /storage/1234-ABCD and
                // file /storage/1234-ABCD/Music/a.mp3 give 1234-ABCD:Music/a.mp3.
                return root.substringAfterLast('/') + ":" + filePath.substring(root.length).trim('/')
            }
        }
        return null
    }

    companion object {
        /**
         * Authority of the system's external-storage documents provider; the picker's initial uri
         * is built under it.
         */
        const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    }
}

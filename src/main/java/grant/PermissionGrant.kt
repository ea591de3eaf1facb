package grant

import android.content.Context
import android.content.UriPermission
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import util.getExternalStorages
import java.io.File

/**
 * A folder tree granted through the system picker: the file path its tree URI stands for and
 * the persisted permission of that URI (null while the grant is not persisted).
 */
class PermissionGrant(context: Context, val uri: Uri) {
    val path: String
    val uriPermission: UriPermission?

    init {
        path = treeUriToPath(context, uri)
        // The match is by exact URI; the value is null when this tree is not among the persisted
        // grants.
        uriPermission = context.contentResolver.persistedUriPermissions.firstOrNull { it.uri == uri }
    }

    companion object {
        /**
         * "primary:Music" is the Music folder of the internal storage, "1234-ABCD:Music" the one
         * of the volume 1234-ABCD.
         */
        @JvmStatic
        fun treeUriToPath(context: Context, uri: Uri): String {
            val documentId = try {
                DocumentsContract.getTreeDocumentId(uri)
            } catch (e: Throwable) {
                // A URI that is not a tree URI maps to an empty path instead of throwing.
                return ""
            }
            val volumeId = documentId.substringBefore(':')
            // A document id with no colon gives an empty relative path, which means the volume
            // root.
            val relativePath = documentId.substringAfter(':', "")
            val root = if (volumeId.equals("primary", ignoreCase = true)) {
                Environment.getExternalStorageDirectory().absolutePath
            } else {
                // A removable volume is looked up among the storages by its id as the last path
                // segment. If none matches, the mount /storage/<id> is assumed.
                context.getExternalStorages().firstOrNull { it.endsWith("/$volumeId") } ?: "/storage/$volumeId"
            }
            return if (relativePath.isEmpty()) root else File(root, relativePath).absolutePath
        }
    }
}

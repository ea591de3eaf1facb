package documents

import access.AccessRequest
import android.content.Context
import util.getExternalStorages

/**
 * Finds how a path is reached through a granted folder tree.
 */
object DocumentAccess {
    /** Request code of the picker started for a known path. */
    const val REQUEST_CODE = 10001

    /**
     * The access request for path: one with its grant when a granted folder holds path; one
     * without a grant when path is on a removable volume, which only a granted tree can write;
     * null for any other path, which the storage permission covers.
     */
    @JvmStatic
    fun find(context: Context, path: String): AccessRequest? {
        // Empty paths and content URIs have no file path to match against a granted tree or a
        // volume.
        if (path.isEmpty() || path.startsWith("content:")) return null
        // The application context is used when there is one, so the request does not hold on to an
        // activity.
        val request = AccessRequest(REQUEST_CODE, context.applicationContext ?: context, path)
        if (request.uriPermission != null) return request
        // The "/" keeps a sibling from matching: with a volume at /storage/A1, /storage/A12/x is
        // not on it.
        val onRemovableVolume = context.getExternalStorages().any { path == it || path.startsWith("$it/") }
        return if (onRemovableVolume) request else null
    }
}

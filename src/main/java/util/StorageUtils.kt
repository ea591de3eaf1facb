package util

import android.content.Context
import android.content.UriPermission
import java.io.File

/**
 * The roots of the removable volumes (SD cards, USB drives) the app can see: the part before
 * "/Android" of each app-specific external files folder other than the primary one. The primary
 * (internal) storage is not in the list.
 */
fun Context.getExternalStorages(): List<String> {
    val roots = ArrayList<String>()
    val dirs = getExternalFilesDirs(null)
    // The first folder is on the primary storage.
    for (i in 1 until dirs.size) {
        // An entry is null while its volume is not mounted, so it is skipped.
        val dir = dirs[i] ?: continue
        val path = dir.absolutePath
        val index = path.indexOf("/Android")
        // "/storage/1234-5678/Android/data/pkg/files" gives "/storage/1234-5678". A path without
        // "/Android" after its start is kept whole.
        val root = if (index > 0) path.substring(0, index) else path
        // Each root is listed only once.
        if (!roots.contains(root)) {
            roots.add(root)
        }
    }
    return roots
}

/**
 * The folder-tree grants the app holds, persisted from the system folder picker.
 */
fun getGrantedPermissions(context: Context): List<UriPermission> {
    return context.contentResolver.persistedUriPermissions
}

/**
 * Splits a relative path into its parent part and its last name: "a/b/c.mp3" gives ("a/b",
 * "c.mp3"), "c.mp3" gives ("", "c.mp3").
 */
fun splitPath(relativePath: String): Pair<String, String> {
    // Leading and trailing separators are trimmed first: "/a/b/" gives ("a", "b").
    val path = relativePath.trim(File.separatorChar)
    val index = path.lastIndexOf(File.separatorChar)
    return if (index < 0) Pair("", path) else Pair(path.substring(0, index), path.substring(index + 1))
}

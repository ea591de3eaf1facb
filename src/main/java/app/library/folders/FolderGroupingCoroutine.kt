/*
 * Builds the folder list from media data by bucketing files that exist on disk under their parent
 * directory's absolute path. Each bucket becomes a MediaFolder with a title, date and up to four
 * thumbnails. The list is stored as the view model's originalFolders before searchJob runs for the
 * query.
 */
package app.library.folders

import android.util.ArrayMap
import com.code.app.view.main.library.folders.FolderListViewModel
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaFolder
import java.io.File
import java.util.LinkedList

// Groups existing media files by parent folder into MediaFolders, stores them as originalFolders
// and returns the result of searchJob for the query
suspend internal fun groupFolders(model: FolderListViewModel, query: String?, mediaData: List<MediaData>?): Any? {
    val folders: MutableList<MediaFolder> = LinkedList()
    val map = ArrayMap<String, MutableList<MediaData>>()
    mediaData?.toMutableList()?.forEach {
        val _file = File(it.url)
        // Entries whose file is missing, or that have no parent directory, are dropped.
        if (_file.exists()) {
            val folder = _file.parentFile?.absolutePath
            if (folder != null) {
                map.getOrPut(folder) { LinkedList() }.add(it)
            }
        }
    }
    map.keys.forEach {
        folders.add(MediaFolder(it!!).apply {
            this.title = File(it).name
            val list = map.get(it)
            // modifiedAt is taken from the first file in input order, not from the newest file.
            this.modifiedAt = list?.firstOrNull()?.modifiedAt
            this.mediaFiles = list?.let { v -> ArrayList<MediaData>(v) } ?: ArrayList<MediaData>()
            // Slots past the bucket size stay null; a bucket of two files sets only thumbnail1 and
            // thumbnail2.
            this.thumbnail1 = this.mediaFiles.getOrNull(0)?.thumbnail
            this.thumbnail2 = this.mediaFiles.getOrNull(1)?.thumbnail
            this.thumbnail3 = this.mediaFiles.getOrNull(2)?.thumbnail
            this.thumbnail4 = this.mediaFiles.getOrNull(3)?.thumbnail
        })
    }
    model.originalFolders = ArrayList<MediaFolder>(folders)
    return model.searchJob(query)
}

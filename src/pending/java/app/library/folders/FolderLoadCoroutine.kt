package app.library.folders

import com.code.app.view.main.library.folders.FolderListViewModel
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Groups the media into folders on the default dispatcher, then passes a copy of the result to reset
suspend internal fun loadFolders(model: FolderListViewModel, query: String, mediaData: List<MediaData>?) {
    // Grouping checks the file system for every item, so it stays off the caller's thread.
    val folders = withContext(Dispatchers.Default) {
        groupFolders(model, query, mediaData)
    }
    // Throws ClassCastException unless searchJob returned a list of MediaFolder; the copy is
    // mutable.
    model.reset.k((folders as List<MediaFolder>).toMutableList())
}

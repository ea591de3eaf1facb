package app.library.folders

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.code.app.view.main.library.folders.FolderListViewModel
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Groups the media into folders on the default dispatcher, then passes a copy of the result to reset
suspend internal fun loadFolders(model: FolderListViewModel, query: String?, mediaData: List<MediaData>?) {
    // Grouping checks the file system for every item, so it stays off the caller's thread.
    val folders = withContext(Dispatchers.Default) {
        groupFolders(model, query, mediaData)
    }
    // Throws ClassCastException unless searchJob returned a list of MediaFolder; the copy is
    // mutable.
    model.reset.k((folders as List<MediaFolder>).toMutableList())
}

/**
 * The build job FolderListViewModel launches: groups the songs by folder and shows the matches of
 * the query.
 */
class FolderLoadCoroutine(
    private val model: FolderListViewModel,
    private val query: String?,
    private val mediaData: List<MediaData>?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadFolders(model, query, mediaData)
    }
}

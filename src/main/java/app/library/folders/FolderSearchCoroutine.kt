package app.library.folders

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.code.app.view.main.library.folders.FolderListViewModel
import com.code.domain.app.model.MediaFolder

// Runs the search for the query and hands the result to reset
suspend internal fun searchFolders(model: FolderListViewModel, query: String?) {
    val folders = model.searchJob(query)
    // The search result is passed on uncopied and must be a List of MediaFolder.
    model.reset.k(folders as List<MediaFolder>)
}

/**
 * The search job FolderListViewModel launches for a new query.
 */
class FolderSearchCoroutine(
    private val model: FolderListViewModel,
    private val query: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        searchFolders(model, query)
    }
}

/*
 * Rebuilds the album list from songs off the main thread and passes the search result for the
 * query to the view model's reset.k.
 */
package app.list.adapter

import com.code.app.view.main.library.albums.AlbumListViewModel
import com.code.domain.app.model.MediaData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Grouping runs on Dispatchers.Default, and its result is copied into a mutable list before being
 * passed on.
 */
suspend fun resetAlbumSearch(viewModel: AlbumListViewModel, query: String?, mediaList: List<MediaData>?) =
    viewModel.reset.k(withContext(Dispatchers.Default) { groupAlbums(viewModel, query, mediaList) }.toMutableList())

/**
 * The build job AlbumListViewModel launches: groups the songs into albums and shows the matches of
 * the query.
 */
class AlbumSearchResetCoroutine(
    private val viewModel: AlbumListViewModel,
    private val query: String?,
    private val mediaList: List<MediaData>?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // The scope argument is unused, so the work runs in the caller's coroutine.
    override suspend fun invoke(scope: CoroutineScope) {
        resetAlbumSearch(viewModel, query, mediaList)
    }
}

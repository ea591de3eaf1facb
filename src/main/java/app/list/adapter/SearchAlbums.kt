/*
 * Reruns the search for a new query without regrouping songs, and passes searchJob's result to the
 * view model's reset.k.
 */
package app.list.adapter

import com.code.app.view.main.library.albums.AlbumListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun searchAlbums(viewModel: AlbumListViewModel, query: String?) =
    viewModel.reset.k(viewModel.searchJob(query))

/**
 * The search job AlbumListViewModel launches for a new query.
 */
class AlbumSearchCoroutine(
    private val viewModel: AlbumListViewModel,
    private val query: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // Ignores the scope and suspends until the search result has been handed on.
    override suspend fun invoke(scope: CoroutineScope) {
        searchAlbums(viewModel, query)
    }
}

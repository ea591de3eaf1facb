/*
 * Re-runs searchJob for a new query and passes its result to reset.k without regrouping.
 * ArtistSearchCoroutine wraps that call as a suspend lambda taking a scope.
 */
package l7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.code.app.view.main.library.artists.ArtistListViewModel

suspend fun ArtistListViewModel.searchArtists(query: String?) {
    return searchJob(query).run { reset.k(this) }
}

/**
 * The search job ArtistListViewModel launches for a new query.
 */
class ArtistSearchCoroutine(
    private val viewModel: ArtistListViewModel,
    private val query: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchArtists(query)
    }
}

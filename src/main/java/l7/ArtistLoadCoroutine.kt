/*
 * Runs the artist grouping on the IO dispatcher, then hands a copy of the result to reset.k.
 * ArtistLoadCoroutine wraps this call as a suspend lambda that takes a CoroutineScope.
 */
package l7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.code.app.view.main.library.artists.ArtistListViewModel
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArtistListViewModel.loadArtists(
    mediaList: List<MediaData>?,
    query: String?
) {
    // withContext returns to the caller's dispatcher before run executes, so only the grouping and
    // album-art lookup run on IO.
    return withContext(Dispatchers.IO) { groupArtists(mediaList, query) }
        .run { reset.k(this.toList()) }
}

/**
 * The build job ArtistListViewModel launches: groups the songs by artist and shows the matches of
 * the query.
 */
class ArtistLoadCoroutine(
    private val viewModel: ArtistListViewModel,
    private val mediaList: List<MediaData>?,
    private val query: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadArtists(mediaList, query)
    }
}

package genres

import app.media2.MediaActions
import com.code.app.view.main.library.genres.GenreListViewModel
import com.code.domain.app.model.MediaData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The build job GenreListViewModel launches: groups the songs by their MediaStore genre, keeps the
 * genres as the unfiltered list and shows the matches of the query.
 */
class GenreLoadCoroutine(
    private val viewModel: GenreListViewModel,
    private val mediaList: List<MediaData>?,
    private val query: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The genre tables are read through the content resolver, so grouping runs on IO.
        val genres = withContext(Dispatchers.IO) {
            // A null list groups as empty, which gives no genres instead of failing.
            MediaActions.groupMediaByGenre(viewModel.context, mediaList.orEmpty())
        }
        // This is set before the search, so searchJob filters the new genres. It is a copy, so
        // later changes to the grouped list do not leak in.
        viewModel.originalAlbums = genres.toList()
        viewModel.reset.k(viewModel.searchJob(query))
    }
}

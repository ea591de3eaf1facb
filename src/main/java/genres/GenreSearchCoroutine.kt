package genres

import com.code.app.view.main.library.genres.GenreListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The search job GenreListViewModel launches for a new query: filters the grouped genres and shows
 * the matches.
 */
class GenreSearchCoroutine(
    private val viewModel: GenreListViewModel,
    private val query: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No regrouping happens here; the query filters the genres kept by the last load.
        viewModel.reset.k(viewModel.searchJob(query))
    }
}

package lyricslist

import app.files.DiacriticUtils
import app.listener.SortField
import app.listener.SortOrder
import app.sort.SortComparator
import com.code.app.view.main.library.lyrics.LyricFileListViewModel
import com.code.domain.app.model.MediaFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search job of the lyric file list: keeps the files whose title holds the query (ignoring
 * accents and case), sorts them by the view model's sort field and order and shows the result.
 */
class SearchLoader(
    private val list: List<MediaFile>,
    private val query: String?,
    private val viewModel: LyricFileListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Filtering and sorting run on the Default pool, and the results are posted only after
        // withContext returns.
        val result = withContext(Dispatchers.Default) {
            // A null or empty query keeps every file.
            val found = if (query.isNullOrEmpty()) list.toMutableList()
            else list.filter { DiacriticUtils.containsIgnoreDiacritics(it.title, query) }.toMutableList()
            val comparator: Comparator<Any?> = when (viewModel.sortBy) {
                // Created sorts by the modification time, the only date a lyric file has.
                SortField.CREATED, SortField.MODIFIED ->
                    if (viewModel.orderBy == SortOrder.DESC) SortComparator(10) else SortComparator(9)
                else -> {
                    // Title order ignores case, so "abc" and "ABC" sit together; DESC only
                    // reverses it.
                    val byTitle = compareBy<Any?, String>(String.CASE_INSENSITIVE_ORDER) { (it as MediaFile).title }
                    if (viewModel.orderBy == SortOrder.DESC) byTitle.reversed() else byTitle
                }
            }
            found.sortedWith(comparator)
        }
        viewModel.reset.k(result)
        viewModel.loading.k(false)
    }
}

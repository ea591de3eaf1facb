package app.library.actions

import app.files.DiacriticUtils
import app.listener.SortField
import app.listener.SortOrder
import app.sort.SortComparator
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadSearch(
    model: MediaListViewModel,
    query: String?,
    mediaList: List<MediaData>?,
) {
    // Searching runs off the main thread; only the result is posted to model.reset.
    val ss = withContext(Dispatchers.Default) {
        searchMedia(query, mediaList.orEmpty())
    }
    model.reset.j(ss)
}

/**
 * The songs of mediaList whose title, artist or album holds the query (ignoring accents and case;
 * an empty query keeps them all), in the order the song lists are sorted by: the field and order
 * chosen in the sort sheet (MediaListViewModel.sortBy and orderBy), names ignoring case.
 */
fun searchMedia(query: String?, mediaList: List<MediaData>): List<MediaData> {
    val found = if (query.isNullOrEmpty()) mediaList
    else mediaList.filter {
        DiacriticUtils.containsIgnoreDiacritics(it.title, query) ||
            DiacriticUtils.containsIgnoreDiacritics(it.artist, query) ||
            DiacriticUtils.containsIgnoreDiacritics(it.album, query)
    }
    val descending = MediaListViewModel.orderBy == SortOrder.DESC
    val comparator: Comparator<Any?> = when (MediaListViewModel.sortBy) {
        SortField.TRACK_NUMBER -> SortComparator(if (descending) 16 else 11)
        SortField.CREATED -> SortComparator(if (descending) 17 else 12)
        SortField.MODIFIED -> SortComparator(if (descending) 18 else 13)
        SortField.SIZE -> SortComparator(if (descending) 19 else 14)
        else -> {
            val byName = compareBy<Any?, String>(String.CASE_INSENSITIVE_ORDER) { (it as MediaData).title.orEmpty() }
            if (descending) byName.reversed() else byName
        }
    }
    return found.sortedWith(comparator)
}

/**
 * The search job MediaListViewModel launches for a list and a query.
 */
class ReloadSearchCoroutine(
    private val model: MediaListViewModel,
    private val query: String?,
    private val mediaList: List<MediaData>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reloadSearch(model, query, mediaList)
    }
}

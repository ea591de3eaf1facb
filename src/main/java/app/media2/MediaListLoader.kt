/*
 * Runs EmbeddedArtFilter over the view model's current configLiveData list on Dispatchers.Default
 * and passes whatever it returns to a callback. MediaListLoader is the suspend-lambda wrapper
 * whose invoke forwards to loadMediaList.
 */
package app.media2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.code.domain.app.model.MediaData

internal suspend fun loadMediaList(viewModel: LibraryViewModel, callback: (Any?) -> Unit) {
    // A null LiveData value, for example before any load, becomes an empty list, so the filter
    // never receives null.
    val list: List<MediaData> = viewModel.configLiveData.value
            ?: ArrayList<MediaData>()
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.Default, EmbeddedArtFilter(viewModel, list, null) as suspend CoroutineScope.() -> Any?)
    callback(result)
}

/**
 * The untagged-songs search LibraryFragment launches: the songs without full tags or artwork go to
 * the callback.
 */
class MediaListLoader(
    private val viewModel: LibraryViewModel,
    private val callback: (Any?) -> Any?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadMediaList(viewModel) { callback(it) }
    }
}

package app.library.actions

import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadSearch(
    model: MediaListViewModel,
    query: String,
    mediaList: List<MediaData>,
) {
    // Searching runs off the main thread; only the result is posted to model.reset.
    val ss = withContext(Dispatchers.Default) {
        searchMedia(query, mediaList)
    }
    model.reset.j(ss)
}

/*
 * Refilters the full song list through filterMedia for the album, artist, genre or folder the view
 * model shows, on the IO dispatcher, then stores the result as originalResults and calls reload.
 */
package app.library.actions

import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadList(
    model: MediaListViewModel,
    mediaLists: List<MediaData>,
) {
    // With no listData there is nothing to filter against, so the current results stay.
    val listData = model.listData ?: return
    val list = withContext(Dispatchers.IO) {
        filterMedia(listData, mediaLists, model)
    }
    model.originalResults = list.toMutableList()
    model.reload()
}

/**
 * The job MediaListViewModel launches when the library list changes under a details list.
 */
class ReloadListCoroutine(
    private val model: MediaListViewModel,
    private val mediaLists: List<MediaData>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reloadList(model, mediaLists)
    }
}

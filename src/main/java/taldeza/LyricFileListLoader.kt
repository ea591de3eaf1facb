/*
 * Reloads the lyric file list: marks the view model as loading, builds the list on the IO
 * dispatcher through AndroidComponent, keeps it as originalList and runs the last search query
 * over it.
 */
package taldeza

import com.code.app.view.main.library.lyrics.LyricFileListViewModel
import com.code.domain.app.model.MediaFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LyricFileListLoader(
    private val viewModel: LyricFileListViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The reload job LyricFileListViewModel launches.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {

        viewModel.loading.value = true

        // the list is built off the main thread
        val fileList: List<MediaFile> = withContext(Dispatchers.IO, AndroidComponent(viewModel, null))

        viewModel.originalList = fileList

        // Reapplying the stored query keeps the current filter after a reload.
        viewModel.search(fileList, viewModel.lastSearchQuery)
    }
}

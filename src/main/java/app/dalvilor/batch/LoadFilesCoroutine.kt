/*
 * Reloads a folder's file list for FileListViewModel. loadFiles builds the list on
 * Dispatchers.Default through LoadFileListJob. Back on the caller's context it replaces fileList
 * with the full result. It then narrows the result by searchQuery if one is set, stores the
 * narrowed list in Registry.entries under the current folder, and publishes it. LoadFilesCoroutine
 * wraps loadFiles as a suspend function of a CoroutineScope.
 */
package app.dalvilor.batch

import app.playlist.Registry
import com.code.app.view.main.dalvilor.FileListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.files.DiacriticUtils
import kotlin.coroutines.Continuation

suspend fun loadFiles(viewModel: FileListViewModel) {
    var files: List<MediaFile2> =
        withContext(Dispatchers.Default, LoadFileListJob(viewModel, null) as suspend CoroutineScope.() -> List<MediaFile2>)
    // fileList receives the unfiltered list; only the list stored in Registry and the published
    // list are filtered.
    viewModel.fileList.clear()
    viewModel.fileList.addAll(files)

    if (!viewModel.searchQuery.isNullOrEmpty()) {
        val searchQuery = viewModel.searchQuery!!
        // Matching ignores diacritics through DiacriticUtils.containsIgnoreDiacritics; a null or
        // empty query skips filtering altogether.
        files = files.filter { DiacriticUtils.containsIgnoreDiacritics(it.name, searchQuery) }
    }

    val folder = viewModel.getFolder()

    Registry.entries.put(folder, files)

    viewModel.loading.k(false)
    // A mutable copy of the final list is handed on.
    viewModel.reset.k(files.toMutableList())
}

/**
 * The coroutine FileListViewModel.reload launches: loadFiles for its view model.
 */
class LoadFilesCoroutine(
    private val viewModel: FileListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = loadFiles(viewModel)
}

package app.library.folders

import com.code.app.view.main.library.folders.FolderListViewModel
import com.code.domain.app.model.MediaFolder

// Runs the search for the query and hands the result to reset
suspend internal fun searchFolders(model: FolderListViewModel, query: String) {
    val folders = model.searchJob(query)
    // The search result is passed on uncopied and must be a List of MediaFolder.
    model.reset.k(folders as List<MediaFolder>)
}

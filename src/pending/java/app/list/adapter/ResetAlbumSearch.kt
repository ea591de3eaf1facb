package app.list.adapter

import com.code.app.view.main.library.albums.AlbumListViewModel
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Grouping runs on the default dispatcher; the filtered result goes to reset as a mutable list.
 */
suspend fun resetAlbumSearch(viewModel: AlbumListViewModel, query: String, mediaList: List<MediaData>?) =
    viewModel.reset.k(withContext(Dispatchers.Default) { groupAlbums(viewModel, query, mediaList) }.toMutableList())

package app.list.adapter

import com.code.app.view.main.library.albums.AlbumListViewModel

/**
 * Filters the existing albums without regrouping and passes the result to reset.
 */
suspend fun searchAlbums(viewModel: AlbumListViewModel, query: String) =
    viewModel.reset.k(viewModel.searchJob(query))

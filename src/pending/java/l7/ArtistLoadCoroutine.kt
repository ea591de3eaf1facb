package l7

import com.code.app.view.main.library.artists.ArtistListViewModel
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArtistListViewModel.loadArtists(
    mediaList: List<MediaData>?,
    query: String?
) {
    // Grouping splits strings and reads album art, so it runs on the IO dispatcher.
    return withContext(Dispatchers.IO) { groupArtists(mediaList, query) }
        .run { reset.k(this.toList()) }
}

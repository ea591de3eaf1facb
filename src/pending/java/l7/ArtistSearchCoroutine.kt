package l7

import com.code.app.view.main.library.artists.ArtistListViewModel

/**
 * Filters the already grouped artists without regrouping, then hands the matches to reset.k.
 */
suspend fun ArtistListViewModel.searchArtists(query: String?) {
    return searchJob(query).run { reset.k(this) }
}

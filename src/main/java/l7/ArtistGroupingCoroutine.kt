/*
 * Groups songs under each credited artist name and builds one MediaArtist per name, with its songs
 * and a cover. It stores the full list in originalArtists and then returns searchJob's result for
 * the query. Artist strings are split on separators, so one song can appear under several artists.
 */
package l7

import android.util.ArrayMap
import com.code.app.view.main.library.artists.ArtistListViewModel
import com.code.domain.app.model.AudioEmbeddedCover
import com.code.domain.app.model.MediaArtist
import com.code.domain.app.model.MediaData
import app.media2.MediaActions
import java.util.LinkedList

suspend fun ArtistListViewModel.groupArtists(
    mediaList: List<MediaData>?,
    query: String?
): List<MediaArtist> {

    // The ArrayMap is keyed by trimmed name, so the same name from different songs shares one
    // list.
    val result = LinkedList<MediaArtist>()
    val listByArtist = ArrayMap<String, LinkedList<MediaData>>()

    val contentResolver = context.contentResolver
    val albumArtMap = MediaActions.getAlbumArtMap(contentResolver)

    // group songs by artist
    mediaList?.forEach { media ->
        media.artist?.split(",", "&", "feat.", "ft.")
            ?.map { it.trim() }
            ?.forEach { artist ->
                listByArtist.getOrPut(artist) {
                    LinkedList<MediaData>()
                }.add(media)
            }
    }

    // for each artist, select representative media item
    for ((artist, songs) in listByArtist) {
        val item = MediaArtist(artist)

        item.mediaList = songs.toMutableList()

        // A null albumId is looked up as 0L.
        val hasCover = songs.firstOrNull { albumArtMap[it.albumId ?: 0L] != null }

        val firstMedia =
            // if a song with album art exists, use it
            hasCover
                // fallback to first song
                ?: songs.firstOrNull()

        // The song's own coverImage wins; otherwise an embedded cover is built, with NO_ALBUM_ID
        // when albumId is null.
        firstMedia?.let { media ->
            item.artistArt = media.coverImage
                ?: AudioEmbeddedCover(
                    media.id, media.url,
                    media.albumId ?: AudioEmbeddedCover.NO_ALBUM_ID, media.modifiedAt
                )
        }
        result.add(item)
    }
    // Holds the unfiltered list, set before searchJob runs.
    originalArtists = result.toList()

    return searchJob(query)
}

/*
 * Groups songs into albums by album id, saves them as the view model's full album set, then
 * returns searchJob's result for the query.
 */
package app.list.adapter

import android.util.ArrayMap
import com.code.app.view.main.library.albums.AlbumListViewModel
import com.code.domain.app.model.AudioEmbeddedCover
import com.code.domain.app.model.MediaAlbum
import com.code.domain.app.model.MediaData
import java.util.LinkedList

suspend fun groupAlbums(
    viewModel: AlbumListViewModel,
    query: String?,
    list: List<MediaData>?
) : List<MediaAlbum> {
    val albumsList = LinkedList<MediaAlbum>()
    // album id -> (album title, tracks of that album); media without an album id are skipped
    val albumMap = ArrayMap<Long, Pair<String, LinkedList<MediaData>>>()
    
    list?.forEach { media ->
        media.albumId?.let {
            val key = it
            var item = albumMap[key]
            // The first song seen for an id fixes the album title; a null title becomes an empty
            // string.
            if (item == null) {
                item = Pair(media.album.orEmpty(), LinkedList())
                albumMap[key] = item
            }
            item.second.add(media)
        }
    }
    
    // ArrayMap iterates its keys in hash-code order, so albums do not come out in song order.
    albumMap.entries.forEach { entry ->
        val data = MediaAlbum(entry.key, entry.value.first)
        data.mediaList = ArrayList(entry.value.second)
        
        // The cover comes from the album's first song: songs A and B under id 5 yield one album
        // with A's cover.
        entry.value.second.firstOrNull()?.let { media ->
            data.coverImage = media.coverImage
            data.coverDefault = AudioEmbeddedCover(
                media.id,
                media.url,
                media.albumId ?: AudioEmbeddedCover.NO_ALBUM_ID,
                media.modifiedAt
            )
        }
        
        albumsList.add(data)
    }
    
    viewModel.originalAlbums = albumsList.toMutableList()
    
    return viewModel.searchJob(query)
}

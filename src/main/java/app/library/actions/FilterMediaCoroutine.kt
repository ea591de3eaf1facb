/*
 * Picks the songs of mediaList that belong to the album, artist, genre or folder that listData
 * stands for: albums match by albumId, artists by exact case-sensitive name, and genres through
 * groupMediaByGenre.
 */
package app.library.actions

import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.DisplayModel
import com.code.domain.app.model.MediaAlbum
import com.code.domain.app.model.MediaArtist
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaFolder
import com.code.domain.app.model.MediaGenre
import app.media2.MediaActions
import listener.MediaSelectorFunction
import java.io.File

fun filterMedia(
    listData: DisplayModel,
    mediaList: List<MediaData>,
    model: MediaListViewModel,
): List<MediaData> =
    when (listData) {
        is MediaAlbum -> mediaList.filter { it.albumId == listData.albumId }

        is MediaArtist -> mediaList.filter {
            val artist = it.artist
            artist != null && artist.equals(listData.name, ignoreCase = false)
        }

        is MediaGenre -> {
            val genres = MediaActions.groupMediaByGenre(model.context, mediaList)
            // The first genre with that name is used, and finding none gives an empty list.
            val genre = genres.find { it.name == listData.name }
            genre?.mediaList ?: listOf()
        }

        else -> {
            // A folder with no path, or any other model, keeps the songs whose url is among its
            // children's urls.
            if ((listData as? MediaFolder)?.path.isNullOrEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val mediaPaths = (listData.children as List<MediaData>)
                    .associateBy(MediaSelectorFunction.MEDIA_URL)
                mediaList.filter {
                    mediaPaths[it.url] != null
                }
            } else {
                mediaList.filter {
                    // Parent paths must match exactly, so /music/sub/a.mp3 is not kept for the
                    // folder /music.
                    File(it.url).parent == (listData as? MediaFolder)?.path
                }
            }
        }
    }

package app.media2

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.ArrayMap
import android.util.SparseIntArray
import com.code.domain.app.model.AudioEmbeddedCover
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaGenre
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

// Media-related UI actions: lyric editing, cover art, playback dialogs and media details.

object MediaActions {
/**
 * Loads all album art URIs from the MediaStore Albums table.
 */
@JvmStatic
fun getAlbumArtMap(resolver: ContentResolver): HashMap<Long, String> {
    val albumArtMap = HashMap<Long, String>()
    val cursor: Cursor
    try {
        cursor = resolver.query(
            android.provider.MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "album_art"),
            null, null, null
        ) ?: return albumArtMap
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r(); return albumArtMap }
    try {
        cursor.use { c ->
            c.moveToFirst()
            while (!c.isAfterLast) {
                // A later row with the same album id replaces the earlier one; a null album_art
                // value is stored too and later counts as no art.
                albumArtMap[c.getLong(0)] = c.getString(1)
                c.moveToNext()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return albumArtMap
}

/**
 * Loads the audio-to-genre membership mapping from the MediaStore content provider.
 */
@JvmStatic
fun getGenreMemberships(resolver: ContentResolver): SparseIntArray {
    val membership = SparseIntArray()
    val cursor: Cursor
    try {
        cursor = resolver.query(
            Uri.parse("content://media/external/audio/genres/all/members"),
            arrayOf("audio_id", "genre_id"),
            null, null, null
        ) ?: return membership
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r(); return membership }
    try {
        cursor.use { c ->
            c.moveToFirst()
            while (!c.isAfterLast) {
                // Each put overwrites the previous genre for the same audio id, so media in
                // several genres ends up under whichever membership row the cursor returns last.
                membership.put(c.getInt(0), c.getInt(1))
                c.moveToNext()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return membership
}

/**
 * Groups the given media list by genre, resolving genre names and cover art from MediaStore.
 */
@JvmStatic
fun groupMediaByGenre(context: Context, mediaList: List<MediaData>): LinkedList<MediaGenre> {
    val result = LinkedList<MediaGenre>()
    try {
        val genreToMedia = ArrayMap<String, LinkedList<MediaData>>()
        val genreNames = getGenreNames(context.contentResolver)
        val genreMemberships = getGenreMemberships(context.contentResolver)
        val albumArtMap = getAlbumArtMap(context.contentResolver)

        for (media in mediaList) {
            // SparseIntArray.get returns 0 for an audio id with no membership row, so such media
            // is looked up under genre id 0 and skipped unless a genre with that id exists.
            val genreId = genreMemberships.get(media.id)
            val genreName = genreNames.get(genreId)
            if (genreName == null) continue
            // ArrayMap keeps genre names unique, so all media sharing a name land in one list in
            // input order, even if the names come from different genre ids.
            val list = genreToMedia[genreName] ?: LinkedList<MediaData>().also { genreToMedia[genreName] = it }
            list.add(media)
        }

        for ((genreName, mediaInGenre) in genreToMedia) {
            val genre = MediaGenre(genreName)
            genre.setMediaList(ArrayList(mediaInGenre))

            // Prefer the first media whose album has album art in MediaStore
            val firstWithArt = mediaInGenre.find {
                // A media with no album id is checked under album id 0, which only matches if the
                // Albums table has a row with that id.
                albumArtMap.get(it.albumId ?: 0L) != null
            }
            // When no media in the genre has album art, the first media of the genre still
            // supplies the cover, so every non-empty genre gets art.
            val coverMedia = firstWithArt ?: mediaInGenre.firstOrNull()
            if (coverMedia != null) {
                // An explicit cover image wins; otherwise the embedded cover is described by media
                // id, url, album id and modification time, with NO_ALBUM_ID standing in for a
                // missing album.
                val artValue = coverMedia.coverImage ?: AudioEmbeddedCover(
                    coverMedia.id,
                    coverMedia.url,
                    coverMedia.albumId ?: AudioEmbeddedCover.NO_ALBUM_ID,
                    coverMedia.modifiedAt
                )
                genre.setGenreArt(artValue)
            }
            result.add(genre)
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return result
}

/**
 * Loads all genre names from the MediaStore.
 */
@JvmStatic
fun getGenreNames(resolver: ContentResolver): ArrayMap<Int, String> {
    val names = ArrayMap<Int, String>()
    val cursor: Cursor
    try {
        cursor = resolver.query(
            android.provider.MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "name"),
            null, null, null
        ) ?: return names
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r(); return names }
    try {
        cursor.use { c ->
            c.moveToFirst()
            while (!c.isAfterLast) {
                // Genre ids map to their names; a duplicate id keeps the last name read.
                names[c.getInt(0)] = c.getString(1)
                c.moveToNext()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return names
}
}

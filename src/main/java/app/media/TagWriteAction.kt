/*
 * Writes an entity's metadata into its media file in one of two ways. Mode 0 only replaces the
 * artwork from a path; mode 1 writes every descriptive field, the lyrics and optional artwork. The
 * argument order of the public constructor decides which mode runs. In both modes the source image
 * file is deleted after a successful write when deleteSource is set.
 */
package app.media

import androidx.recyclerview.widget.n0_2
import com.code.data.entities.MediaEntity
import java.io.File
import org.jaudiotagger.tag.FieldKey

internal class TagWriteAction private constructor(
    private val manager: MediaLibrary,
    private val entity: MediaEntity,
    private val path: String?,
    private val deleteSource: Boolean,
    private val mode: Int
) : () -> MediaEntity {
    /**
     * Passing the path first, as a non-null String, selects mode 0, artwork only.
     */
    constructor(manager: MediaLibrary, entity: MediaEntity, path: String, deleteSource: Boolean) :
        this(manager, entity, path, deleteSource, 0)

    /**
     * Passing deleteSource first, with a nullable path, selects mode 1, the full tag write.
     */
    constructor(manager: MediaLibrary, entity: MediaEntity, deleteSource: Boolean, path: String?) :
        this(manager, entity, path, deleteSource, 1)

    override fun invoke(): MediaEntity {
        when (mode) {
            0 -> {
                val audioFile = manager.readTags(entity, false, true)
                try {
                    // path must be non-null in this mode. An empty path skips the artwork, but the
                    // tags are still written back.
                    if (path!!.isNotEmpty()) audioFile.setArtwork(File(path))
                    manager.writeAudioFile(audioFile, entity, null)
                } finally {
                    audioFile.file.delete()
                }
                // Reached only when the write did not throw, so a failed write keeps the source
                // image.
                if (deleteSource) File(path!!).delete()
                entity.modifiedAt = System.currentTimeMillis()
                return entity
            }

            else -> {
                val audioFile = manager.readTags(entity, false, true)
                try {
                    // Each field is set from the entity, including the sort keys for album and
                    // artist.
                    audioFile.setField(FieldKey.TITLE, entity.title)
                    audioFile.setField(FieldKey.ALBUM, entity.album)
                    audioFile.setField(FieldKey.ALBUM_SORT, entity.album)
                    audioFile.setField(FieldKey.ARTIST, entity.artist)
                    audioFile.setField(FieldKey.ARTIST_SORT, entity.artist)
                    audioFile.setField(FieldKey.ALBUM_ARTIST, entity.albumArtist)
                    audioFile.setField(FieldKey.GENRE, entity.genre)
                    audioFile.setField(FieldKey.YEAR, entity.year)
                    audioFile.setField(FieldKey.DISC_NO, entity.diskNo)
                    audioFile.setField(FieldKey.TRACK, entity.trackNo)
                    audioFile.setField(FieldKey.TRACK_TOTAL, entity.trackTotal)
                    audioFile.setField(FieldKey.COMPOSER, entity.composer)
                    audioFile.setField(FieldKey.COMMENT, entity.comment)
                    audioFile.setField(FieldKey.COPYRIGHT, entity.copyRight)
                    audioFile.setField(FieldKey.ENCODER, entity.encoder)
                    audioFile.setField(FieldKey.RECORD_LABEL, entity.publisher)
                    val syncAll = manager.preferences.getBoolean("use_synced_lyrics_tag", false)
                    // A null lyric is written as an empty string, with no timed lines and an empty
                    // language.
                    audioFile.setLyrics(entity.lyric ?: "", emptyList(), entity.lyricSynced, "", syncAll)
                    // Artwork is optional here: a null or empty path skips it.
                    if (!path.isNullOrEmpty()) {
                        try {
                            audioFile.setArtwork(File(path))
                        } catch (e: Throwable) {
                            // A failing artwork update is only logged
                            n0_2.r()
                        }
                    }
                    manager.writeAudioFile(audioFile, entity, null)
                } finally {
                    audioFile.file.delete()
                }
                // Unlike mode 0, this mode accepts a null path before deleting the source.
                if (deleteSource && path != null) File(path).delete()
                entity.modifiedAt = System.currentTimeMillis()
                return entity
            }
        }
    }
}

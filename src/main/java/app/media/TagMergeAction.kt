/*
 * Copies the non-empty descriptive fields from source onto entity and into the file's tags,
 * optionally replaces the artwork, and writes the file back. A zero progress value is reported
 * before any work begins. Title and track number are not part of the merge.
 */
package app.media

import app.usecase.TagSaveProgress
import com.code.data.entities.MediaEntity
import java.io.File
import org.jaudiotagger.tag.FieldKey

internal class TagMergeAction(
    private val callback: (Any?, Boolean) -> Unit,
    private val manager: MediaLibrary,
    private val entity: MediaEntity,
    private val source: MediaEntity,
    private val artworkFile: File?,
) : () -> MediaEntity {
    override fun invoke(): MediaEntity {
        // Before the tags are read, the progress callback receives 0f and the mapped entity, with
        // false as its second argument.
        callback.invoke(TagSaveProgress(0f, app.data.mapper.MediaEntityMapper.toData(entity)), false)
        val audioFile = manager.readTags(entity, false, true)
        try {
            // Each field is copied only when source has a non-empty value. A null or empty value
            // leaves the existing tag and entity value in place; for example, an album of X with
            // an empty genre changes only the album.
            if (!source.album.isNullOrEmpty()) {
                // Album and artist also overwrite their sort fields with the same text.
                audioFile.setField(FieldKey.ALBUM, source.album)
                audioFile.setField(FieldKey.ALBUM_SORT, source.album)
                entity.album = source.album
            }
            if (!source.artist.isNullOrEmpty()) {
                audioFile.setField(FieldKey.ARTIST, source.artist)
                audioFile.setField(FieldKey.ARTIST_SORT, source.artist)
                entity.artist = source.artist
            }
            if (!source.albumArtist.isNullOrEmpty()) {
                audioFile.setField(FieldKey.ALBUM_ARTIST, source.albumArtist)
                entity.albumArtist = source.albumArtist
            }
            if (!source.genre.isNullOrEmpty()) {
                audioFile.setField(FieldKey.GENRE, source.genre)
                entity.genre = source.genre
            }
            if (!source.year.isNullOrEmpty()) {
                audioFile.setField(FieldKey.YEAR, source.year)
                entity.year = source.year
            }
            if (!source.trackTotal.isNullOrEmpty()) {
                audioFile.setField(FieldKey.TRACK_TOTAL, source.trackTotal)
                entity.trackTotal = source.trackTotal
            }
            if (!source.diskNo.isNullOrEmpty()) {
                audioFile.setField(FieldKey.DISC_NO, source.diskNo)
                entity.diskNo = source.diskNo
            }
            if (!source.composer.isNullOrEmpty()) {
                audioFile.setField(FieldKey.COMPOSER, source.composer)
                entity.composer = source.composer
            }
            if (!source.comment.isNullOrEmpty()) {
                audioFile.setField(FieldKey.COMMENT, source.comment)
                entity.comment = source.comment
            }
            if (!source.copyRight.isNullOrEmpty()) {
                audioFile.setField(FieldKey.COPYRIGHT, source.copyRight)
                entity.copyRight = source.copyRight
            }
            if (!source.encoder.isNullOrEmpty()) {
                audioFile.setField(FieldKey.ENCODER, source.encoder)
                entity.encoder = source.encoder
            }
            if (!source.publisher.isNullOrEmpty()) {
                // The publisher value is stored under the record label key.
                audioFile.setField(FieldKey.RECORD_LABEL, source.publisher)
                entity.publisher = source.publisher
            }
            // No artwork change is made when artworkFile is null.
            if (artworkFile != null) audioFile.setArtwork(artworkFile)
            manager.writeAudioFile(audioFile, entity, null)
        } finally {
            audioFile.file.delete()
        }
        // The entity fields have already changed by the time the write runs, so a failed write
        // leaves them updated but leaves modifiedAt as it was.
        entity.modifiedAt = System.currentTimeMillis()
        return entity
    }
}

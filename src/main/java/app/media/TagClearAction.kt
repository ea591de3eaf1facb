/*
 * Performs one tag operation on an entity's file, chosen by mode, and returns the entity. Mode 0
 * removes the artwork, mode 1 removes the lyrics, mode 2 rebuilds the entity from its id, URL and
 * content URI without touching the tags, and any other mode rewrites the tags with true as the
 * last write argument.
 */
package app.media

import com.code.data.entities.MediaEntity

internal class TagClearAction(
    private val manager: MediaLibrary,
    private val entity: MediaEntity,
    private val mode: Int
) : () -> MediaEntity {
    override fun invoke(): MediaEntity {
        when (mode) {
            0 -> {
                val audioFile = manager.readTags(entity, false, true)
                try {
                    audioFile.tag.deleteArtworkField()
                    manager.writeAudioFile(audioFile, entity, null)
                } finally {
                    // In every mode that touches the file, the file held by audioFile is deleted
                    // in finally, even when the write throws.
                    audioFile.file.delete()
                }
                return entity
            }
            1 -> {
                val audioFile = manager.readTags(entity, false, true)
                try {
                    audioFile.deleteLyrics()
                    manager.writeAudioFile(audioFile, entity, null)
                } finally {
                    audioFile.file.delete()
                }
                // The entity's lyric fields are cleared only after the write returns.
                entity.lyric = null
                entity.lyricSynced = false
                return entity
            }
            2 -> return MediaLibrary.createEntity(manager, entity.id, entity.url, entity.contentUri)
            else -> {
                val audioFile = manager.readTags(entity, false, true)
                try {
                    manager.writeAudioFile(audioFile, entity, true)
                } finally {
                    audioFile.file.delete()
                }
                // modifiedAt is stamped only on success, because a throw skips this line.
                entity.modifiedAt = System.currentTimeMillis()
                return entity
            }
        }
    }
}

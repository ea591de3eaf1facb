/*
 * Writes new lyrics into a media file's tags, copies the text onto the entity and returns that
 * entity.
 */
package app.media

import com.code.data.entities.MediaEntity
import com.code.domain.app.model.LrcLine

internal class LyricWriteAction(
    private val manager: MediaLibrary,
    private val entity: MediaEntity,
    private val lyric: String,
    private val lyricTags: List<LrcLine>,
    private val lyricSynced: Boolean,
    private val lyricLanguage: String
) : () -> MediaEntity {
    override fun invoke(): MediaEntity {
        val audioFile = manager.readTags(entity, false, true)
        try {
            // The stored preference is passed as the last setLyrics argument and defaults to false
            // when it was never set.
            val syncAll = manager.preferences.getBoolean("use_synced_lyrics_tag", false)
            audioFile.setLyrics(lyric, lyricTags, lyricSynced, lyricLanguage, syncAll)
            manager.writeAudioFile(audioFile, entity, null)
        } finally {
            // Runs whether or not setting or writing throws, so the file held by audioFile is
            // removed in every case.
            audioFile.file.delete()
        }
        // Reached only after a successful write, so a failure leaves entity.lyric unchanged.
        entity.lyric = lyric
        return entity
    }
}

/*
 * Wraps one audio file read with jaudiotagger and keeps its tag in memory, so fields, artwork and
 * lyrics can be read and changed before save writes them back. The constructor reads the file and
 * gets or creates the default tag, and the other methods then work on that tag. Changes reach disk
 * only when save is called. Lyrics prefer ID3 synchronised frames (SYLT), which are encoded and
 * decoded here as text, a terminator and a four-byte big-endian timestamp, and fall back to the
 * plain LYRICS field otherwise.
 */
package app.audiotag

import androidx.recyclerview.widget.n0_2

import com.code.domain.app.model.LrcLine

import java.io.ByteArrayOutputStream
import java.io.File

import org.jaudiotagger.audio.AudioFile
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.flac.metadatablock.MetadataBlockDataPicture
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.Tag
import org.jaudiotagger.tag.flac.FlacTag
import org.jaudiotagger.tag.id3.AbstractID3v2Frame
import org.jaudiotagger.tag.id3.AbstractID3v2Tag
import org.jaudiotagger.tag.id3.ID3v23Frame
import org.jaudiotagger.tag.id3.Id3SupportingTag
import org.jaudiotagger.tag.id3.framebody.FrameBodySYLT
import org.jaudiotagger.tag.id3.valuepair.ImageFormats
import org.jaudiotagger.tag.images.AndroidArtwork
import org.jaudiotagger.tag.images.ArtworkFactory
import org.jaudiotagger.tag.mp4.Mp4Tag
import org.jaudiotagger.tag.reference.PictureTypes
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag

class AudioFileTags(file: File) {
    /**
     * Only save reassigns this, when the file is written out under a new extension.
     */
    var file: File = file
        private set

    lateinit var audioFile: AudioFile
    lateinit var tag: Tag

    init {
        // Reading happens in the constructor, so if the read throws, the constructor throws and no
        // instance is produced.
        audioFile = AudioFileIO.read(file)
        tag = audioFile.getTagAndConvertOrCreateAndSetDefault()
    }

    // 获取第一个标签内容
    fun getFirstField(fieldKey: FieldKey): String? {
        // Any exception or error from the lookup gives null, so callers see a failure the same way
        // as an absent value.
        return try {
            tag.getFirst(fieldKey)
        } catch (e: Throwable) {
            n0_2.r()
            null
        }
    }

    // 读取封面
    fun getArtwork(): AndroidArtwork? {
        val artwork = tag.firstArtwork
        // Only the image bytes are copied into the new AndroidArtwork, so other properties of the
        // stored artwork are not carried over. The result is null when the tag has no artwork.
        return artwork?.let { AndroidArtwork().apply { binaryData = it.binaryData } }
    }

    // 获取歌词
    fun getLyrics(): Pair<Boolean, String?> {
        // A plain ID3v2 tag is read directly, and a tag that wraps an ID3 tag is read through
        // iD3Tag. Any other tag type starts from (false, null).
        val result = when (val t = tag) {
            is AbstractID3v2Tag -> readLyricsFromId3(t)
            is Id3SupportingTag -> readLyricsFromId3(t.iD3Tag)
            else -> Pair(false, null)
        }
        // If the ID3 path found nothing, the generic LYRICS field is used and reported as
        // unsynced. For example, a FlacTag always ends up here and returns (false, its LYRICS
        // value).
        if (result.second.isNullOrEmpty()) {
            return Pair(false, getFirstField(FieldKey.LYRICS))
        }
        return result
    }

    // 删除歌词
    fun deleteLyrics() {
        // For ID3 tags both the synced and the unsynced frames are removed, so getLyrics finds
        // neither afterwards. Other tag types only lose the LYRICS field.
        when (val t = tag) {
            is AbstractID3v2Tag -> {
                t.removeFrame("SYLT")
                t.removeFrame("USLT")
            }
            is Id3SupportingTag -> {
                t.iD3Tag.removeFrame("SYLT")
                t.iD3Tag.removeFrame("USLT")
            }
            else -> {
                t.deleteField(FieldKey.LYRICS)
            }
        }
    }

    // 保存修改
    fun save(newExtension: String?) {
        // The edited tag is attached to audioFile before writing, so that the write uses this
        // object.
        audioFile.tag = tag
        if (newExtension.isNullOrEmpty()) {
            audioFile.commit()
        } else {
            // This writes a separate file named with the new extension. The next line then points
            // file at that result, so later saves target it.
            AudioFileIO.writeAs(audioFile, newExtension)
            file = audioFile.file // 关键：更新为新文件！
        }
    }

    // 设置封面
    fun setArtwork(artworkFile: File) {
        val fileTag = audioFile.getTagAndConvertOrCreateAndSetDefault()
        // Existing artwork is cleared first so the new picture replaces it instead of being added
        // alongside it. A failure here is ignored and the new artwork is still set.
        try {
            fileTag.deleteArtworkField()
        } catch (e: Throwable) {
            n0_2.p()
        }
        // Exceptions from reading the image file propagate to the caller.
        val artwork = ArtworkFactory.createArtworkFromFile(artworkFile)

        when (val t = fileTag) {
            is FlacTag -> {
                // The FLAC picture block takes the default picture type and a MIME type detected
                // from the image bytes' signature. It also gets an empty description, the image
                // width and height, and zero for colour depth and indexed colour count.
                t.setField(
                    t.createArtworkField(
                        artwork.binaryData,
                        PictureTypes.DEFAULT_ID,
                        ImageFormats.getMimeTypeForBinarySignature(artwork.binaryData),
                        "",
                        artwork.width,
                        artwork.height,
                        0,
                        0
                    )
                )
            }
            is VorbisCommentTag -> {
                // Vorbis comments take the same picture block, wrapped in an AndroidArtwork that
                // createField turns into a field.
                t.setField(
                    t.createField(
                        AndroidArtwork().apply {
                            setFromMetadataBlockDataPicture(
                                MetadataBlockDataPicture(
                                    artwork.binaryData,
                                    PictureTypes.DEFAULT_ID,
                                    ImageFormats.getMimeTypeForBinarySignature(artwork.binaryData),
                                    "",
                                    artwork.width,
                                    artwork.height,
                                    0,
                                    0
                                )
                            )
                        }
                    )
                )
            }
            is Mp4Tag -> {
                // MP4 artwork is built from the raw bytes alone.
                t.setField(t.createArtworkField(artwork.binaryData))
            }
            else -> {
                t.setField(artwork)
            }
        }
    }

    // 设置元数据
    fun setField(fieldKey: FieldKey, value: String?) {
        try {
            // A null or empty value deletes the field instead of storing an empty string. Any
            // error is swallowed.
            if (value.isNullOrEmpty()) {
                tag.deleteField(fieldKey)
            } else {
                tag.setField(fieldKey, value)
            }
        } catch (e: Throwable) {
            n0_2.r()
        }
    }

    // 设置歌词
    fun setLyrics(lyricString: String, lines: List<LrcLine>, syncLyrics: Boolean, desc: String, slt: Boolean) {
        // An empty lyric string means every stored lyric is removed.
        if (lyricString.isEmpty()) {
            deleteLyrics()
            return
        }
        // A SYLT frame is written only when all four conditions hold. Otherwise lyricString is
        // stored as the plain LYRICS field and lines is ignored.
        if (slt && syncLyrics && tag is AbstractID3v2Tag && lines.isNotEmpty()) {
            val id3Frame = ID3v23Frame("SYLT")
            val body = ByteArrayOutputStream()
            for (line in lines) {
                // Each entry is the UTF-8 text, one zero terminator, a four-byte timestamp and a
                // newline. This is the layout toLrcString parses for a UTF-8 frame, including
                // skipping the newline.
                body.write(line.text.toByteArray(Charsets.UTF_8))
                body.write(0)
                val time = line.time
                // The timestamp is stored big-endian, because toByte keeps only the low byte of
                // each shifted value. For example, 65000 (0xFDE8) becomes 00 00 FD E8.
                body.write(
                    byteArrayOf(
                        (time ushr 24 and 0xffffL).toByte(),
                        (time ushr 16 and 0xffffL).toByte(),
                        (time ushr 8 and 0xffffL).toByte(),
                        (time and 0xffffL).toByte()
                    )
                )
                body.write('\n'.code)
            }
            // The frame is given text encoding 3, language "eng", timestamp format 2 and content
            // type 1. toLrcString reads encoding 3 as UTF-8 and accepts only timestamp format 2
            // with content type 1.
            val frameBody = FrameBodySYLT(
                3,
                "eng",
                2,
                1,
                desc,
                body.toByteArray()
            )
            // The frame and its body are linked in both directions before the frame is added to
            // the tag.
            id3Frame.body = frameBody
            frameBody.header = id3Frame
            tag.setField(id3Frame)
        } else {
            tag.setField(FieldKey.LYRICS, lyricString)
        }
    }

    companion object {
        fun readLyricsFromId3(id3Tag: AbstractID3v2Tag): Pair<Boolean, String?> {
            try {
                // jaudiotagger keeps a read SYLT frame (one that may occur more than once) in a
                // list; the first one is read.
                val abstractTagFrame = id3Tag.getFrame("SYLT").let { if (it is List<*>) it.firstOrNull() else it }
                var syncLyrics: String? = null
                var isSynced = false
                // If no SYLT frame is present, syncLyrics stays null and the code falls through to
                // USLT.
                if (abstractTagFrame is AbstractID3v2Frame) {
                    val body = abstractTagFrame.body as FrameBodySYLT
                    // If the body has an unsupported type or format, toLrcString throws. The catch
                    // below then returns (false, null) without trying USLT.
                    syncLyrics = toLrcString(body)
                    var description = body.description?.trim() ?: ""
                    // The description is kept only if it looks like an LRC header line. For
                    // example, "[ti:Song]" is prepended, while "Lyrics" or "[ar:X]" is dropped.
                    if (!description.startsWith("[") || !description.endsWith("]")
                        || !(description.contains("ti:") || description.contains("re:"))
                    ) {
                        description = ""
                    }
                    if (description.isNotEmpty()) {
                        syncLyrics = "${description}\n$syncLyrics"
                    }
                    isSynced = true
                }
                // If decoding gives empty text, the first USLT value is used instead and the
                // synced flag is cleared.
                val lyrics = if (syncLyrics.isNullOrEmpty()) {
                    isSynced = false
                    id3Tag.getFirst("USLT")
                } else
                    syncLyrics
                return Pair(isSynced, lyrics)
            } catch (e: Throwable) {
                // getLyrics turns this (false, null) into a lookup of the LYRICS field.
                n0_2.r()
                return Pair(false, null)
            }
        }

        fun toLrcString(frameBody: FrameBodySYLT): String {
            require(frameBody.contentType == 1 && frameBody.timeStampFormat == 2) {
                "Lyrics frame body's content type is not supported" +
                        " contentType=${frameBody.contentType} timeStampFormat=${frameBody.timeStampFormat}"
            }
            val start = System.currentTimeMillis()
            val data = frameBody.getObjectValue("Data") as ByteArray
            // Encoding 1 decodes as UTF-16 and 2 as UTF-16BE. Any other value decodes as UTF-8.
            val charset = when (frameBody.textEncoding.toInt()) {
                1 -> Charsets.UTF_16
                2 -> Charsets.UTF_16BE
                else -> Charsets.UTF_8
            }
            // unit is the width of the text terminator in bytes.
            val unit = if (charset == Charsets.UTF_8) 1 else 2
            var i = 0
            var offset = 0
            val stringBuilder = StringBuilder()
            // i scans forward while offset marks where the current entry's text begins. Bytes
            // after the last complete entry never reach the output, so data with no qualifying
            // zero gives an empty string.
            do {
                // A zero byte (in UTF-16 two, at a character boundary) ends a line's text only when
                // the terminator and a 4-byte timestamp fit before the end. A zero closer to the
                // end is treated as text and skipped.
                if (data[i] == 0.toByte() &&
                    (unit == 1 || (i + 1 < data.size && data[i + 1] == 0.toByte() && (i - offset) % 2 == 0)) &&
                    i + unit + 4 <= data.size
                ) {
                    // The text bytes stop before the terminator.
                    val buffer = data.copyOfRange(offset, i)
                    val line = String(buffer, charset)
                    offset = i + unit
                    i = offset + 4
                    val timeBuffer = data.copyOfRange(offset, i)
                    // The four bytes are combined big-endian. For example, 00 00 FD E8 gives
                    // 65000.
                    val time = (timeBuffer[0].toInt() and 0xFF shl 24) or
                            (timeBuffer[1].toInt() and 0xFF shl 16) or
                            (timeBuffer[2].toInt() and 0xFF shl 8) or
                            (timeBuffer[3].toInt() and 0xFF)
                    stringBuilder.append("[${LrcLine.formatTime(time)}]$line")
                    stringBuilder.append("\n")
                    // Up to two CR or LF bytes after the timestamp are skipped, for example
                    // "\r\n". The next entry's text then starts cleanly.
                    if (i < data.size && (data[i] == '\n'.code.toByte() || data[i] == '\r'.code.toByte())) {
                        i++
                        if (i < data.size && (data[i] == '\n'.code.toByte() || data[i] == '\r'.code.toByte())) {
                            i++
                        }
                    }
                    offset = i
                    // The loop stops when an entry ends exactly at the end of the data.
                    if (i >= data.size) break
                } else {
                    i++
                    if (i >= data.size) break
                }
            } while (true)
            val result = stringBuilder.toString()
            val end = System.currentTimeMillis()
            n0_2.o(arrayOf<Any>())
            return result
        }
    }
}

package com.code.domain.app.model

import java.io.Serializable

/**
 * The songs of one album of the library, keyed by the MediaStore album id. The row shows the
 * cover of the first song, or its embedded picture when it has no cover.
 */
class MediaAlbum(
    val albumId: Long,
    var title: String,
) : DisplayModel(), Serializable {

    var mediaList: MutableList<MediaData> = ArrayList()
    var coverImage: Any? = null
    var coverDefault: Any? = null

    override fun getDisplayTitle(): String? {
        return title
    }

    override fun getDisplaySubtitle(): String? {
        // The artist of the first song; null while the album has no songs.
        return mediaList.firstOrNull()?.artist
    }

    override fun getThumbnail(): Any? {
        return coverImage ?: coverDefault
    }

    override fun getChildren(): List<*>? {
        return mediaList
    }

    /**
     * Equality follows albumId alone, so the list diff treats a retitled album as the same row and
     * compares its contents.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaAlbum) return false
        return other.albumId == albumId
    }

    override fun hashCode(): Int {
        return albumId.hashCode()
    }
}

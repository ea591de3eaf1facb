package com.code.domain.app.model

import java.io.Serializable

/**
 * The songs of one artist name of the library; artistArt is the cover of a song of that artist.
 */
class MediaArtist(
    val name: String,
) : DisplayModel(), Serializable {

    var mediaList: MutableList<MediaData> = ArrayList()
    var artistArt: Any? = null

    override fun getDisplayTitle(): String? {
        return name
    }

    override fun getThumbnail(): Any? {
        return artistArt
    }

    /**
     * The live list is returned, not a copy.
     */
    override fun getChildren(): List<*>? {
        return mediaList
    }

    /**
     * Names compare exactly, so a difference in case or spacing makes two artists.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaArtist) return false
        return other.name == name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}

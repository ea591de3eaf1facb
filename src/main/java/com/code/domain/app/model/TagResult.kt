/*
 * Holds one tag lookup hit and fills DisplayModel's title, subtitle, description, extra and
 * thumbnail slots from title, artist, album, genre and thumbImage. Identity rests on the string id
 * alone, while isDiffContents decides whether a matched item has changed.
 */
package com.code.domain.app.model

import java.io.Serializable

data class TagResult(
    var id: String,
    var title: String,

    var coverImage: String? = null,
    var thumbImage: String? = null,
    var previewUrl: String? = null,
    var artist: String? = null,
    var album: String? = null,
    var genre: String? = null,
    var year: String? = null,
    var diskTotal: String? = null,
    var diskNo: String? = null,
    var trackNo: String? = null,
    var trackTotal: String? = null,
    var duration: Long = 0,
    ): DisplayModel(), Serializable {

    /**
     * Adds the total after a slash only when it is present and not empty. So trackNo "3" with
     * total "12" gives "3 /12", and with total "" gives "3 " with a trailing space.
     */
    fun getTrackNoAndTotal(): String {
        return "$trackNo ${
            trackTotal?.let {
                if(it.isNotEmpty()) "/$it" else ""
            } ?: ""
        }"
    }
    override fun getDisplayTitle(): String? {
        return title
    }
    override fun getDisplaySubtitle(): String? {
        return artist
    }
    override fun getDisplayDescription(): String? {
       return album
    }
    override fun getDisplayExtra(): String? {
        return genre
    }

    override fun equals(other: Any?): Boolean {
        if( other === this) return true
        if(other !is TagResult) return false
        return other.id == id
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }
    /**
     * An argument with another id or type counts as changed. An item with the same id counts as
     * changed only when its cover, title, artist or album differ.
     */
    override fun isDiffContents(that: Any): Boolean {
        if ( this != that) {
            return true
        }
        if (that is TagResult) {
            if (coverImage != that.coverImage
                || title != that.title
                || artist != that.artist
                || album != that.album
            ) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return title
    }
    override fun getThumbnail(): Any? {
        return thumbImage
    }
}

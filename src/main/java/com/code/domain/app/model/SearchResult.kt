/*
 * Holds one search hit and supplies the identity and change checks that a list differ needs. Two
 * results count as the same item when their ids match, and getKey returns the object itself, so
 * that id-based equality drives matching.
 */
package com.code.domain.app.model

import java.io.Serializable
import diff.DiffItem

data class SearchResult(
    var id: Long,
    var title: String = "",
    var thumb: String? = null,
    var coverImage: String? = null,
    var downloadedImage: String? = null,
    var artist: String = "",
    var album: String? = null,
    var genres: MutableList<String> = mutableListOf(),
    var genreString: String = "",
    var year: String? = null,
    ) : Serializable, DiffItem {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchResult) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        // Equal results share an id, so the hash follows the id alone.
        return id.hashCode()
    }

    /**
     * Reports true when any shown field differs. The genreString text is compared but the genres
     * list is not, and an argument that is not a SearchResult never counts as changed.
     */
    override fun isDiffContents(that: Any): Boolean {
        if (that is SearchResult) {
            return title != that.title ||
                thumb != that.thumb ||
                coverImage != that.coverImage ||
                downloadedImage != that.downloadedImage ||
                artist != that.artist ||
                album != that.album ||
                year != that.year ||
                genreString != that.genreString
        }
        return false
    }

    override fun getKey(): Any {
        return this
    }


}

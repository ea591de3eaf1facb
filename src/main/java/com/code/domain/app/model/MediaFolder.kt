package com.code.domain.app.model

import java.io.Serializable

/**
 * The songs of one folder of the library. An empty path stands for a list of songs that is not a
 * folder on disk (such as the untagged songs); its songs are then matched by their urls. The row
 * shows up to four thumbnails of the first songs.
 */
class MediaFolder(
    val path: String,
) : DisplayModel(), Serializable {

    var title: String = ""
    var modifiedAt: Long? = null
    var mediaFiles: MutableList<MediaData> = ArrayList()
    var thumbnail1: Any? = null
    var thumbnail2: Any? = null
    var thumbnail3: Any? = null
    var thumbnail4: Any? = null

    override fun getDisplayTitle(): String? {
        return title
    }

    override fun getDisplaySubtitle(): String? {
        return path
    }

    /**
     * Only the first of the four thumbnails reaches DisplayModel's diff, so changing the others
     * does not mark the row changed.
     */
    override fun getThumbnail(): Any? {
        return thumbnail1
    }

    override fun getChildren(): List<*>? {
        return mediaFiles
    }

    /**
     * Equality follows path alone, so every folder with an empty path equals every other.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaFolder) return false
        return other.path == path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}

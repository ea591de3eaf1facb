package com.code.domain.app.model

import java.io.Serializable
import java.text.DateFormat
import java.util.Date

/**
 * A file listed by name and path, such as a lyric (.lrc) file; modifiedAt is in milliseconds.
 */
data class MediaFile(
    val title: String,
    val path: String,
    val modifiedAt: Long,
) : DisplayModel(), Serializable {

    override fun getDisplayTitle(): String? {
        return title
    }

    override fun getDisplaySubtitle(): String? {
        return path
    }

    override fun getDisplayDescription(): String? {
        // Uses the device's default locale and time zone on each call.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(modifiedAt))
    }
}

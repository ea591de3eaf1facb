package com.code.domain.app.model

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import java.io.Serializable

/**
 * Image model for the picture embedded in an audio file. The image loader reads the picture
 * through the MediaStore uri of audioId when it is positive, else from url. Being a data class,
 * equal values make equal cache keys, so a new modifiedAt makes the cover load again.
 */
data class AudioEmbeddedCover(
    val audioId: Int,
    val url: String,
    val albumId: Long,
    val modifiedAt: Long,
) : Serializable {

    /**
     * Meaningful only for a positive audioId; otherwise the loader uses url. The id is widened to
     * Long for the MediaStore row id.
     */
    val storeUri: Uri
        get() = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioId.toLong())

    companion object {
        // Stands for a song that belongs to no album.
        val NO_ALBUM_ID = -1L
    }
}

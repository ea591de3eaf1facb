/*
 * Gson model of one track result, which nests an optional album and a list of artists.
 */
package com.code.data.net.model.spotify

import com.google.gson.annotations.SerializedName

/**
 * duration is read from duration_ms, so it is in milliseconds, and album is nullable, so a track
 * may come without one.
 */
data class SpotifyResultItem(
    val id: String,
    val album: SpotifyAlbum?,
    val artists: List<SpotifyArtist>,
    @SerializedName("disc_number")
    val discNumber: Int,
    @SerializedName("track_number")
    val trackNumber: Int,
    @SerializedName("duration_ms")
    val duration: Long,
    @SerializedName("preview_url")
    val previewUrl: String,
    val name: String,
    val type: String,
)

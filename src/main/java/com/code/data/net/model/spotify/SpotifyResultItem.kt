package com.code.data.net.model.spotify

import com.google.gson.annotations.SerializedName as b_2

/**
 * Album may be null, while previewUrl is non-null. Duration holds the value keyed duration_ms, so
 * it is in milliseconds.
 */
data class SpotifyResultItem(
    val id: String,
    val album: SpotifyAlbum?,
    val artists: List<SpotifyArtist>,
    @b_2("disc_number")
    val discNumber: Int,
    @b_2("track_number")
    val trackNumber: Int,
    @b_2("duration_ms")
    val duration: Long,
    @b_2("preview_url")
    val previewUrl: String,
    val name: String,
    val type: String,
)

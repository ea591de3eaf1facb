package com.code.data.net.model.spotify

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only images may be null, so callers must handle a missing image list; every other field is
 * required.
 */
data class SpotifyAlbum(
    @b_2("album_type")
    val albumType: String,
    val name: String,
    @b_2("total_tracks")
    val totalTracks: Int,
    @b_2("release_date")
    val releaseDate: String,
    val artists: List<SpotifyArtist>,
    val images: List<SpotifyImage>?,
)

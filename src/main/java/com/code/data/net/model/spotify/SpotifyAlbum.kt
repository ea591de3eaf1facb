/*
 * Gson model of an album in a Spotify response, mapping snake_case JSON keys to fields through
 * SerializedName.
 */
package com.code.data.net.model.spotify

import com.google.gson.annotations.SerializedName

/**
 * Only images is declared nullable.
 */
data class SpotifyAlbum(
    @SerializedName("album_type")
    val albumType: String,
    val name: String,
    @SerializedName("total_tracks")
    val totalTracks: Int,
    @SerializedName("release_date")
    val releaseDate: String,
    val artists: List<SpotifyArtist>,
    val images: List<SpotifyImage>?,
)

package com.code.data.net.model.spotify

/**
 * An artist of a Spotify track or album; only the name is read.
 */
data class SpotifyArtist(
    val name: String,
)

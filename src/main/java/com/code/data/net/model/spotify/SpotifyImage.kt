package com.code.data.net.model.spotify

/**
 * One size of an album's cover; Spotify lists them from the largest to the smallest.
 */
data class SpotifyImage(
    val url: String,
    val width: Int,
    val height: Int,
)

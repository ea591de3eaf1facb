package com.code.data.net.model.spotify

/**
 * The tracks section of a Spotify search response: the found tracks, possibly none.
 */
data class SpotifySearchTracks(
    val items: List<SpotifyResultItem>,
)

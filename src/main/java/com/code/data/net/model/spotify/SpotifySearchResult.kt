/*
 * Top-level search response model whose tracks object is read into SpotifySearchTracks.
 */
package com.code.data.net.model.spotify

data class SpotifySearchResult(
    val tracks: SpotifySearchTracks
)

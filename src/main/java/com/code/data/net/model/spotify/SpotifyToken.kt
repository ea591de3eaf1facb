/*
 * Gson model of an OAuth token response, with expires_in being the lifetime in seconds.
 */
package com.code.data.net.model.spotify

import com.google.gson.annotations.SerializedName

data class SpotifyToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokeType: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("scope")
    val scope: String
) {
    /**
     * It is not a constructor parameter, so it is left out of equals, hashCode and copy, and it
     * starts at 0.
     */
    var expiresAt = 0L
}

package com.code.data.net.model.spotify

import com.google.gson.annotations.SerializedName as b_2

data class SpotifyToken(
    @b_2("access_token")
    val accessToken: String,
    @b_2("token_type")
    val tokeType: String,
    @b_2("expires_in")
    val expiresIn: Long,
    @b_2("scope")
    val scope: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it. It
     * starts at zero until set.
     */
    var expiresAt = 0L
}

package com.code.data.net

/**
 * The Spotify client credentials the token request sends ("Basic " + getAuth()). The app's own
 * value is not in the tree and none is added here: it comes from the spotify_auth setting (a
 * system property holding the Base64 of "client id:client secret"), empty when unset.
 */
object SpotifyAPI {
    /**
     * The property is read on every call, so a value set after startup is picked up.
     */
    fun getAuth(): String {
        return System.getProperty("spotify_auth", "")
    }
}

package app.ads3

import com.google.gson.Gson

/**
 * The app's part of the merged object app.ads3.GsonHolder (the rest, ad-SDK, Play services and
 * billing internals, is the not-built remainder under src/pending/java): the shared Gson the app
 * config is read with, made by its first reader. Its readers call it internalGson.
 */
object GsonHolder {
    @JvmField
    var internalGson: Gson? = null
}

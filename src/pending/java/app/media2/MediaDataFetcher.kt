package app.media2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchLyrics(path: String, callback: (Any?) -> Unit) {
    // Parsing runs on the default dispatcher; the callback runs back on the caller's context.
    val result = withContext(Dispatchers.Default) {
        // The result may be null, and the callback receives that null as is.
        app.lyric.LyricsParseCoroutine(path, returnLyricObject = true) as app.lyric.LyricsHolder?
    }
    callback.invoke(result)
}

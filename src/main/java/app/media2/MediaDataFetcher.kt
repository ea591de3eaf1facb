/*
 * Parses lyrics for a path on Dispatchers.Default and hands the result to a callback.
 * MediaDataFetcher wraps that as a plain function of scope and continuation, so it can serve as a
 * coroutine body.
 */
package app.media2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchLyrics(path: String?, callback: (Any?) -> Unit) {
    val result = withContext(Dispatchers.Default) {
        (app.lyric.LyricsParseCoroutine(path, true, null) as suspend CoroutineScope.() -> app.lyric.LyricsHolder?)(this)
    }
    // Runs only after withContext returns, so the callback gets the parsed holder, possibly null,
    // back on the caller's context.
    callback.invoke(result)
}

/**
 * fetchLyrics as the coroutine body LibraryViewModel.fetchMediaData launches.
 */
class MediaDataFetcher(val path: String?, val callback: (Any?) -> Unit, completion: Continuation<Unit>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { fetchLyrics(path, callback) }.startCoroutineUninterceptedOrReturn(completion)
}

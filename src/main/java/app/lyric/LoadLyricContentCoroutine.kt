/*
 * Reads the lyric file at a Uri on the IO dispatcher and passes the text to the view model. A
 * function-object wrapper lets the same work be launched as a coroutine body.
 */
package app.lyric

import android.net.Uri
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLyricContent(model: LyricEditorViewModel, uri: Uri) {
    val data = withContext(
        Dispatchers.IO,
        LyricFileReader(
            model,
            uri,
            null
        ) as suspend CoroutineScope.() -> String
    )
    // Runs on the caller's context once the read has finished.
    model.setLyricContent(data)
}

/**
 * loadLyricContent as the coroutine body the view model launches.
 */
class LoadLyricContentCoroutine(val model: LyricEditorViewModel, val uri: Uri) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope argument is unused. The call returns either the finished result or the suspension
     * marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { loadLyricContent(model, uri) }.startCoroutineUninterceptedOrReturn(completion)
}

package app.lyric

import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import java.util.ArrayList

class LoadLyricCoroutine(val model: LyricEditorViewModel, val lyricTime: Long) : (CoroutineScope, Continuation<Unit>) -> Any? {
    suspend fun run() {
        // Parsing is skipped when there is no lyric text; the user gets a message instead.
        if (model.lyricData.isNullOrEmpty()) {
            model.message.k(model.context.getString(R.string.error_lyric_content_empty))
            return
        }

        // Parsing and building the line items both run on Dispatchers.Default, in order, since the
        // items come from the parsed holder.
        val h0 = withContext(Dispatchers.Default, LyricParseJob(model, lyricTime, null) as suspend CoroutineScope.() -> LyricsHolder)

        val list = withContext(Dispatchers.Default, LyricItemsJob(h0, null) as suspend CoroutineScope.() -> List<*>?)

        model.reset.j(list ?: ArrayList<Any>())
        model.lyricLoaded.setValue(h0)
    }

    /**
     * run as the coroutine body the view model launches.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)
}

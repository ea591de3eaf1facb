package app.lyric

import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import ep.i0_2
import kotlinx.coroutines.withContext
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import java.util.ArrayList

class LoadLyricCoroutine(val model: LyricEditorViewModel, val lyricTime: Long) {
    suspend fun run() {
        // Parsing is skipped when there is no lyric text; the user gets a message instead.
        if (model.lyricData.isNullOrEmpty()) {
            model.message.k(model.context.getString(R.string.error_lyric_content_empty))
            return
        }

        // Parsing and building the line items both run on the i0_2.a context, in order, since the
        // items come from the parsed holder.
        val h0 = withContext(i0_2.a, ParseLyricTask(model, lyricTime)) as LyricsHolder

        val list = withContext(i0_2.a, CreateLineItemsTask(h0)) as List<*>?

        model.reset.j(list ?: ArrayList<Any>())
        model.lyricLoaded.setValue(h0)
    }
}

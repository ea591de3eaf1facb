package app.lyric

import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import kotlinx.coroutines.Dispatchers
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

        // Parsing and building the line items both run on Dispatchers.Default, in order, since the
        // items come from the parsed holder.
        val h0 = withContext(Dispatchers.Default, ParseLyricTask(model, lyricTime)) as LyricsHolder

        val list = withContext(Dispatchers.Default, CreateLineItemsTask(h0)) as List<*>?

        model.reset.j(list ?: ArrayList<Any>())
        model.lyricLoaded.setValue(h0)
    }
}

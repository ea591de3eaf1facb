package app.lyric

import android.net.Uri
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLyricContent(model: LyricEditorViewModel, uri: Uri) {
    // The file is read on the IO dispatcher, and the result is assigned back on the caller's
    // context.
    val data = withContext(Dispatchers.IO) {
        LyricFileReader(
            model,
            uri
        )
    }
    model.lyricContent = data
}

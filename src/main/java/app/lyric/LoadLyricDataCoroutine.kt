/*
 * Turns raw lyric text into editor rows. It parses on the Default dispatcher, fills a missing
 * title, artist or album from the current media, and maps the lines to items. It then publishes
 * the items to the model and keeps a copy for detecting changes. A function-object wrapper lets
 * the view model launch it as a coroutine body.
 */
package app.lyric

import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lyrics.LyricLine

suspend fun loadLyricData(model: LyricEditorViewModel, lyricsText: String?) {
    // Stored before parsing, so the raw text is kept even if parsing throws.
    model.lyricData = lyricsText

        val result = withContext(
            Dispatchers.Default,
            LyricsParseCoroutine(lyricsText, false, null) as suspend CoroutineScope.() -> LyricsHolder
        )
        val lyricsMetadata = result.lyrics
        // Only null or empty fields are filled. A null media leaves them null.
        if (lyricsMetadata.title.isNullOrEmpty()) {
            lyricsMetadata.title = model.media?.metaTitle
        }
        if (lyricsMetadata.artist.isNullOrEmpty()) {
            lyricsMetadata.artist = model.media?.artist
        }
        if (lyricsMetadata.album.isNullOrEmpty()) {
            lyricsMetadata.album = model.media?.album
        }
        // Defaults to false when the preference was never set.
        val showRowNumber = model.preferences.getBoolean("show_row_number", false)
        val data = withContext(
            Dispatchers.Default,
            LyricItemsMapper(result, showRowNumber, null) as suspend CoroutineScope.() -> List<LyricLineItem>?
        )
        model.parseResultSynced = result.synced
        // A null mapping result becomes an empty list, so this value is never set to null here.
        model.reset.value = data ?: arrayListOf<LyricLineItem>()
        model.lyricLoaded.postValue(result)
    // Timestamps are requested only for unsynced lyrics that produced at least one row.
    if(!model.parseResultSynced){
        if(!data.isNullOrEmpty()){
            model.requestGenerateTimestamps.postValue(true)
        }
    }
    // Keep a detached copy of the loaded lines to detect later edits
    model.originalLyricData = (model.reset.value as List<LyricLineItem>?)?.map {
        // Only time and text are copied into a fresh LyricLine, so later edits to the live rows do
        // not reach this copy.
        val line = LyricLine()
        line.setTime(it.line.time)
        line.text = it.line.text
        LyricLineItem(line)
    }?.toMutableList()
}

/**
 * loadLyricData as the coroutine body the view model launches.
 */
class LoadLyricDataCoroutine(val model: LyricEditorViewModel, val lyricsText: String?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { loadLyricData(model, lyricsText) }.startCoroutineUninterceptedOrReturn(completion)
}

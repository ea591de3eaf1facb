/*
 * Saves edited lyrics as an .lrc file. It builds the target name, writes the text on the IO
 * dispatcher, and reports success or failure through the view model's observable fields. On
 * success, the saved rows become the new baseline for change detection. A function-object wrapper
 * lets the view model launch it as a coroutine body.
 */
package app.lyric

import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.permission.StorageAccess2
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import java.io.File

suspend fun saveLyricFile(
    path: String,
    filename: String,
    model: LyricEditorViewModel,
    reset: List<LyricLineItem>,
    storageHelper: StorageAccess2,
    data: String
) {
    // The check is case-sensitive: "song" becomes "song.lrc", "song.LRC" becomes "song.LRC.lrc",
    // and "song.lrc" stays as it is.
    val finalName =
        if (filename.endsWith(".lrc")) filename else "${filename}.lrc"
    val f = File(path, finalName)
    val result = withContext(
        Dispatchers.IO,
        LyricFileWriter(
            path,
            storageHelper,
            model,
            f,
            data,
            null
        ) as suspend CoroutineScope.() -> Boolean
    )
    if (result) {
        // Copies the list but not the items, so the rows themselves stay shared with the caller.
        model.originalLyricData = reset.toMutableList()
        model.lyricSaved.postValue(
            model.context.getString(R.string.message_save_lyric_file_success)
        )
    } else {
        // Failure is reported as an exception paired with a user message; nothing is thrown to the
        // caller.
        model.loadError.postValue(
            Pair(
                Exception("Could not save lyrics"),
                model.context.getString(R.string.error_save_lyric_file)
            )
        )
    }
}

/**
 * saveLyricFile as the coroutine body the view model launches.
 */
class SaveLyricFileCoroutine(
    val path: String,
    val filename: String,
    val model: LyricEditorViewModel,
    val reset: List<LyricLineItem>,
    val storageHelper: StorageAccess2,
    val data: String
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { saveLyricFile(path, filename, model, reset, storageHelper, data) }.startCoroutineUninterceptedOrReturn(completion)
}

/*
 * Receives an AppEvent from a use case and updates the lyric editor view model. The public
 * constructor chosen sets the mode, since both take the same two types in swapped order. Deletion
 * mode clears the media's lyric and synced flag on success; on error it posts a fixed exception
 * with a localized message and reports the event's exception. Load mode hands the loaded media to
 * the view model on success. On error it posts and reports the exception, then still sets the
 * original media.
 */
package app.lyric

import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import com.code.domain.app.model.MediaData
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import errors.ErrorReporter
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class LyricResultHandler private constructor(
    val kind: Int,
    val model: LyricEditorViewModel,
    val media: MediaData
) : (Any?) -> Unit {

    // Handles the result of loading the media tags
    constructor(model: LyricEditorViewModel, media: MediaData) : this(1, model, media)

    // Handles the result of deleting the embedded lyric
    constructor(media: MediaData, model: LyricEditorViewModel) : this(0, model, media)
    
    override fun invoke(arg: Any?) {
        handleResult(arg as AppEvent)
    }
    
    fun handleResult(m: AppEvent) {
        if (kind == 0) {
            if (m is Success) {
                // Lyric deleted - update the media
                media.setLyric(null)
                media.setLyricSynced(false)
                model.message.k(model.context.getString(R.string.message_delete_embedded_lyric_success))
            } else if (m is ErrorEvent) {
                // Error occurred - log and report
                n0_2.r()

                model.loadError.setValue(Pair(Exception("Could not delete embedded lyrics"),
                    model.context.getString(R.string.error_delete_embedded_lyric)))

                (model.errorReport.get() as ErrorReporter).report(m.exception)
            }
            return
        }

        if (m is Success) {
            model.setLoadedMedia(m.data as MediaData)
        } else if (m is ErrorEvent) {
            model.loadError.setValue(Pair(m.exception, model.context.getString(R.string.error_load_media_tags)))
            (model.errorReport.get() as ErrorReporter).report(m.exception)
            model.setLoadedMedia(media)
        }
    }
}

/*
 * Handles batch-tagging events for a FileListViewModel held in target. Only kind 0 does anything;
 * every other kind returns Unit. A Success event's data is cast to AppEvent, so a Success carrying
 * anything else throws ClassCastException. An inner Success sets batchTaggingSuccess. An inner or
 * outer ErrorEvent passes its message through error and reports the exception. An inner
 * TagSaveProgress with MediaData and progress 0 records the item in taggingProgress and publishes
 * the count through message_batch_tagging.
 */
package app.dalvilor.batch

import androidx.core.util.set
import androidx.core.util.size
import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.dalvilor.FileListViewModel
import com.code.domain.app.model.MediaData
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import app.usecase.TagSaveProgress
import errors.ErrorReporter
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * For kind 0, target must be a FileListViewModel and is cast at each use. index is the denominator
 * of the progress text.
 */
class TagProgressHandler(
    private val target: Any?,
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument that is not an AppEvent throws ClassCastException here.
                val event = o as AppEvent

                if (event is Success) {
                    // Batch tagging results arrive wrapped in a Success event
                    val inner = event.data as AppEvent

                    if (inner is Success) {
                        n0_2.o()
                        (target as FileListViewModel).batchTaggingSuccess.setValue(true)

                    } else if (inner is ErrorEvent) {
                        n0_2.q()
                        n0_2.r()

                        (target as FileListViewModel).error.k(inner.exception.message)

                        ((target as FileListViewModel).errorReport.get() as ErrorReporter).report(inner.exception)

                    } else if (inner is TagSaveProgress) {
                        val payload = inner.data
                        val isMediaData = payload is MediaData

                        val mediaData = (if (isMediaData) payload as MediaData else null)
                        if (mediaData != null) {
                            val loggedData = (payload as? MediaData)
                            loggedData?.title
                            n0_2.o()

                            // Values other than exactly 0.0f are skipped. The map is keyed by id,
                            // so a repeat for the same file does not raise the count.
                            if (inner.progress == 0.0f) {
                                (target as FileListViewModel).taggingProgress[mediaData.id] = mediaData

                                val context = (target as FileListViewModel).context
                                val progressText = StringBuilder()
                                progressText.append((target as FileListViewModel).taggingProgress.size)
                                progressText.append("/")
                                // Example: taggingProgress with 4 entries and index 20 gives
                                // "4/20".
                                progressText.append(index)
                                (target as FileListViewModel).batchTaggingProgress.setValue(context.getString(R.string.message_batch_tagging, progressText.toString()))
                            }
                        }
                    }

                } else if (event is ErrorEvent) {
                    n0_2.q()
                    n0_2.r()

                    (target as FileListViewModel).error.k(event.exception.message)

                    ((target as FileListViewModel).errorReport.get() as ErrorReporter).report(event.exception)
                }

                // Outer events that are neither Success nor ErrorEvent reach here with no effect.
                return Unit
            }
        }
        return Unit
    }

}

/*
 * Turns events from a running batch job into LiveData updates on a FileListViewModel. Kind 0
 * reports batch renaming and any other kind reports batch tag removal; the two branches are
 * otherwise identical. A Success event sets the matching success flag. An ErrorEvent goes to the
 * UI and is always passed to the ErrorReporter. A TagSaveProgress whose data is MediaData and
 * whose progress is exactly 0 records that item by id in the view model's batchJobProgress map and
 * publishes a "done/total" text built from the map size and total. Any other event is ignored.
 */
package app.dalvilor.batch

import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.dalvilor.FileListViewModel
import com.code.domain.app.model.MediaData
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import app.usecase.TagSaveProgress
import androidx.core.util.set
import androidx.core.util.size
import errors.ErrorReporter
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * list is read only for its size, to choose how errors are shown. total is the denominator of the
 * progress text.
 */
class BatchProgressObserver(
    private val model: FileListViewModel,
    private val list: List<*>,
    private val total: Int,
    private val kind: Int,
) : (AppEvent) -> Unit {

    /**
     * Lets the observer be passed as an (AppEvent) -> Unit callback.
     */
    override fun invoke(o: AppEvent) {
        this.onBatchProgress(o)
    }

    fun onBatchProgress(event: AppEvent) {
        val errorEvent: ErrorEvent

        when (kind) {
            0 -> {
                if (event is Success) {
                    n0_2.o()
                    this.model.batchRenamingSuccess.setValue(true)

                } else if (event is ErrorEvent) {
                    n0_2.q()
                    errorEvent = event
                    n0_2.r()

                    // With a single file the whole exception goes to errorPopup; with more files
                    // only its message is passed on through model.error.
                    if (this.list.size == 1) {
                        this.model.errorPopup.setValue(errorEvent.exception)

                    } else {
                        this.model.error.k(errorEvent.exception.message)

                    }

                    (this.model.errorReport.get() as ErrorReporter).report(errorEvent.exception)

                } else if (event is TagSaveProgress) {
                    val progressEvent = event
                    val payload = progressEvent.data
                    val isMediaData = payload is MediaData

                    val mediaData = (if (isMediaData) payload as MediaData else null)
                    if (mediaData != null) {
                        val loggedData = (payload as? MediaData)
                        loggedData?.title
                        n0_2.o()

                        // Only progress exactly 0.0f counts; any other value returns with no
                        // update.
                        if (progressEvent.progress == 0.0f) {
                            // The map is keyed by id, so a repeated event for the same file
                            // replaces its entry and does not raise the count.
                            this.model.batchJobProgress[mediaData.id] = mediaData

                            val context = this.model.context
                            // Example: the third distinct file out of 10 gives "3/10", which is
                            // passed as the argument of message_batch_renaming.
                            val progressText = StringBuilder()
                            progressText.append(this.model.batchJobProgress.size)
                            progressText.append("/")
                            progressText.append(this.total)

                            this.model.batchRenamingProgress.setValue(context.getString(R.string.message_batch_renaming, progressText.toString()))
                            return

                        } else {
                            return
                        }

                    } else {
                        return
                    }
                } else {
                    // Events of any other type are dropped.
                    return
                }
            }
            else -> {
                // Same flow as kind 0, but success and progress go to the delete-tags LiveData and
                // use message_batch_remove_tags.
                if (event is Success) {
                    n0_2.o()
                    this.model.batchDeleteTagsSuccess.setValue(true)

                } else if (event is ErrorEvent) {
                    n0_2.q()
                    errorEvent = event
                    n0_2.r()

                    if (this.list.size == 1) {
                        this.model.errorPopup.setValue(errorEvent.exception)

                    } else {
                        this.model.error.k(errorEvent.exception.message)

                    }

                    (this.model.errorReport.get() as ErrorReporter).report(errorEvent.exception)

                } else if (event is TagSaveProgress) {
                    val progressEvent = event
                    val payload = progressEvent.data
                    val isMediaData = payload is MediaData

                    val mediaData = (if (isMediaData) payload as MediaData else null)
                    if (mediaData != null) {
                        val loggedData = (payload as? MediaData)
                        loggedData?.title
                        n0_2.o()

                        // Same rule as kind 0: only progress 0.0f updates the map, and a repeated
                        // id does not raise the count.
                        if (progressEvent.progress == 0.0f) {
                            this.model.batchJobProgress[mediaData.id] = mediaData

                            val context = this.model.context
                            val progressText = StringBuilder()
                            progressText.append(this.model.batchJobProgress.size)
                            progressText.append("/")
                            progressText.append(this.total)

                            this.model.batchDeleteTagsProgress.setValue(context.getString(R.string.message_batch_remove_tags, progressText.toString()))

                            return

                        } else {
                            return
                        }

                    } else {
                        return
                    }
                } else {
                    return
                }
            }
        }
    }
}

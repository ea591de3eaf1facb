/*
 * Turns the events of a batch job run by MediaListViewModel into updates on that view model, with
 * mode choosing the job: 0 for renaming, 1 for tagging and any other value for tag removal. Each
 * mode handles the same three events: TagSaveProgress records the song and builds a done/total
 * message, Success calls k(true) on the matching success field, and ErrorEvent sends the exception
 * to the error fields and to errorReport. Any other event is ignored.
 */
package app.library.actions

import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaData
import listener.MediaSelectorFunction
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import app.usecase.TagSaveProgress
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * list is the batch's songs, and total is the count shown after the slash in the progress
 * messages.
 */
class BatchResultHandler(
    val model: MediaListViewModel,
    val list: List<MediaData>,
    val total: Int,
    val mode: Int,
) : (AppEvent) -> Unit {

    /**
     * The three-argument form always builds a tagging handler (mode 1).
     */
    constructor(
        list: List<MediaData>,
        model: MediaListViewModel,
        total: Int,
    ) : this(model, list, total, 1)

    override fun invoke(result: AppEvent) {
        when (mode) {
            // Batch renaming
            0 -> when (result) {
                is Success -> {
                    n0_2.o(arrayOf<Any>())
                    model.batchRenamingSuccess.k(true)
                }

                is ErrorEvent -> {
                    n0_2.q(arrayOf<Any>())
                    n0_2.r()
                    val ex = result.exception
                    // A one-song batch passes the exception itself to errorPopup, while a larger
                    // batch passes only its message to error.
                    if (list.size == 1) {
                        model.errorPopup.k(ex)
                    } else {
                        model.error.k(ex.message)
                    }
                    model.errorReport.get().report(ex)
                }

                is TagSaveProgress -> {
                    // Progress events whose data is not a MediaData are dropped.
                    val mediaData = result.data as? MediaData ?: return
                    mediaData.title
                    n0_2.o(arrayOf<Any>())
                    // Only events with progress exactly 0 add the song, keyed by id, so a song
                    // reported twice counts once. With total 5 and songs 3 and 8 recorded, the
                    // text holds 2/5.
                    if (result.progress == 0f) {
                        model.batchJobProgress[mediaData.id] = mediaData
                        model.batchRenamingProgress.k(
                            model.context.getString(
                                R.string.message_batch_renaming,
                                "${model.batchJobProgress.size()}/$total",
                            ),
                        )
                    }
                }

                else -> {}
            }

            // Batch tagging
            1 -> when (result) {
                is Success -> {
                    n0_2.o(arrayOf<Any>())
                    @Suppress("UNCHECKED_CAST")
                    val result1 = result.data as List<MediaData>
                    // Saved songs are matched to the shown list by id. Each match takes the saved
                    // url and gets onChanged, while songs missing from the result are left as they
                    // were.
                    val finalList = result1.associateBy(MediaSelectorFunction.MEDIA_ID)
                    list.forEach { m ->
                        val r = finalList[m.id]
                        if (r != null) {
                            m.url = r.url
                            m.onChanged()
                        }
                    }
                    model.batchTaggingSuccess.k(true)
                }

                is ErrorEvent -> {
                    n0_2.q(arrayOf<Any>())
                    n0_2.r()
                    val ex = result.exception
                    // Tagging errors go to error as the message whatever the batch size, unlike
                    // the other two modes.
                    model.error.k(ex.message)
                    model.errorReport.get().report(ex)
                }

                is TagSaveProgress -> {
                    val mediaData = result.data as? MediaData ?: return
                    mediaData.title
                    n0_2.o(arrayOf<Any>())
                    // Tagging counts in taggingProgress, whereas renaming and tag removal share
                    // batchJobProgress.
                    val bundle = model.taggingProgress
                    if (result.progress == 0f) {
                        bundle[mediaData.id] = mediaData
                        model.batchTaggingProgress.k(
                            model.context.getString(
                                R.string.message_batch_tagging,
                                "${bundle.size()}/$total",
                            ),
                        )
                    }
                }

                else -> {}
            }

            // Batch tag removal
            else -> when (result) {
                is Success -> {
                    n0_2.o(arrayOf<Any>())
                    model.batchDeleteTagsSuccess.k(true)
                }

                is ErrorEvent -> {
                    n0_2.q(arrayOf<Any>())
                    n0_2.r()
                    val ex = result.exception
                    if (list.size == 1) {
                        model.errorPopup.k(ex)
                    } else {
                        model.error.k(ex.message)
                    }
                    model.errorReport.get().report(ex)
                }

                is TagSaveProgress -> {
                    val mediaData = result.data as? MediaData ?: return
                    mediaData.title
                    n0_2.o(arrayOf<Any>())
                    if (result.progress == 0f) {
                        model.batchJobProgress[mediaData.id] = mediaData
                        model.batchDeleteTagsProgress.k(
                            model.context.getString(
                                R.string.message_batch_remove_tags,
                                "${model.batchJobProgress.size()}/$total",
                            ),
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/*
 * Applies the outcome of a tag save to the media item being edited and to MediaEditorViewModel.
 * The action code chosen at construction decides how a Success is applied: 0 and 1 refresh only
 * the item, 2 replaces the whole tag list, and any other value merges a newly created media row
 * back into the list. Each branch handles ErrorEvent the same way, putting the exception and its
 * message into tagsState and reporting it. Other event types are ignored, except progress events
 * in branch 2.
 */
package app.tageditor.callbacks

import androidx.recyclerview.widget.n0_2

import com.code.domain.app.model.MediaData

import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import app.usecase.TagSaveProgress

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Any Int is accepted here, and every value outside 0 to 2 falls through to the final branch.
 */
class SaveTagsCallback(
    private val mediaData: MediaData,
    private val viewModel: MediaEditorViewModel,
    private val action: Int,
) : (AppEvent) -> Unit {

    /**
     * The two-argument form always selects branch 2, the full list save.
     */
    constructor(viewModel: MediaEditorViewModel, mediaData: MediaData) : this(
        mediaData = mediaData,
        viewModel = viewModel,
        action = 2,
    )

    override fun invoke(p1: AppEvent) {
        onResult(result = p1)
    }

    fun onResult(result: AppEvent) {
        when (action) {
            0 -> {
                if (result is Success) {
                    // The modification time is set before onChanged, so it is already updated when
                    // that call runs.
                    mediaData.modifiedAt = System.currentTimeMillis()
                    mediaData.onChanged()
                    viewModel.resultState.k(viewModel.getContext().getString(R.string.message_save_tags_deleted_artwork))
                } else if (result is ErrorEvent) {
                    n0_2.r()
                    viewModel.tagsState.k(
                        Pair(result.exception, result.exception.message)
                    )
                    viewModel.errorReport.get().report(result.exception)
                }
            }

            1 -> {
                if (result is Success) {
                    mediaData.modifiedAt = System.currentTimeMillis()
                    // Only the url is taken from the returned item; the other fields of mediaData
                    // keep their values.
                    mediaData.url = (result.data as MediaData).url
                    mediaData.onChanged()
                    viewModel.resultState.k(viewModel.getContext().getString(R.string.message_save_tags_artwork))
                } else if (result is ErrorEvent) {
                    n0_2.r()
                    viewModel.tagsState.k(
                        Pair(result.exception, result.exception.message)
                    )
                    viewModel.errorReport.get().report(result.exception)
                }
            }

            2 -> {
                if (result is Success) {
                    viewModel.tagList.clear()
                    // The list is emptied and then refilled from the result, which must be a
                    // collection of MediaData.
                    viewModel.tagList.addAll(result.data as Collection<MediaData>)
                    viewModel.media = mediaData
                    viewModel.resultState.k(viewModel.getContext().getString(R.string.message_save_tags_success))
                } else if (result is TagSaveProgress) {
                    // Each progress event carries the item being written and its progress value.
                    viewModel.progressState.j(
                        Pair(result.data as MediaData, result.progress)
                    )
                } else if (result is ErrorEvent) {
                    n0_2.r()
                    viewModel.tagsState.k(
                        Pair(result.exception, result.exception.message)
                    )
                    viewModel.errorReport.get().report(result.exception)
                }
            }

            else -> {
                if (result is Success) {
                    val mediaCreated = result.data as MediaData
                    // The id, url and contentUri all come from the created row, so later reads
                    // through mediaData reach that row and not the old one.
                    mediaData.id = mediaCreated.id
                    mediaData.modifiedAt = System.currentTimeMillis()
                    mediaData.url = mediaCreated.url
                    // A renamed file is a new MediaStore row, read next time through its uri.
                    mediaData.contentUri = mediaCreated.contentUri
                    mediaData.onChanged()
                    // The lookup runs after the fields are updated, so the match uses mediaData's
                    // new state; if nothing matches, the list is left unchanged and only media is
                    // set.
                    val index = viewModel.tagList.indexOf(mediaData)
                    if (index != -1) {
                        viewModel.tagList[index] = mediaData
                    }
                    viewModel.media = mediaData
                    viewModel.resultState.k(viewModel.getContext().getString(R.string.message_save_tags_success))

                } else if (result is ErrorEvent) {
                    n0_2.r()
                    viewModel.tagsState.k(
                        Pair(result.exception, result.exception.message)
                    )
                    viewModel.errorReport.get().report(result.exception)
                }
            }
        }

    }
}

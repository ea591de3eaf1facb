/*
 * Turns the results of tag loading into updates on MediaEditorViewModel's state holders. The class
 * is itself a function of AppEvent, so it can be passed as a callback, and invoke forwards to
 * onResult. The branch is fixed at construction by argument order: view model first selects 0,
 * flag first selects 1. In either branch an ErrorEvent puts the exception into tagsState and
 * reports it.
 */
package app.tageditor.callbacks

import androidx.recyclerview.widget.n0_2

import com.code.domain.app.model.MediaData

import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * The action code is private and set only through the two public constructors, so only 0 and 1
 * ever reach onResult.
 */
class LoadTagsCallback private constructor(
    private val viewModel: MediaEditorViewModel,
    private val refreshTags: Boolean,
    private val action: Int,
) : (AppEvent) -> Unit {

    constructor(viewModel: MediaEditorViewModel, refreshTags: Boolean) : this(
        viewModel = viewModel,
        refreshTags = refreshTags,
        action = 0,
    )

    constructor(refreshTags: Boolean, viewModel: MediaEditorViewModel) : this(
        viewModel = viewModel,
        refreshTags = refreshTags,
        action = 1,
    )

    override fun invoke(p1: AppEvent) {
        onResult(result = p1)
    }

    // Action 0 handles the loaded media data, action 1 a pair of tag lists
    fun onResult(result: AppEvent) {
        when (action) {
            0 -> {
                if (result is Success) {
                    val mediaData = result.data as MediaData
                    viewModel.media = (mediaData)
                    viewModel.loadingState.k(mediaData)
                    // With refreshTags the loaded media is used at once for a tag search;
                    // otherwise the no-result flag is raised instead.
                    if (refreshTags) {
                        viewModel.searchByMediaData(mediaData)
                    } else {
                        viewModel.noResultState.k(true)
                    }
                } else if (result is ErrorEvent) {
                    n0_2.r()
                    // The error pair here carries a localized load-failure message, unlike branch
                    // 1, which forwards the exception's own message, and that may be null.
                    viewModel.tagsState.k(
                        Pair(result.exception, viewModel.getContext().getString(R.string.error_load_media_tags))
                    )
                    viewModel.errorReport.get().report(result.exception)
                }
            }

            else -> {
                // In action 1 the no-result flag is raised when no match comes back, and on errors
                // when refreshing.
                if (refreshTags && result is ErrorEvent) {
                    viewModel.noResultState.k(true)
                }
                if (result is ErrorEvent) {
                    viewModel.tagsState.k(
                        Pair(result.exception, result.exception.message)
                    )
                    viewModel.clearState.k(null)
                    n0_2.r()
                    viewModel.errorReport.get().report(result.exception)
                } else {
                    // Success data must be a Pair whose first and second elements are both
                    // collections; any other shape throws ClassCastException.
                    val value = (result as Success).data as Pair<*, *>
                    if ((value.first as List<*>).isEmpty()) {
                        viewModel.noResultState.k(true)
                        viewModel.clearState.k(null)
                    } else {
                        val tags = value.first as List<*>

                        viewModel.clearState.k(
                            tags.firstOrNull()
                        )

                        // Example: tags [a, b, c] with second [d] give clearState a, saveState [b,
                        // c] and dismissState [a, b, c, d]. A single tag [a] stays in saveState,
                        // because the head is dropped only when there is more than one.
                        val savedTags = tags.toMutableList()
                        if (savedTags.size > 1) {
                            savedTags.removeAt(0)
                        }
                        viewModel.saveState.k(savedTags)

                        val loadedTags = tags.toMutableList()
                        loadedTags.addAll(value.second as Collection<*>)
                        viewModel.dismissState.k(loadedTags)
                    }
                }
            }
        }
    }
}

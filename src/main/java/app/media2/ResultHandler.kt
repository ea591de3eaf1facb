package app.media2

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.n0_2
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Result handler with three modes:
 * 0 uses the lyric of the first loaded item, or looks it up when it has none,
 * 1 stores the loaded list in configLiveData,
 * 2 passes the loaded list on and starts a follow-up job with it.
 */
internal class ResultHandler(
    private val viewModel: LibraryViewModel,
    private val callback: ((Any?) -> Any?)?,
    private val mode: Int
) : (AppEvent) -> Unit {

    override fun invoke(result: AppEvent) {
        when (mode) {
            0 -> when (result) {
                is Success -> {
                    val mediaData = (result.data as List<MediaData>).firstOrNull()
                    // Covers both a null first item (empty list) and an item with a null or empty
                    // lyric; an empty list launches nothing and never calls back.
                    if (mediaData?.lyric.isNullOrEmpty()) {
                        mediaData?.let {
                            viewModel.viewModelScope.launch(
                                block = LyricsScanner(it, viewModel, callback, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    } else {
                        LibraryViewModel.fetchMediaData(viewModel, mediaData?.lyric, callback)
                    }
                }
                is ErrorEvent -> {
                    n0_2.r()
                    // Mode 0 requires a callback; a null callback throws here on error.
                    callback!!.invoke(null)
                }
                else -> {}
            }
            1 -> {
                if (result is Success) {
                    viewModel.configLiveData.value = (result.data as List<MediaData>).toMutableList()
                } else if (result is ErrorEvent) {
                    // An error replaces any earlier list with an empty one, so observers never
                    // keep stale items.
                    viewModel.configLiveData.value = ArrayList<MediaData>()
                    n0_2.r()
                }
                // Runs for every event type, so the callback also gets the current value on events
                // that are neither success nor error.
                callback?.invoke(viewModel.configLiveData.value)
            }
        }
    }
}

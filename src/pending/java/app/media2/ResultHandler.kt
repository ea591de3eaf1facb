// Not-built remainder of the merged class app.media2.ResultHandler: modes 0 (lyrics of a loaded song) and 1
// (the library load into configLiveData) are in src/main/java/app/media2/ResultHandler.kt; mode 2 (a
// loaded file list passed on) needs classes of the file-opening area not in the build yet.
package app.media2

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.n0_2
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.launch

/**
 * Result handler with three modes:
 * 0 uses the lyric of the first loaded item, or looks it up when it has none,
 * 1 stores the loaded list in configLiveData,
 * 2 passes the loaded list on and starts a follow-up job with it.
 */
internal class ResultHandler(
    private val viewModel: LibraryViewModel,
    private val callback: ((Any?) -> Unit)?,
    private val mode: Int
) : (AppEvent) -> Unit {

    /**
     * Any caller that passes only a callback and the view model gets mode 2, the
     * pass-on-and-follow-up behaviour.
     */
    constructor(callback: ((Any?) -> Unit)?, viewModel: LibraryViewModel) : this(viewModel, callback, 2)

    /**
     * Only the else arm exists, so every mode behaves as the pass-on mode. A result that is
     * neither ErrorEvent nor Success is ignored.
     */
    override fun invoke(result: AppEvent) {
        when (mode) {
            else -> {
                if (result is ErrorEvent) {
                    n0_2.r()
                    // On error the callback gets null, so callers must treat null as failure.
                    callback?.invoke(null)
                } else if (result is Success) {
                    // Only the List type is checked at run time; the element type is not, and a
                    // non-list value throws ClassCastException.
                    val list = result.value as List<MediaData>
                    // The callback gets the list before the follow-up job is launched.
                    callback?.invoke(list)
                    viewModel.viewModelScope.launch {
                        MediaListUpdater(viewModel, list)
                    }
                }
            }
        }
    }
}

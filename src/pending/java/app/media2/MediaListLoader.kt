package app.media2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.code.domain.app.model.MediaData

internal suspend fun loadMediaList(viewModel: LibraryViewModel, callback: (Any?) -> Unit) {
    // A missing value is treated as an empty list, not as an error.
    val list: List<MediaData> = viewModel.configLiveData.value
            ?: ArrayList<MediaData>()
    val result = withContext(Dispatchers.Default) {
        // The filtering runs off the main thread on the default dispatcher.
        EmbeddedArtFilter(viewModel, list)
    }
    callback(result)
}

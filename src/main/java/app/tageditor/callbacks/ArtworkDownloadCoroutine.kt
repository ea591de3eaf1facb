package app.tageditor.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Despite its name, this runs DeleteFileAction on the given file under Dispatchers.IO.
 */
suspend fun downloadArtwork(fileName: String) {
    withContext(Dispatchers.IO, DeleteFileAction(fileName, null) as suspend CoroutineScope.() -> Any?)
}

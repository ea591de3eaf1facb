/*
 * Reads text from the uri on the IO dispatcher through UriTextReader, then, back on the caller's
 * context, passes that text (which may be null) and the callback to
 * LibraryViewModel.fetchMediaData.
 */
package app.media2

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveUriTask(
        private val viewModel: LibraryViewModel,
        private val callback: (Any?) -> Unit,
        private val uri: Uri,
        completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // withContext suspends until the read finishes, so fetchMediaData never starts before the
        // text is ready.
        val text = withContext(Dispatchers.IO) {
            (UriTextReader(viewModel, uri, null) as suspend CoroutineScope.() -> String?)(this)
        }

        LibraryViewModel.fetchMediaData(viewModel, text, callback)
    }
}

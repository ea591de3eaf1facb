/*
 * Builds media files from the items on the IO dispatcher, using the force flag. It then hands them
 * to the view model's media loader, which reports through a ResultHandler wrapping the callback.
 */
package app.media2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMediaTask(
        private val viewModel: LibraryViewModel,
        private val items: List<*>,
        private val force: Boolean,
        private val callback: (Any?) -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val files = withContext(Dispatchers.IO) {
            BuildMediaTask(items, viewModel, force)(this)
        }

        viewModel.mediaLoader().load(files, false, ResultHandler(callback, viewModel))
    }
}

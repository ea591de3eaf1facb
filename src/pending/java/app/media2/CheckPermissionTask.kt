/*
 * Verifies the items on the Default dispatcher. Only if VerifyItemsTask returns true does it
 * publish a copy of the list to the view model's items.
 */
package app.media2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPermissionTask(
        private val viewModel: LibraryViewModel,
        private val items: List<*>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (withContext(Dispatchers.Default) {
                    VerifyItemsTask(viewModel, items)(this)
                }) {
            viewModel.items.value = items.toList()
        }
    }
}

/*
 * Provides a folder list fragment's view-model factory on demand, fetching it fresh from the
 * fragment on each call.
 */
package app.library.folders

import com.code.app.view.main.library.folders.FolderListFragment
import androidx.lifecycle.ViewModelProvider

// Supplies the fragment's view-model factory
class FolderFragmentSupplier(private val fragment: FolderListFragment, private val index: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Both branches make the same call, so index never changes the result.
        return when (index) {
            0 -> fragment.getViewModelFactory()
            else -> fragment.getViewModelFactory()
        }
    }
}

package listener

import androidx.lifecycle.ViewModelProvider
import app.media2.LibraryViewModel
import com.code.app.view.main.library.LibraryFragment

/**
 * Kind 0 gives the library's view model, shared with the activity and its other screens; any
 * other kind is the cancel button of the untagged-songs progress dialog and stops that search.
 */
class LibraryCallback(private val fragment: LibraryFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Scoped to the activity, so the library screens share one instance.
        0 -> ViewModelProvider(fragment.requireActivity(), fragment.getViewModelFactory())[LibraryViewModel::class.java]
        else -> {
            val viewModel = fragment.getViewModel()
            // A null job is skipped. Clearing the field afterwards lets a new search start.
            viewModel.fetchJob?.cancel(null)
            viewModel.fetchJob = null
            Unit
        }
    }
}

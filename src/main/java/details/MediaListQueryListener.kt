package details

import androidx.appcompat.widget.SearchView
import com.code.app.view.main.library.details.MediaListDetailsFragment

/**
 * Search box of the details list: each change of the text filters the list's songs by it.
 */
class MediaListQueryListener(private val fragment: MediaListDetailsFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text passes null to search, not an empty string.
        fragment.viewModel.search(newText?.trim())
        // false leaves the SearchView's own handling of the change in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting runs the same trimmed search again; the text was already searched as it was
        // typed.
        fragment.viewModel.search(query?.trim())
        return false
    }
}

package app.genres

import androidx.lifecycle.ViewModelProvider
import com.code.app.view.main.library.genres.GenreListFragment

/**
 * Deferred lookup of the genre tab's view model factory, read only when a view model is first
 * made; both indices give the same factory.
 */
class GenreFragmentSupplier(private val fragment: GenreListFragment, private val index: Int) : () -> ViewModelProvider.Factory {
    /**
     * index is not read; the factory is fetched from the fragment at call time.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.getViewModelFactory()
}

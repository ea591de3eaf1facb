package songlist

import androidx.lifecycle.ViewModelProvider
import com.code.app.view.main.library.medialist.MediaListFragment

/**
 * Deferred lookup of the songs tab's view model factory, read only when the view model is first
 * made; index is never used.
 */
class MediaListFactoryProvider(private val fragment: MediaListFragment, private val index: Int) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read when this is called, so the fragment must have it set before the view
     * model is requested.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.getViewModelFactory()
}

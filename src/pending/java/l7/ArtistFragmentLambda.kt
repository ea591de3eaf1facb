package l7

import com.code.app.view.main.library.artists.ArtistListFragment
import viewmodel.ViewModelFactory

/**
 * Supplies the fragment's view model factory lazily; both position branches return the same
 * factory, so position never changes the result.
 */
class ArtistFragmentLambda(val fragment : ArtistListFragment, val position: Int) : Function0<ViewModelFactory> {
    override fun invoke(): ViewModelFactory {
        return when(position) {
            0 ->  fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}

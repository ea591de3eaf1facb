/*
 * Wraps an ArtistListFragment as a no-argument function that returns its view-model factory; every
 * position gives fragment.viewModelFactory().
 */
package l7

import com.code.app.view.main.library.artists.ArtistListFragment
import androidx.lifecycle.ViewModelProvider

class ArtistFragmentLambda(val fragment : ArtistListFragment, val position: Int) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return when(position) {
            0 ->  fragment.viewModelFactory()
            else -> fragment.viewModelFactory()
        }
    }
}

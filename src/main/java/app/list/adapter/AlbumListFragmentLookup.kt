/*
 * Hands out the album list fragment's own view-model factory, read again from getViewModelFactory
 * on every invocation.
 */
package app.list.adapter

import androidx.lifecycle.ViewModelProvider
import com.code.app.view.main.library.albums.AlbumListFragment

class AlbumListFragmentLookup(private val fragment: AlbumListFragment, private val index: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.getViewModelFactory()
}

/*
 * Runs against the details fragment: it gets that fragment's MediaListViewModel and reads the
 * adapter item at the fixed position. It sets that item as listData and its media as
 * originalResults, then reloads. The fragment must be a MediaListDetailsFragment, and the item
 * must match the kind, or a cast throws ClassCastException.
 */
package app.library.folders

import app.adapter.LoadMoreAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaFolder
import com.code.domain.app.model.MediaGenre

// Kind 0 binds the adapter's MediaFolder at the position, any other kind its MediaGenre,
// to the details fragment's MediaListViewModel and reloads it
class MediaListBinder(private val adapter: LoadMoreAdapter, private val position: Int, private val kind: Int) : (Fragment) -> Unit {
    /**
     * The model lives in the fragment's own store, so repeated binds to the same fragment reuse
     * one instance.
     */
    private fun mediaListModel(f: Fragment): MediaListViewModel =
        ViewModelProvider(f.viewModelStore, (f as MediaListDetailsFragment).getViewModelFactory(), f.defaultViewModelCreationExtras)[MediaListViewModel::class.java]

    private fun bind(f: Fragment): Unit {
        when (kind) {
            0 -> {
                val model = mediaListModel(f)
                // The item is read when the callback runs, not when the binder is built, so it
                // reflects whatever the adapter holds at that position then.
                val folder = adapter.getItem(position) as MediaFolder
                model.listData = folder
                model.originalResults = folder.mediaFiles
                model.reload()
            }
            else -> {
                val model = mediaListModel(f)
                val genre = adapter.getItem(position) as MediaGenre
                model.listData = genre
                model.originalResults = genre.mediaList
                model.reload()
            }
        }
    }

    override fun invoke(p1: Fragment) {
        bind(p1)
    }
}

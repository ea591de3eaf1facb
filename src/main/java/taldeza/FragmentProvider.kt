/*
 * Supplies the view model factory of a LyricFileListFragment when invoked; every case value
 * returns fragment.viewModelFactory().
 */
package taldeza

import com.code.app.view.main.library.lyrics.LyricFileListFragment
import androidx.lifecycle.ViewModelProvider

class FragmentProvider(
    private val fragment: LyricFileListFragment,
    private val case: Int
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return when(case){

            0 -> fragment.viewModelFactory()

            else -> fragment.viewModelFactory()
        }
    }
}

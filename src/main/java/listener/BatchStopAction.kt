/*
 * Picks one fragment action by the index given at construction: 1 stops batch renaming, 2 stops
 * batch tagging, and 0 or any other index returns fragment.viewModelFactory().
 */
package listener

import com.code.app.view.main.library.details.MediaListDetailsFragment

class BatchStopAction (private val fragment: MediaListDetailsFragment,private val index: Int): () -> Any{
    override fun invoke(): Any {
        return when(index){
            0 -> fragment.viewModelFactory()
            1 -> {
                fragment.viewModel.stopBatchRenaming()
                Unit
            }
            2 -> {fragment.viewModel.stopBatchTagging()
                Unit}
            else -> fragment.viewModelFactory()
        }
    }
}

/*
 * Serves as the stop action of a batch progress dialog, with mode choosing which view-model job to
 * stop: 1 for renaming and 2 for tagging.
 */
package app.library.actions

import com.code.app.view.main.library.medialist.MediaListFragment

class StopBatchLambda(
    val fragment: MediaListFragment,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            1 -> stopBatchRenaming()
            2 -> stopBatchTagging()
            else -> fragment.getViewModelFactory()
        }

    private fun stopBatchRenaming() {
        fragment.viewModel.stopBatchRenaming()
    }

    private fun stopBatchTagging() {
        fragment.viewModel.stopBatchTagging()
    }
}

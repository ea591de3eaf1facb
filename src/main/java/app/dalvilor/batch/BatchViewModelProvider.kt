/*
 * Puts per-kind actions behind a () -> Any callback, so callers must cast the result.
 * LibraryViewModel is taken from the hosting activity's store, so fragments of that activity share
 * one instance. FileListViewModel is taken from the fragment's own store. Both use the fragment's
 * viewModelFactory and default creation extras.
 */
package app.dalvilor.batch

import androidx.lifecycle.ViewModelProvider
import com.code.app.view.main.dalvilor.FileListFragment
import com.code.app.view.main.dalvilor.FileListViewModel
import app.media2.LibraryViewModel

// Kinds 0 and default create view models; kinds 1 and 2 stop a running batch job.
class BatchViewModelProvider(
    private val fragment: FileListFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The !! throws if the fragment is not attached to an activity.
                val activity = this.fragment.activity!!
                ViewModelProvider(
                    activity.viewModelStore,
                    this.fragment.viewModelFactory(),
                    activity.defaultViewModelCreationExtras,
                )[LibraryViewModel::class.java]
            }
            1, 2 -> {
                this.stop()
                Unit
            }
            else -> {
                ViewModelProvider(
                    this.fragment.viewModelStore,
                    this.fragment.viewModelFactory(),
                    this.fragment.defaultViewModelCreationExtras,
                )[FileListViewModel::class.java]
            }
        }
    }

    /**
     * Kind 1 stops batch renaming. Any other value stops batch tagging; in practice that value is
     * 2 from invoke, which BatchActionLauncher uses as the stop action of its tagging dialog.
     */
    fun stop() {
        when (kind) {
            1 -> {
                this.fragment.getFileListViewModel().stopBatchRenaming()

            }
            else -> {
                this.fragment.getFileListViewModel().stopBatchTagging()
            }
        }
    }

}

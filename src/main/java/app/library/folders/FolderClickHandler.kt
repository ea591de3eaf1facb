/*
 * Click callback that, for whatever view is clicked, asks the folder list fragment to open the
 * stored storage folder under the stored label.
 */
package app.library.folders

import android.view.View
import com.code.app.view.main.library.folders.FolderListFragment
import java.io.File

class FolderClickHandler(private val fragment: FolderListFragment, private val file: File, private val label: String, private val kind: Int) :
    (View) -> Unit {
    private fun onClick(p1: View) {
        fragment.openStorageFolder(file, label)
    }

    /**
     * Implementing invoke lets the handler be passed anywhere a (View) -> Unit is expected.
     */
    override fun invoke(p1: View) {
        onClick(p1)
    }
}

/*
 * Receives the media list loaded for a batch action, closes the progress dialog and opens the next
 * screen. Both kinds first cancel DialogHelper.activeDialog, catching any throwable, and then
 * clear that field. A null or empty list shows an error_media_not_found toast instead. Otherwise
 * kind 0 opens the chooser with an EditorActionCallback over the list and the file-list view
 * model, and any other kind opens the media info editor for all items.
 */
package app.dalvilor.batch

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.n0_2
import app.signals.ChooserHelper
import com.code.app.view.main.MainActivity
import com.code.app.view.main.dalvilor.FileListFragment
import com.code.domain.app.model.MediaData
import dialogs.DialogHelper
import app.billing.flow.EditorActionCallback
import app.media2.MediaActions
import repository.ActionRepository
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster

class BatchResultHandler(
    private val fragment: FileListFragment,
    private val activity: MainActivity,
    private val kind: Int,
) : (List<MediaData>?) -> Unit {

    /**
     * Lets the handler be passed as a (List<MediaData>?) -> Unit callback, as BatchActionLauncher
     * does with tagMediaFiles.
     */
    override fun invoke(o: List<MediaData>?) {
        this.onMediaListLoaded(o)
    }

    fun onMediaListLoaded(list: List<MediaData>?) {
        when (kind) {
            0 -> {
                try {
                    var c: Dialog? = null
                    c = DialogHelper.activeDialog

                    // Any throwable from cancelling is caught, so the list is still handled
                    // afterwards.
                    c?.cancel()
                } catch (e: Throwable) {
                    n0_2.r()
                }
                // Cleared outside the try, so the field is reset even if cancel threw.
                DialogHelper.activeDialog = null
                if (list.isNullOrEmpty()) {
                    var context: Context? = null
                    context = this.fragment.getContext()

                    // fragment.getContext() is null once the fragment is detached, so the app
                    // context is used as a fallback.
                    Toaster.makeText((context ?: ActionRepository.getAppContext()), R.string.error_media_not_found, 0).show()
                } else {
                    // A copy of the list is handed to EditorActionCallback.
                    val mediaList = list.toList()

                    val viewModel = this.fragment.getFileListViewModel()

                    val list2 = ArrayList<Any?>()
                    ChooserHelper.show(this.activity, EditorActionCallback(this.activity, list2, viewModel, mediaList, 1))
                }
                return
            }
            else -> {
                try {
                    var c: Dialog? = null
                    c = DialogHelper.activeDialog

                    c?.cancel()
                } catch (e: Throwable) {
                    n0_2.r()
                }
                DialogHelper.activeDialog = null
                if (list.isNullOrEmpty()) {
                    var context: Context? = null
                    context = this.fragment.getContext()

                    Toaster.makeText((context ?: ActionRepository.getAppContext()), R.string.error_media_not_found, 0).show()
                } else {
                    val navigator = this.fragment.navigator

                    val mediaArray = list.toTypedArray()

                    // The spread operator passes each MediaData as a separate vararg argument.
                    MediaActions.showMediaInfoEditor(this.activity, navigator, *mediaArray)
                }
                return
            }
        }
    }
}

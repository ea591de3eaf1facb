// Not-built remainder of the merged class listener.DialogActionFunction: states 0 to 2 (sorting) are in
// src/main/java; the image download result calls tag-editor members (isSmartTagging, updateCoverArt,
// refreshTagFields, editedMedia, setCoverImage) that the built editor does not have, and nothing
// creates this state.
package listener

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.n0_2
import app.media2.DialogButtonClickListener
import app.tageditor.callbacks.EditorDialogClickListener
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda

class DialogActionFunction(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val state: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * The image download result (the states other than the sorting ones 0 to 2, which are built).
     */
    override fun invoke(t1: Any?, t2: Any?): Any? {
        // Every state takes the one else branch, so the state value makes no difference here;
        // primary must be a MediaInfoEditorFragment, and on the smart-tagging path secondary must
        // be a FragmentActivity.
        when (state) {
            else -> {
                // Receives the downloaded image path; an empty path means the download failed.
                val imagePath = t1 as String?
                if (imagePath.isNullOrEmpty()) {
                    // The cancel is wrapped so that an exception from it does not stop the
                    // reference being cleared or the failure toast being shown.
                    try {
                        DialogHelper.activeDialog?.cancel()
                    } catch (e: Throwable) {
                        n0_2.r()
                    }
                    // The reference is cleared on both the failure path and the plain path, so
                    // later callers do not act on a closed dialog.
                    DialogHelper.activeDialog = null
                    // context is null once the fragment is detached; in that case the failure
                    // passes without a toast.
                    val context = (primary as MediaInfoEditorFragment).context
                    if (context != null) {
                        Toaster.makeText(context, R.string.error_download_image_fail, 0).show()
                    }
                } else {
                    val fragment = primary as MediaInfoEditorFragment
                    // When smart tagging, the open dialog stays up with a new message, and the
                    // tags are saved straight away after the cover and fields are updated.
                    if (fragment.isSmartTagging()) {
                        val string = (secondary as FragmentActivity).getString(R.string.message_save_smart_tag)
                        DialogHelper.activeDialog?.findViewById<TextView>(R.id.tvMessage)?.text = string
                        fragment.updateCoverArt(imagePath)
                        fragment.refreshTagFields()
                        fragment.saveTags(fragment.editedMedia, true)
                    } else {
                        try {
                            DialogHelper.activeDialog?.cancel()
                        } catch (e: Throwable) {
                            n0_2.r()
                        }
                        DialogHelper.activeDialog = null
                        fragment.setCoverImage(imagePath)
                        // The confirm dialog is built only while the fragment can still show it:
                        // not after its state is saved, and not while it is detached or being
                        // removed.
                        if (!fragment.isStateSaved && !fragment.isDetached && !fragment.isRemoving) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val builder = AlertDialog.Builder(activity)
                                builder.setTitle(R.string.title_dialog_message)
                                builder.setMessage(activity.getString(R.string.message_edit_at_once_selected_meta_tags))
                                builder.setNegativeButton(R.string.btn_close, DialogButtonClickListener(11))
                                // Save is routed to EditorDialogClickListener together with the
                                // fragment, so the save runs only on confirmation.
                                builder.setPositiveButton(R.string.btn_save, EditorDialogClickListener(fragment, 2))
                                val dialog = builder.create()
                                dialog.show()
                            }
                        }
                    }
                }
            }
        }
        // Returns Unit on every path, failure included.
        return Unit
    }
}

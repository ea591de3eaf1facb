package app.billing.flow

import android.os.Environment
import app.permission.StorageAccess2
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster

/**
 * One callback class serving several unrelated call sites; caseIndex picks the branch, and the
 * meaning and type of ownerRef and valueA..valueC change with it, so each constructor site must
 * pass values matching the branch it selects.
 */
class EditorActionCallback(
    val ownerRef: Any?,
    val valueA: Any?,
    val valueB: Any?,
    val valueC: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Reached only from invoke for caseIndex 4 and above; any index other than 4 or 5 falls into
     * the artwork branch.
     */
    fun onPermissionResult(granted: Boolean) {
        when (caseIndex) {
            5 -> {
                val fragment = ownerRef as LyricEditorFragment
                val activity = fragment.activity
                // A detached fragment has no activity; the result is then dropped silently, with
                // neither save nor toast.
                if (activity != null) {
                    if (granted) {
                        val msg = activity.getString(R.string.message_saving_lyric_file)
                        DialogHelper.showProgressDialog(activity, msg, false) { Unit }
                        // When valueA is null the lyric goes to a fixed "Smart MP3 Tagger" folder
                        // under external storage.
                        fragment.lyricEditorViewModel.saveLyricToFile(
                            fragment.adapter.data as List<app.lyric.LyricLineItem>,
                            fragment.getLyricsText(),
                            (valueA as String?)
                                ?: Environment.getExternalStorageDirectory().absoluteFile.toString() + "/Smart MP3 Tagger",
                            valueB as String,
                            valueC as StorageAccess2,
                        )
                    } else {
                        Toaster.makeText(activity, R.string.error_permission_not_granted, 0).show()
                    }
                }
            }
            // Kind 4 (saving a lyric file next to a song) and the tag editor's artwork are in the
            // not-built remainder under src/pending/java.
            else -> Unit
        }
    }

    /**
     * Always returns Unit; the value exists only to satisfy the function type.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Kinds 0 to 3 (navigation internals, the remove-fields sheet, play with, rename) are
            // in the not-built remainder under src/pending/java.
            0, 1, 2, 3 -> Unit
            else -> onPermissionResult(p1 as Boolean)
        }
        return Unit
    }
}

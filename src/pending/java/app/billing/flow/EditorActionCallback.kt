// Not-built remainder of the merged class app.billing.flow.EditorActionCallback: the kinds of other
// areas and navigation internals; kinds 1 (the remove-fields sheet), 2 (play with the configured
// player app), 3 (the rename) and 5 (the lyric file save after the storage permission) are in
// src/main/java under the same name.
package app.billing.flow

import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialogs.DialogCallbacks
import app.media2.LyricFileSaver
import app.media2.RenameMediaFileTask
import app.media2.ResultCallbackAdapter
import app.media2.ListenerLambdaAdapter
import app.media2.TagFieldDeleter
import app.permission.StorageAccess2
import toast.Toaster
import app.viewcallbacks.ViewActionLambda
import com.code.app.sheetview.SheetView
import com.code.app.view.main.MainActivity
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.MediaData
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Uses the same slot scheme as the class of the same name. Case 0 records a navigation entry, case
 * 4 saves a lyric file after a permission check, and every other case updates artwork after a
 * permission check.
 */
class EditorActionCallback(
    val ownerRef: Any?,
    val valueA: Any?,
    val valueB: Any?,
    val valueC: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    fun onPermissionResult(granted: Boolean) {
        when (caseIndex) {
            // With permission granted, `valueA` is the effective file name, `valueB` the media and
            // `valueC` an optional error callback. That callback is wrapped by kind 1 of
            // `ResultCallbackAdapter` before the save starts.
            4 -> {
                if (granted) {
                    val activity = ownerRef as MainActivity
                    val data = valueB as MediaData
                    val effectiveName = valueA as String
                    val originalCallbackWrapper = valueC as ((Exception) -> Unit)?

                    val uiCallback =
                        ResultCallbackAdapter(
                            1,
                            originalCallbackWrapper,
                        )
                    // `LyricFileSaver` is passed as the coroutine body itself, so the save runs
                    // inside the activity's `lifecycleScope` and stops with it.
                    activity.lifecycleScope.launch(
                        block = LyricFileSaver(
                            data,
                            effectiveName,
                            activity,
                            uiCallback,
                        ),
                    )
                } else {
                    // On denial, the optional callback receives an `Exception` whose message is
                    // the permission-error string. A null callback is skipped by the safe call.
                    val originalCallbackWrapper = valueC as ((Exception) -> Unit)?
                    originalCallbackWrapper?.invoke(
                        Exception(
                            (ownerRef as MainActivity).getString(
                                R.string.error_permission_not_granted,
                            ),
                        ),
                    )
                    // Anything the cancel call throws is caught here, and the field below is set
                    // to null on both paths.
                    try {
                        vf.m_2.c?.cancel()
                    } catch (e: Throwable) {
                        androidx.recyclerview.widget.n0_2.r()
                    }
                    vf.m_2.c = null
                }
            }
            else -> {
                // Every case other than 0 and 4 lands here. It casts `ownerRef` to
                // `MediaInfoEditorFragment` and `valueB` to the artwork URL. When permission is
                // denied, the toast uses `valueC` as its activity instead.
                if (granted) {
                    val fragment = ownerRef as MediaInfoEditorFragment
                    val media = valueA as MediaData
                    val artworkUrl = valueB as String
                    fragment.mediaEditViewModel.updateMediaArtwork(media, artworkUrl)
                } else {
                    Toaster.makeText(
                        valueC as MainActivity,
                        R.string.error_permission_not_granted,
                        0,
                    ).show()
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The shared `BooleanRef` is set to true before `addEntry` runs, so whoever holds
                // that ref can tell the callback fired even if `addEntry` throws. The last
                // argument is always an empty list.
                val navigatorEntry = p1 as NavigatorEntry
                val navigated = ownerRef as Ref.BooleanRef
                navigated.element = true
                (valueA as NavigatorController).addEntry(
                    valueB as NavigatorDestination, valueC as Bundle?, navigatorEntry, emptyList(),
                )
            }
            else -> onPermissionResult(p1 as Boolean)
        }
        // The result of `addEntry` is discarded, and every case returns `Unit`.
        return Unit
    }
}

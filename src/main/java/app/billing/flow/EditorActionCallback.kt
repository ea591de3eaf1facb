/*
 * Dispatches one callback class on `caseIndex`, so a single type can serve as several one-argument
 * UI callbacks. The four untyped slots `ownerRef`, `valueA`, `valueB` and `valueC` hold different
 * objects in each case and are cast where they are used, so a slot of the wrong type fails with
 * `ClassCastException` only when that case runs. `invoke` reads its argument as a `SheetView`
 * (case 1), a new file name (case 3), nothing (cases 0 and 2) or a permission `Boolean` (every
 * other case). For that last group it calls `onPermissionResult`, which acts only for case 5.
 */
package app.billing.flow

import android.content.Intent
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.inject.ServiceHelper
import app.media2.RenameMediaFileTask
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.AppConfig
import com.code.domain.app.model.MediaData
import kotlinx.coroutines.launch
import app.media2.ListenerLambdaAdapter
import app.media2.TagFieldDeleter
import app.viewcallbacks.DispatchLambda2
import com.code.app.sheetview.SheetView
import app.permission.StorageAccess2
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster
import util.StoreLauncher

/**
 * What each slot holds depends on the case. In case 3, `ownerRef` is the current name, `valueA` a
 * `MainActivity` and `valueC` the `MediaData`, and `valueB` is never read. In case 2, `valueA` is
 * the activity, `valueB` the media and `valueC` the `AppConfig`.
 */
class EditorActionCallback(
    val ownerRef: Any?,
    val valueA: Any?,
    val valueB: Any?,
    val valueC: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Case 5 handles the storage-permission result before a lyric save. If the fragment has no
     * activity, nothing happens, whether or not permission was granted. Every other case falls
     * through to `Unit`.
     */
    fun onPermissionResult(granted: Boolean) {
        when (caseIndex) {
            5 -> {
                val fragment = ownerRef as LyricEditorFragment
                val activity = fragment.activity
                if (activity != null) {
                    if (granted) {
                        val msg = activity.getString(R.string.message_saving_lyric_file)
                        DialogHelper.showProgressDialog(activity, msg, false) { Unit }
                        // A null `valueA` folder falls back to a "Smart MP3 Tagger" directory
                        // under the external storage root. The lines come from the adapter's data,
                        // cast unchecked to `LyricLineItem`.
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

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val sheet = p1 as SheetView
                SheetView.setMessageRes(sheet, R.string.message_delete_fields)
                SheetView.addCheckBox(sheet, R.string.hint_artwork, R.string.hint_artwork)
                SheetView.addCheckBox(sheet, R.string.hint_artist, R.string.hint_artist)
                SheetView.addCheckBox(sheet, R.string.hint_album, R.string.hint_album)
                SheetView.addCheckBox(sheet, R.string.hint_album_artist, R.string.hint_album_artist)
                SheetView.addCheckBox(sheet, R.string.hint_genre, R.string.hint_genre)
                SheetView.addCheckBox(sheet, R.string.hint_year, R.string.hint_year)
                SheetView.addCheckBox(sheet, R.string.hint_disk_number, R.string.hint_disk_number)
                SheetView.addCheckBox(sheet, R.string.hint_track_number, R.string.hint_track_number)
                SheetView.addCheckBox(sheet, R.string.hint_track_total, R.string.hint_track_total)
                SheetView.addCheckBox(sheet, R.string.hint_composer, R.string.hint_composer)
                SheetView.addCheckBox(sheet, R.string.hint_copy_right, R.string.hint_copy_right)
                SheetView.addCheckBox(sheet, R.string.hint_publisher, R.string.hint_publisher)
                SheetView.addCheckBox(sheet, R.string.hint_encoder, R.string.hint_encoder)
                SheetView.addCheckBox(sheet, R.string.hint_comment, R.string.hint_comment)
                SheetView.addCheckBox(sheet, R.string.hint_lyric, R.string.hint_lyric)
                // The same `valueA` list instance goes to both the hide callback and the remove
                // button's listener, so both work on one shared list.
                val list = valueA as ArrayList<*>
                sheet.hideCallback = ListenerLambdaAdapter(list, 0)
                val context = ownerRef as FragmentActivity
                // The remove button hands kind 8 of `DispatchLambda2` the shared list, the
                // `TagFieldDeleter` and the `valueC` list. The cancel button below gets no
                // listener.
                SheetView.addActionButton(
                    sheet,
                    context.getString(R.string.btn_remove_tags),
                    listener = DispatchLambda2(
                        8,
                        list,
                        valueB as TagFieldDeleter,
                        valueC as List<*>,
                    ))
                SheetView.addActionButton(sheet, context.getString(R.string.btn_cancel))
            }
            3 -> {
                // The rename runs only when the name is non-null, non-empty and differs from
                // `ownerRef`. For example, "a.mp3" renamed to "a.mp3" does nothing, and so does an
                // empty string.
                val newFileName = p1 as String?
                if (!newFileName.isNullOrEmpty() && newFileName != ownerRef as String?) {
                    val activity = valueA as MainActivity
                    val mediaData = valueC as MediaData
                    // Launching in the activity's `lifecycleScope` ties the rename coroutine to
                    // the activity, so it is cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch {
                        RenameMediaFileTask(
                            mediaData,
                            newFileName,
                            activity,
                        ).run()
                    }
                }
            }
            2 -> {
                // A non-null intent means shares the file to the configured player package; a null
                // one (the package is not installed) opens that package's store page instead.
                if (ownerRef as Intent? != null) {
                    // The intent itself is never passed on; only whether it is null picks the
                    // branch.
                    val activity = valueA as FragmentActivity
                    val mediaData = valueB as MediaData
                    val appConfig = valueC as AppConfig
                    val packageName = appConfig.musicPlayerAppPkg
                    // Both branches read the same `musicPlayerAppPkg` from `valueC`. Here the
                    // media URL is sent with the `SEND` action to that package.
                    ServiceHelper.openFile(
                        activity,
                        mediaData.url,
                        "android.intent.action.SEND",
                        packageName,
                        null,
                    )
                } else {
                    val context = valueA as FragmentActivity
                    val appConfig = valueC as AppConfig
                    val packageName = appConfig.musicPlayerAppPkg
                    StoreLauncher.openStore(context, packageName)
                }
            }
            // Kind 0 (navigation internals) is in the not-built remainder under src/pending/java.
            0 -> Unit
            else -> onPermissionResult(p1 as Boolean)
        }
        // Every case returns `Unit`, so callers get no value back from this callback.
        return Unit
    }
}

/*
 * A single function object whose integer kind picks which lyric editor event it handles: clicks, a
 * loaded lyric holder, a refresh flag, permission results, save messages, error pairs, picker
 * selections and rename results. invoke casts the argument to the type that kind expects and
 * routes it to one handler. Most handlers then branch on kind again. Some handlers build new
 * instances with kinds 5, 10 or 13 to receive follow-up results, so the construction kind fixes
 * the whole chain. The fragment's closeAfterSave flag is set by the save click and consumed by the
 * copy and save completion paths.
 */
package app.lyric

import app.media.util.AppDirectories
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.TransactionTooLargeException
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.n0_2
import app.permission.StorageAccessHolder
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.domain.app.model.MediaData
import toast.Toaster
import com.code.data.exception.InvalidExtensionException
import app.media2.DialogButtonClickListener
import app.media2.MediaActions
import app.media2.ScanCompletedDispatcher
import app.picker.PickerItem
import org.jaudiotagger.audio.exceptions.CannotReadException
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import dialogs.DialogHelper
import vn.PostActionPrompts
import app.billing.flow.CallbackWrapper
import java.io.FileNotFoundException

/**
 * The kind must match what the caller passes to invoke: every branch casts without checking, so a
 * mismatched argument throws ClassCastException.
 */
class LyricEditorCallback(val fragment: LyricEditorFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1, 2, 14 -> {
                onClick(arg as View)
            }
            // Kind 3 gets the parsed holder; a null holder leaves the binding and menu untouched.
            3 -> {
                (arg as LyricsHolder?)?.let {
                    // 5 is the binding variable id of the lyric model
                    fragment.getBinding().setVariable(5, it.lyrics)
                    fragment.getBinding().executePendingBindings()
                    LyricEditorFragment.updateMenuState(fragment)
                    fragment.updatePlayer()
                }
            }
            // Only a true flag refreshes. The lyrics are re-read from lyricLoaded, so nothing is
            // bound if no holder has loaded yet.
            4 -> {
                if (arg as Boolean) {
                    fragment.updatePlayer()
                    (fragment.lyricEditorViewModel.lyricLoaded.value as LyricsHolder?)?.let {
                        fragment.getBinding().setVariable(5, it.lyrics)
                        fragment.getBinding().executePendingBindings()
                    }
                }
            }
            5 -> {
                onPermissionResult(arg as Boolean)
            }
            // Kinds 6 and 8 share onLyricSaved. Only kind 6 runs the full save completion; kind 8
            // just shows the message.
            6 -> {
                onLyricSaved(arg as String?)
            }
            8 -> {
                onLyricSaved(arg as String?)
            }
            // In handleError, kind 7 expects a message and Uri pair. Kind 9 expects an exception
            // and a fallback message.
            7, 9 -> {
                handleError(arg as Pair<*, *>?)
            }
            10 -> {
                onPermissionResult(arg as Boolean)
            }
            // Kind 11 expects picker items. Kind 12 expects path strings.
            11 -> {
                onSelected(arg as List<*>)
            }
            12 -> {
                onSelected(arg as List<*>)
            }
            13 -> {
                handleRenameComplete(arg as Throwable?)
            }
            else -> onClick(arg as View)
        }
    }
    
    /**
     * The view itself is never read; the kind alone decides the action.
     */
    fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Nothing happens unless the host is an activity and media is loaded. The storage
                // picker asks for write access to the file (the host activity hands its result to
                // the process-wide storage access).
                val activity = fragment.activity
                activity?.let { behaviorActivity ->
                    fragment.lyricEditorViewModel.media?.let { media ->
                        val picker = StorageAccessHolder.get(behaviorActivity)
                        picker.openPicker(
                            behaviorActivity,
                            media.url,
                            null,
                            null,
                            CallbackWrapper(fragment, behaviorActivity, 14) as (Boolean) -> Unit
                        )
                    }
                }
            }
            // The flag makes the later completion path, onLyricSaved or kind 14, go back once
            // saving ends.
            1 -> {
                // Save, then leave the editor once saving is done
                fragment.closeAfterSave = true
                fragment.showSaveSheet()
            }
            2 -> {
                LyricEditorFragment.performDefaultBack(fragment)
            }
            // Copies the lyrics only while the fragment is attached and not being removed. A text
            // too large for the binder transaction gets its own message, and any other failure
            // shows a generic copy error.
            14 -> {
                val context = fragment.context
                if (context != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    try {
                        val clip = ClipData.newPlainText("Lyric", fragment.getLyricsText())
                        clipboard.setPrimaryClip(clip)
                        Toaster.makeText(context, R.string.message_lyrics_copied, 0).show()
                    } catch (binderTxEx: TransactionTooLargeException) {
                        Toaster.makeText(context, R.string.error_copy_data_too_large, 0).show()
                    } catch (ex: Throwable) {
                        Toaster.makeText(context, R.string.error_copy, 0).show()
                    }
                }
                
                // Clearing the flag first stops a later completion from closing the editor a
                // second time.
                if (fragment.closeAfterSave) {
                    fragment.closeAfterSave = false
                    LyricEditorFragment.performDefaultBack(fragment)
                }

                PostActionPrompts.recordAction(fragment.activity)
                PostActionPrompts.show(fragment.activity, null, 6)
            }
            else -> {
                // Reached by any kind not handled above. The picker's boolean result goes to a
                // kind 10 instance, and onPermissionResult then starts embedding when access is
                // granted.
                fragment.lyricEditorViewModel.media?.let { media ->
                    fragment.activity?.let { behaviorActivity ->
                        val picker = StorageAccessHolder.get(behaviorActivity)
                        picker.openPicker(
                            behaviorActivity,
                            media.url,
                            null,
                            null,
                            LyricEditorCallback(fragment, 10)
                        )
                    }
                }
            }
        }
    }
    
    /**
     * A null throwable means the rename succeeded, so the view model reloads the media. Otherwise
     * the error message is shown under the rename error text.
     */
    private fun handleRenameComplete(e: Throwable?) {
        if (e == null) {
            fragment.activity?.let { a -> Toaster.makeText(a, R.string.message_rename_extension_success, 0).show() }
            fragment.lyricEditorViewModel.reload()
        } else {
            fragment.activity?.let { e1 ->
                Toaster.makeText(0, e1, e1.getString(R.string.error_rename_file) + "\n" + e.message).show()
            }
        }
    }
    
    /**
     * Only kind 6 cancels the progress dialog and finishes the save. Other kinds just show a
     * non-null message.
     */
    fun onLyricSaved(message: String?) {
        if (kind != 6) {
            if (message != null) {
                fragment.context?.let { context -> Toaster.makeText(0, context, message).show() }
            }
            return
        }

        // Hide the progress dialog
        try {
            // Cancel can throw. The reference is still cleared afterward, so no later step sees a
            // stale dialog.
            DialogHelper.activeDialog?.cancel()
        } catch (ex: Throwable) {
            n0_2.r()
        }
        DialogHelper.activeDialog = null
        LyricEditorFragment.updateMenuState(fragment)
        
        message?.let { msg -> 
            fragment.activity?.let { a -> Toaster.makeText(0, a, msg).show() } 
        }

        // Success is detected only by comparing the message with the localized success string. On
        // a match, the library view model receives a status pair with code 2 and the media, then
        // reloads its list.
        if (message == fragment.context?.getString(R.string.message_embedding_lyric_success)) {
            fragment.lyricEditorViewModel.media?.let { media ->
                fragment.libraryViewModel.statusLiveData.k(Pair(2, arrayListOf(media)))
                fragment.libraryViewModel.loadMedia(null)
            }
        }
        
        PostActionPrompts.recordAction(fragment.activity)
        // The kind 5 callback receives the prompt's boolean. A false value leads to an
        // interstitial in onPermissionResult.
        PostActionPrompts.show(fragment.activity, LyricEditorCallback(fragment, 5), 2)

        if (fragment.closeAfterSave) {
            fragment.closeAfterSave = false
            LyricEditorFragment.performDefaultBack(fragment)
        } else {
            // Reset every edited line to its saved state
            (fragment.adapter.data as List<LyricLineItem>).forEach { item ->
                item.snapshot = lyrics.LyricLine().apply {
                    text = item.line.text
                    setTime(item.line.time)
                }
                item.notifyPropertyChanged(1)
            }
        }
    }
    
    /**
     * An empty list does nothing in both modes.
     */
    fun onSelected(list: List<*>) {
        if (kind == 11) {
            (list.firstOrNull() as PickerItem?)?.let { result ->
                val model = fragment.lyricEditorViewModel
                model.media = result.data as MediaData
                fragment.updatePlayer()
            }
            return
        }

        (list.firstOrNull() as String?)?.let { path ->
            // Use the already known media when the path is in the list
            val knownMedia = fragment.libraryViewModel.mediaLiveData.value as List<MediaData>?
            knownMedia?.firstOrNull { p -> p.url == path }?.let { selectedMedia ->
                fragment.lyricEditorViewModel.media = selectedMedia
                fragment.updatePlayer()
            } ?: run {
                // A path missing from the loaded library is scanned first. ScanCompletedDispatcher
                // with kind 1 takes over once the scan completes.
                MediaScannerConnection.scanFile(fragment.context, arrayOf(path), null, ScanCompletedDispatcher(fragment, path, 1))
            }
        }
    }
    
    /**
     * For kind 7 a null pair is ignored, but the message must be non-null. Every other kind
     * requires a non-null pair whose first element is the exception.
     */
    fun handleError(h: Pair<*, *>?) {
        if (kind == 7) {
            if (h != null) {
                val message = h.first as String?
                val mediaUri = h.second as Uri?
                MediaActions.showLoadBinaryConfirm(fragment.requireActivity(), message!!, CallbackWrapper(fragment, mediaUri, 13))
            }
            return
        }

        // Hide the progress dialog
        try {
            DialogHelper.activeDialog?.cancel()
        } catch (ex: Throwable) {
            n0_2.r()
        }
        DialogHelper.activeDialog = null

        val exception = h!!.first
        // The dialog gets a task that goes back (kind 2) and a callback for rename completion
        // (kind 13).
        if (exception is InvalidExtensionException) {
            if (fragment.context != null) {
                fragment.lyricEditorViewModel.media?.let { media ->
                    MediaActions.showInvalidExtensionDialog(
                        fragment.requireActivity(),
                        media,
                        exception,
                        LyricEditorTask(fragment, 2),
                        LyricEditorCallback(fragment, 13)
                    )
                }
            }
        } else {
            // A tag load failure is recognized only by its message matching the localized string.
            val isTagLoadError = (exception as Throwable?)?.message == fragment.context?.getString(R.string.error_load_media_tags)

            // Other errors get an error dialog showing their message, or the pair's second element
            // when the message is null. If that second element is null, the method returns without
            // showing anything.
            if (!isTagLoadError && exception !is FileNotFoundException && exception !is CannotReadException) {
                val error = exception as Throwable
                val errorMessage = error.message
                // The match is case-sensitive, so only the exact text "No Reader" sends the error
                // to the media details error view.
                if (!(errorMessage != null && errorMessage.contains("No Reader", false))) {
                    h.second?.let { content ->
                        fragment.context?.let { context ->
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle(R.string.title_dialog_error)
                            builder.setMessage(error.message ?: content as CharSequence)
                            builder.setPositiveButton(R.string.btn_close, DialogButtonClickListener(6))
                            builder.create().show()
                        }
                    }
                    return
                }
            }

            fragment.activity?.let { a -> MediaActions.showMediaDetailsError(a, exception as Throwable?) }
        }
    }
    
    /**
     * Kind 5 uses the result only to show an interstitial when it is false. Other kinds treat it
     * as storage access for embedding.
     */
    fun onPermissionResult(isGranted: Boolean) {
        if (kind == 5) {
            // Show an ad when nothing else was shown
            if (!isGranted) {
                fragment.activity?.let { a ->
                    fragment.adManager.showInterstitial(AppDirectories.loadAppConfig(null).adSeed, a)
                }
            }
            return
        }

        fragment.activity?.let { activityfragment ->
            if (isGranted) {
                val text = activityfragment.getString(R.string.message_embedding_lyric)
                // onLyricSaved and handleError later cancel DialogHelper.activeDialog when the
                // save ends.
                DialogHelper.showProgressDialog(activityfragment, text, false) { Unit }

                // The second element of collectLyrics is the overwrite flag passed to
                // saveEmbeddedLyric together with the line items, the full text and the header.
                val overwrite = fragment.collectLyrics().second as Boolean
                val path = fragment.buildMetadataHeader()
                val model = fragment.lyricEditorViewModel
                
                val datas = fragment.adapter.data as List<LyricLineItem>
                model.saveEmbeddedLyric(datas, fragment.getLyricsText(), overwrite, path)
            } else {
                Toaster.makeText(activityfragment, R.string.error_external_file_permission_not_granted, 0).show()
            }
        }
    }
}

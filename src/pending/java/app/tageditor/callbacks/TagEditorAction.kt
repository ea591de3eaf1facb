/*
 * A single callback object routes one untyped argument to different updates of a
 * MediaInfoEditorFragment, chosen by an integer mode fixed at construction. invoke casts the
 * argument to the type that mode expects and passes it to one of several private handlers, each of
 * which switches on mode again to pick its branch. The handlers share the fragment's view bindings
 * and view models, and the static DialogHelper.activeDialog, which several modes cancel and then
 * clear before they touch views. Some modes create more instances of this class: mode 12 hands a
 * new mode-15 instance to the URL input dialog, so the text typed there comes back through
 * onImageUrl.
 */
package app.tageditor.callbacks

import android.content.ClipboardManager
import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.w_2
import androidx.recyclerview.widget.n0_2

import app.viewcallbacks.DispatchLambda2

import bg.AppHelper

import com.code.app.view.main.MainActivity
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.data.exception.InvalidExtensionException
import com.code.domain.app.model.AudioEmbeddedCover
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.TagResult

import dr.ContextUtils

import app.media2.DialogClickLambda
import app.media2.MediaHelper

import java.io.File
import java.io.FileNotFoundException
import java.util.regex.Pattern

import kd.PermissionHelper

import kotlin.jvm.internal.Lambda

import r8.MediaReadException

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R


import dialogs.DialogHelper

import app.media.util.PopupHelper

import app.permission.StorageAccessHolder

import app.billing.flow.MediaActionLambda

import y7.CallbackFragment

// One callback class serving several editor events; the mode selects which one.
class TagEditorAction(private val mode: Int, private val fragment: MediaInfoEditorFragment) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * The cast is picked by mode, so an argument of the wrong type throws ClassCastException.
     * Modes that share a handler, such as 0 and 8, are told apart inside that handler. Any mode
     * not listed falls to onMediaData's else branch, which calls bindMedia with a non-null
     * assertion, so a null argument there throws.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onEditModeChanged(p1 as Boolean?)
            1 -> onResultChanged(p1 as Pair<*, *>?)
            2 -> onMediaData(p1 as MediaData?)
            3 -> onImageUrl(p1 as String?)
            4 -> onResultChanged(p1 as Pair<*, *>?)
            5 -> {
                // Mode 5 receives the smart-tag result. A non-null result shows the result view.
                // Null hides the result view and its actions and shows a message in their place.
                val tagResult = p1 as TagResult?
                if (tagResult != null) {
                    fragment.adManager?.o(10, tagResult)
                    fragment.adManager?.e()
                    fragment.editorContentViewBinding.noResultView.visibility = View.GONE
                    fragment.editorContentViewBinding.resultView.visibility = View.VISIBLE
                } else {
                    fragment.editorContentViewBinding.run {
                        resultView.visibility = View.GONE
                        noResultView.visibility = View.VISIBLE
                        resultActions.visibility = View.GONE
                        val context = fragment.context
                        // If the network is available, the message says the tag did not match;
                        // otherwise it reports a connection error. Without a context, the text is
                        // set to null.
                        tvNoResult.text = if (context != null) context.getString(if (ContextUtils.isNetworkAvailable(context)) R.string.error_smart_tag_not_match else R.string.error_network_connection) else null
                    }
                    fragment.updateButtons()
                    // The refresh button is shown only when a single media item is being edited.
                    fragment.editorContentViewBinding.btnRefresh.visibility = if (fragment.isSingleMedia()) View.VISIBLE else View.GONE
                }
                // The loading view is hidden on both branches, whether or not a result arrived.
                fragment.editorContentViewBinding.loadingView.visibility = View.GONE
            }
            6 -> onListUpdated(p1 as List<*>?)
            7 -> onListUpdated(p1 as List<*>?)
            8 -> onEditModeChanged(p1 as Boolean?)
            9 -> onResultChanged(p1 as Pair<*, *>?)
            10 -> onViewClicked(p1 as View?)
            11 -> onViewClicked(p1 as View?)
            12 -> onViewClicked(p1 as View?)
            13 -> onImageUrl(p1 as String?)
            // The argument is cast to a non-null CallbackFragment, so null throws here; otherwise
            // a FetchCallback bound to this fragment is installed on it.
            14 -> {
                (p1 as CallbackFragment).onFetchCallback = FetchCallback(fragment)
            }
            15 -> onImageUrl(p1 as String?)
            else -> onMediaData(p1 as MediaData?)
        }
    }

    /**
     * The clicked view is not read; the mode alone decides the action: 10 handles the artwork
     * action, 11 picks a file, and every other mode asks for an image URL.
     */
    private fun onViewClicked(view: View?) {
        when (mode) {
            10 -> {
                // Returns silently when the host activity is not a MainActivity, because the
                // permission holder is stored on that type.
                val act = fragment.activity as? MainActivity ?: return

                if (fragment.isSingleMedia()) {
                    val media = fragment.getMediaEditViewModel().currentMedia ?: return

                    // The holder is requested first and assigned to the activity after the
                    // permission call, using request code 12 and a DispatchLambda2 continuation
                    // built with the media and activity.
                    val activityResultHandler = StorageAccessHolder.get(act)

                    PermissionHelper.requestWriteMediaPermissionToDownloadImage(activityResultHandler, act, media.url, null, DispatchLambda2(13, fragment, media, act), 12)
                    act.activityResultHandler = activityResultHandler
                } else {
                    // With several media selected, the pending artwork is cleared and the
                    // thumbnail redrawn instead of asking for permission.
                    fragment.setPendingArtwork(null)
                    fragment.updateThumbnail()
                }
            }
            11 -> {
                val activity = fragment.activity ?: return
                // The pick intent is started with request code 200, and the flag is set right
                // after the launch.
                fragment.startActivityForResult(AppHelper.createPickIntent(activity), 200)
                MediaHelper.externalActivityStarted = true
            }
            else -> {
                // download image
                val activity = fragment.activity ?: return
                // try to get link from CLIPBOARD - if existed!
                val clipBoard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val data = clipBoard?.primaryClip
                // Only the first clip item is read; an empty clip or a non-text item leaves
                // clipData null, so the dialog opens blank.
                val clipData = if (data != null && data.itemCount > 0) data.getItemAt(0).text?.toString() else null
                var link: String? = null
                if (clipData != null) {
                    // validate url first
                    val m = Patterns.WEB_URL.matcher(clipData)
                    // Text that matches WEB_URL as a whole is used as it is; otherwise a URL is
                    // searched for inside it.
                    link = if (m.matches()) clipData else {

                        val matches = ArrayList<String>()
                        // The pattern finds scheme-prefixed runs that end at the first character
                        // outside the class, such as a space. For text like "see https-url-here
                        // now", the whole text fails WEB_URL, the run starting at the scheme is
                        // extracted, and it is kept only if it passes WEB_URL on its own.
                        val regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?+-=\\\\.&]*)"
                        val p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                        val matcher = p.matcher(clipData)

                        while (matcher.find()) {
                            matches.add(clipData.substring(matcher.start(0), matcher.end(0)))
                        }

                        if (matches.isNotEmpty() && Patterns.WEB_URL.matcher(matches[0]).matches()) matches[0] else null
                    }
                }
                // The dialog is prefilled with the found link, or left empty when none was found,
                // and its result is delivered to a new mode-15 instance.
                DialogHelper.showInputDialog(
                    activity,
                    R.string.title_dialog_download_image,
                    R.string.message_download_image,
                    R.string.hint_url,
                    208,
                    link,
                    TagEditorAction(15, fragment)
                )
            }
        }
    }

    /**
     * Mode 2 closes the active dialog before it binds; other modes bind directly and require
     * non-null data.
     */
    private fun onMediaData(data: MediaData?) {
        when (mode) {
            2 -> {
                try {
                    // A failing cancel is caught, so the field is still cleared below and no
                    // longer points at the old dialog.
                    DialogHelper.activeDialog?.cancel()
                } catch (e: Throwable) {
                    n0_2.r()
                }
                DialogHelper.activeDialog = null

                // Null data leaves the views as they were, after the dialog has been closed.
                if (data != null) {
                    fragment.onMediaUpdated(data)
                    fragment.bindMedia(data)
                }
            }
            else -> {
                // show media
                fragment.bindMedia(data!!)
            }
        }
    }

    private fun onEditModeChanged(isPlayerMode: Boolean?) {

        when (mode) {
            0 -> {
                // Mode 0 acts only when the flag is true and the fragment is attached, not being
                // removed and has not saved its state, so views and the toolbar are not touched on
                // a fragment that is going away.
                if (isPlayerMode == true && fragment.activity != null && !fragment.isDetached && !fragment.isRemoving && !fragment.isStateSaved) {
                    // Nothing happens when the view model has no current media.
                    fragment.getMediaEditViewModel().currentMedia?.let { mediaData ->
                        // setup toolbar and views
                        fragment.setupToolbar(fragment.viewBinding.toolbar)

                        // binding media data
                        fragment.bindMedia(mediaData)

                        when {
                            fragment.isSingleMedia() -> {
                                fragment.viewBinding.run {
                                    toolbar.title = mediaData.title
                                    titleView.text = mediaData.artist
                                }
                            }

                            // multi media mode
                            else -> {

                                fragment.viewBinding.run {
                                    toolbar.title = fragment.getString(R.string.action_edit_at_once)
                                    // The counter shows the size of the whole media list, not just
                                    // the current item.
                                    titleView.text = fragment.getString(R.string.message_edit_at_once_counter, fragment.getMediaEditViewModel().mediaList.size)
                                    toolbar.menu?.findItem(R.id.action_play)?.isVisible = false
                                }

                                // With title "Song" and artist "Band", this gives "Song Band"; a
                                // null or empty artist gives just "Song".
                                val infoText = mediaData.title + (if (mediaData.artist.isNullOrEmpty()) "" else " " + mediaData.artist)
                                fragment.editorContentViewBinding.tvMediaInfo.text = infoText

                                fragment.setupMultiMediaViews()
                                fragment.updateButtons()
                            }
                        }

                        // A runnable built from the fragment and the media is posted on the
                        // toolbar with a 500 ms delay, so it runs after the setup above.
                        fragment.viewBinding.toolbar.postDelayed(w_2(fragment, mediaData, 15), 500L)
                    }
                }
            }
            else -> {
                // In mode 8, the loading view is hidden whatever the flag is, and the scroll goes
                // back to the top only when it is true.
                if (isPlayerMode == true) {
                    // scroll back to top
                    fragment.editorContentViewBinding.scrollView.smoothScrollTo(0, 0)
                }
                fragment.editorContentViewBinding.loadingView.visibility = View.GONE
            }
        }
    }

    private fun onResultChanged(result: Pair<*, *>?) {

        when (mode) {
            1 -> {
                // apply fetched lyrics
                if (fragment.getMediaEditViewModel().mediaList.isNotEmpty()) {
                    val currentMedia = fragment.getMediaEditViewModel().currentMedia
                    // Mode 1 assumes a non-null result whose second value is an iterable of
                    // MediaData. Lyrics are copied only from items equal to the current media, so
                    // entries for other items are ignored.
                    for (it in result!!.second as Iterable<MediaData>) {
                        // only assign data that match with currently selected media
                        if (it == currentMedia) {
                            currentMedia!!.lyric = it.lyric
                            currentMedia.lyricSynced = it.lyricSynced
                            fragment.editorContentViewBinding.etLyric.setText(it.lyric)
                        }
                    }
                }
            }
            4 -> {

                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (e: Throwable) {
                    n0_2.r()
                }
                DialogHelper.activeDialog = null

                // An empty title field means the form was never filled in, so the current media is
                // bound again.
                if ((fragment.editorContentViewBinding.etTitle.text.isNullOrEmpty())) {
                    val currentMedia = fragment.getMediaEditViewModel().currentMedia
                    if (currentMedia != null) {
                        fragment.bindMedia(currentMedia)
                    }
                }

                // A null result ends the handling once the dialog has been closed and the form
                // restored.
                if (result == null) return
                val error = result.first
                // An extension error gets its own dialog only in single-media mode; in multi-media
                // mode it falls through to the generic handling below.
                if (error is InvalidExtensionException && fragment.isSingleMedia()) {
                    // enhance error handling
                    if (fragment.context != null) {
                        val currentMedia = fragment.getMediaEditViewModel().currentMedia
                        if (currentMedia != null) {
                            MediaHelper.showInvalidExtensionDialog(fragment.requireActivity(), currentMedia, error, FragmentActionLambda(fragment, 4), MediaActionLambda(fragment, currentMedia, 17))
                        }
                    }
                } else {
                    // show Error Dialog
                    val errorMsg = result.second

                    // The error goes to MediaHelper.showError when the message equals the
                    // load-tags string, or when the error is a missing file, a read failure or has
                    // "No Reader" in its message.
                    if (errorMsg == fragment.context?.getString(R.string.error_load_media_tags) || error is FileNotFoundException || error is MediaReadException || (error as Throwable).message?.contains("No Reader") == true) {
                        fragment.activity?.let { MediaHelper.showError(it, error as Throwable) }
                    } else if (errorMsg != null) {
                        if (fragment.context == null) return
                        // Any other non-null message is shown in a plain error dialog with a close
                        // button.
                        val builder = AlertDialog.Builder(fragment.context!!).setTitle(R.string.title_dialog_error).setMessage(errorMsg as String).setPositiveButton(R.string.btn_close, DialogClickLambda(10))
                        builder.show()
                    }
                }

            }
            else -> {
                // The remaining mode (9) puts the name of the file being saved into the open
                // dialog's message view; a media url of "/music/a.mp3" gives "a.mp3".
                if (result != null) {
                    val msg = fragment.activity?.getString(R.string.message_save_smart_tag_multi_media, File((result.first as MediaData).url).name)
                    if (msg != null) {
                        DialogHelper.activeDialog?.apply {
                            findViewById<TextView>(R.id.tvMessage)?.text = msg
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 6 fills the cover list, and every other mode fills the match list. A null or empty list
     * changes nothing and hides nothing that is already shown.
     */
    private fun onListUpdated(list: List<*>?) {
        when (mode) {
            6 -> {
                if (list != null && list.isNotEmpty()) {
                    fragment.editorContentViewBinding.coverList.visibility = View.VISIBLE
                    fragment.editorContentViewBinding.coverHeader.visibility = View.VISIBLE
                    fragment.coverAdapter?.setItems(list)
                }
            }
            else -> {
                if (list != null && list.isNotEmpty()) {
                    fragment.editorContentViewBinding.matchList.visibility = View.VISIBLE
                    fragment.editorContentViewBinding.matchHeader.visibility = View.VISIBLE
                    fragment.matchAdapter?.setItems(list)
                }
            }
        }
    }

    private fun onImageUrl(url: String?) {
        when (mode) {
            3 -> {
                if (url != null) {
                    // Mode 3 shows the string as a toast, using the application context when the
                    // fragment has none.
                    ContextUtils.makeToast(0, fragment.context ?: AppHelper.getAppContext(), url).show()
                }

                // The smart-tag result data is given a pair of 2 and the media list, and the tag
                // result is cleared before the dialog closes.
                fragment.getSmartTagViewModel().resultData.k(Pair(2, fragment.getMediaEditViewModel().mediaList))
                fragment.getSmartTagViewModel().setTagResult(null)

                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (e: Throwable) {
                    n0_2.r()
                }
                DialogHelper.activeDialog = null

                val media = fragment.getMediaEditViewModel().currentMedia
                if (media != null) {
                    // The title typed in the form becomes the media's meta title, which the
                    // toolbar then shows.
                    media.metaTitle = fragment.editorContentViewBinding.etTitle.text?.toString()

                    // refresh header and path
                    fragment.viewBinding.toolbar.title = media.metaTitle
                    fragment.viewBinding.titleView.text = media.artist
                    fragment.editorContentViewBinding.tvPath.text = media.url

                    // point the cover at the embedded image when an artwork was set
                    if (!fragment.artworkPath.isNullOrEmpty()) {
                        // When an artwork path was set, the cover becomes an embedded cover
                        // stamped with the current time, using NO_ALBUM_ID when the media has no
                        // album id.
                        media.coverImage = AudioEmbeddedCover(
                            media.id,
                            media.url,
                            media.albumId ?: AudioEmbeddedCover.NO_ALBUM_ID,
                            System.currentTimeMillis()
                        )
                    }
                    fragment.updateThumbnail()
                }

                // cleanup
                fragment.setPendingArtwork(null)

                // keep track spinner selected position
                fragment.selectedTrackIndex = fragment.editorContentViewBinding.spinnerTrack.selectedItemPosition

                // finish a pending save request
                if (fragment.saveAfterFinish) {
                    // The flag is reset before onBackPressed so a later call of this mode does not
                    // leave the screen again.
                    fragment.saveAfterFinish = false
                    fragment.onBackPressed()
                }

                // close popup if existed!
                PopupHelper.closePopup(fragment.activity)
                // Both popup helpers are called, so any popup still open is closed once the save
                // is done.
                PopupHelper.dismissPopups(fragment.activity)
            }
            13 -> {
                // Mode 13 writes the string into the lyric field; null leaves the field empty.
                fragment.editorContentViewBinding.etLyric.setText(url)
            }
            else -> {
                // validate
                if (url != null && url.isNotEmpty() && !Patterns.WEB_URL.matcher(url).matches()) {
                    fragment.showError(R.string.error_url_invalid, null)
                } else if (!url.isNullOrEmpty()) {
                    val context = fragment.activity ?: return
                    val msg = context.getString(R.string.message_downloading_image)
                    // A cancellable progress dialog with its own fragment callback is shown before
                    // the download starts, and ImageDownloadCallback receives the download's
                    // outcome.
                    DialogHelper.showProgressDialog(context, msg, true, FragmentActionLambda(fragment, 2))

                    // start download
                    fragment.getMediaEditViewModel().downloadImage(
                        url,
                        ImageDownloadCallback(fragment, 1)
                    )
                }
            }
        }
    }

}

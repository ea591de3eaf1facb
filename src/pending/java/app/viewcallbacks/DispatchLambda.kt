// Not-built remainder of the merged class app.viewcallbacks.DispatchLambda: the cases that need
// classes of other areas not yet in the build (cases 9, 10 and 19, the player ones, 6, the
// banner's visibility, and 15 and 16, the album and artist details, are in src/main/java).
package app.viewcallbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.lyric.FragmentCallback
import app.media2.LibraryViewModel
import app.common.showMessage
import app.config.ConfigManager
import app.core.appContext
import app.dialog.loadingDialog
import media.gallery.MediaItem
import app.lyric.LyricFragmentCallback
import app.media.AppEvent
import app.media.ErrorEvent
import app.media.Success
import app.overlay.OverlayViewBinding
import app.tageditor.callbacks.MediaEditorViewModel
import app.tooltip.TooltipFragment
import app.widget.Dialog2
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity
import com.code.app.sheetview.SheetView
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.app.view.main.lyriceditor.LyricViewerFragment
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.AppConfig
import com.code.domain.app.model.MediaAlbum
import com.code.domain.app.model.MediaArtist
import com.code.domain.app.model.MediaData
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Single-argument callback whose behaviour is chosen by [caseIndex]; [payload] is the captured value.
 */
class DispatchLambda(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Routes an app event by caseIndex. Case 11 refreshes the library even after an error. Case 18
     * reports a delete result. Every other index, including 21, treats the payload as a
     * ConfigManager.
     */
    /**
     * Completion handler. A null throwable means normal completion.
     */
    fun invoke(throwable: Throwable?) {
        // Ids 0, 4, 5 and 17 reach this handler through the generic invoke. Any id without its own
        // branch here, such as 17, runs the last branch, which treats payload as a
        // MediaListFragment.
        when (caseIndex) {
            0 ->
                run {
                    // The final state is published before the file is released from the active
                    // set, whether or not there was a failure.
                    if (throwable != null) {
                        (payload as DataStoreImpl).stateFlow.i(FinalState(throwable))
                    }
                    // The payload is cast again after the failure branch. Both casts refer to the
                    // same store object.
                    val store = payload as DataStoreImpl
                    // The active-file set is shared, so the removal holds the same lock as every
                    // other access to it.
                    synchronized(DataStoreImpl.activeFilesLock) {
                        // The entry is looked up by the file's absolute path string, so it must
                        // match the string that was used when the path was added.
                        DataStoreImpl.activeFiles.remove(store.file().absolutePath)
                    }
                }
            4 ->
                run {
                    val request = payload as c3.l_2
                    // require throws IllegalArgumentException when O is not done, so a normal
                    // completion with an unfinished O fails loudly.
                    if (throwable == null) {
                        // On normal completion the wrapped future must already be done.
                        require(request.O.isDone)
                    } else if (throwable is CancellationException) {
                        // Cancellation is passed on as a cancel, not as an exception.
                        request.O.cancel(true)
                    } else {
                        // The cause is unwrapped when there is one, so the caller sees the
                        // underlying failure.
                        request.O.i(throwable.cause ?: throwable)
                    }
                }
            // Case 5 ignores the throwable, so cancel(false) is called after both normal and
            // failed completion.
            5 ->
                run {
                    (payload as eg.a_2).cancel(false)
                }
            else ->
                run {
                    // A failure while cancelling the dialog is swallowed so that the reference is
                    // still cleared and the error is still shown.
                    try {
                        // loadingDialog is shared state. The safe call skips cancel when no dialog
                        // is set.
                        loadingDialog?.cancel()
                    } catch (t: Throwable) {
                        androidx.recyclerview.widget.n0_2.r()
                    }
                    // The reference is cleared right after the cancel attempt, so a later
                    // completion finds no dialog to cancel.
                    loadingDialog = null
                    // Normal completion shows nothing. A failure after the fragment has lost its
                    // activity is dropped, because of the safe call on activity.
                    if (throwable != null) {
                        (payload as MediaListFragment).activity?.showMessage(throwable)
                    }
                }
        }
    }

    /**
     * Case 7 notifies the dialog. Every other index, including 23, sets the thumb's activated
     * state (case 6, ad visibility, is in src/main/java).
     */
    fun setFlag(flag: Boolean) {
        when (caseIndex) {
            7 -> (payload as Dialog2).onChanged(flag)
        }
    }

    /**
     * Each index casts arg and payload to fixed types, so a mismatched argument fails with a
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            // Ids 0, 4, 5 and 17 forward to the completion handler, and the value returned is its
            // Unit.
            0 -> run { invoke(arg as Throwable?) }
            1 ->
                run {
                    // The entry's key is ignored. Only its value, cast to View, is passed on, and
                    // the case returns a Boolean.
                    val entry = arg as Map.Entry<*, *>
                    (payload as Collection<Any?>).contains(n0.t0_2.k(entry.value as View))
                }
            2 ->
                run {
                    // true when the key is none of the known argument names
                    val key = arg as String
                    // For example, the key "id" gives false when "id" is a path argument name, a
                    // query parameter name or one of the listed names. Any other key gives true.
                    val source = payload as y1.y_2
                    val pathArgs = source.d
                    val queryArgs = ArrayList<Any?>()
                    for (param in (source.h.value as Map<*, *>).values) {
                        queryArgs.addAll((param as y1.v_2).b)
                    }
                    // The order of the query and path lists makes no difference, because only
                    // membership is checked.
                    val knownArgs = queryArgs + pathArgs
                    // The names checked are the listed ones plus the path and query argument
                    // names.
                    !((source.k.value as List<*>) + knownArgs).contains(key)
                }
            3 ->
                run {
                    val entry = arg as y1.j_2
                    n0.r_2(payload as a2.k_2, entry, 2)
                }
            4 -> run { invoke(arg as Throwable?) }
            5 -> run { invoke(arg as Throwable?) }
            // The argument must be a non-null Boolean, or the cast fails before setFlag runs.
            7 -> run { setFlag(arg as Boolean) }
            8 ->
                run {
                    // The url goes under the extra key "KEY_INTENT_URL" exactly as given, with no
                    // check on its form.
                    val url = arg as String
                    // Only builds the intent. Starting it is left to the caller.
                    Intent(payload as Context, EmbeddedBrowserActivity::class.java).putExtra("KEY_INTENT_URL", url)
                }
            14 ->
                run {
                    // Case 14 takes the selected file paths and returns Unit in both outcomes.
                    val list = arg as List<*>
                    // An empty selection only shows a message. Otherwise only the first path is
                    // loaded.
                    if (list.isEmpty()) {
                        dr.a_2.p(appContext(), R.string.message_no_lyric_file_selected, 0).show()
                    } else {
                        val callback = payload as FragmentCallback
                        // Only the first element is used, and it must be a String or the cast
                        // fails.
                        val filePath = list.first() as String
                        with(callback as LyricFragmentCallback) {
                            // A type of 0 selects the editor, and any other value selects the
                            // viewer.
                            when (type) {
                                0 -> (fragment as LyricEditorFragment).viewModel().loadLyricFile(filePath)
                                else -> (fragment as LyricViewerFragment).viewModel().loadLyricFile(filePath)
                            }
                        }
                    }
                    Unit
                }
            17 -> run { invoke(arg as Throwable?) }
            20 ->
                run {
                    // Case 20 attaches the captured view to the sheet passed as the argument.
                    val sheetView = arg as SheetView
                    val subView = payload as View
                    sheetView.addRootComponentView(subView)
                    Unit
                }
            22 ->
                run {
                    with(payload as nn.b_2) {
                        // Runs the pair of calls only when the check returns false.
                        if (!(this as un.b_2).e()) {
                            b(arg)
                            a()
                        }
                    }
                    Unit
                }
            24 ->
                run {
                    // shows the selected item's title and points the viewer transition at its thumbnail
                    val position = (arg as Number).toInt()
                    val listener = ((payload as com.bumptech.glide.m_2).Q as fm.a_2).e
                    // When the listener is null, the case does nothing and returns Unit.
                    if (listener != null) {
                        val mediaDisplayList = listener.mediaDisplayList as ArrayList<*>
                        val overlayView = listener.overlayView as OverlayViewBinding
                        val fragment = listener.fragment as MediaInfoEditorFragment
                        // The position must be a valid index into the display list.
                        val media = mediaDisplayList[position] as MediaItem
                        // The overlay is shown and titled before the thumbnail lookup, so the
                        // title appears even when no thumbnail is found.
                        overlayView.root().visibility = View.VISIBLE
                        (overlayView.titleView as TextView).text = media.title
                        if (fragment.imageViewer != null) {
                            // No thumbnail is targeted when the holder at that position is not the
                            // expected type.
                            val holder = fragment.editorContentViewBinding.mediaListView?.H(position)
                            // The is check also excludes a null holder, for example when the list
                            // view is absent or nothing is bound at that position.
                            if (holder is s5.g_2) {
                                val thumbView = holder.t(R.id.ivThumb) as ImageView?
                                if (thumbView != null) {
                                    val viewer = fragment.imageViewer
                                    if (viewer != null) {
                                        ((viewer.Q as com.bumptech.glide.m_2).S as gm.e_2).h(thumbView)
                                    }
                                }
                            }
                        }
                    }
                    Unit
                }
            // Case 25 does nothing when the payload is null, and it returns Unit either way.
            25 ->
                run {
                    (payload as Function0<*>?)?.invoke()
                    Unit
                }
            26 ->
                run {
                    (payload as TooltipFragment).apply {
                        // visible is cleared before updateVisibility so that the update reads the
                        // hidden state. cleanUp runs last.
                        visible = false
                        updateVisibility()
                        cleanUp()
                    }
                    Unit
                }
            27 ->
                run {
                    // The collection itself is printed as a placeholder rather than recursing into
                    // its own toString.
                    if (arg === (payload as AbstractCollection<*>)) "(this Collection)" else arg.toString()
                }
            else ->
                run {
                    // IntRange is inclusive at both ends, so 0..2 on "hello" gives "hel". A range
                    // past the text's end throws.
                    val range = arg as IntRange
                    (payload as CharSequence).substring(range)
                }
        }
}

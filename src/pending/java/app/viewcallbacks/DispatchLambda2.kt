// Not-built remainder of the merged class app.viewcallbacks.DispatchLambda2: the cases on the start
// core, navigation, editor and coroutine internals of other areas. Case 3 (the promotion dialog's
// main button), cases 5, 6 and 7 (folder access before writing, the cover folder), case 8 (the
// remove-fields button) and case 12 (a file's options menu) are in src/main/java.
package app.viewcallbacks

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import app.adviews.NativeAdSlot
import app.billing.flow.EntryNavigator
import app.billing.flow.NavigationOptions
import app.billing.flow.NavigationTarget
import app.billing.flow.NavigatorEntry
import app.common.ActionRepository
import app.cover.FragmentStackNavigator
import utils.DisplayUtils
import listener.MediaListTaskAction
import app.lifecycle.LifecycleScopes
import app.lyric.LyricsHolder
import app.media2.DialogCallback
import app.media2.ExternalFolderPermissionTask
import app.media2.LibraryViewModel
import app.media2.MediaActions
import app.media2.ResultCallback
import app.media2.TagFieldDeleter
import app.messaging.EmptyViewBinding
import app.permission.ActionClickListener
import promotion.PromotionDialogManager
import media.action.MediaDataUpdate
import app.requests.MediaValueUpdate
import app.dalvilor.batch.MediaFile2
import app.support.ErrorReporter
import app.tageditor.callbacks.SaveTagsCallback
import app.toast.makeToast
import app.ui.actions.ActionLambda
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import app.usecase.UseCaseBase
import channels.ChannelSymbols
import channels.ElementChannel
import kotlinx.coroutines.channels.Channel
import com.code.app.sheetview.SheetView
import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import com.code.app.view.main.dalvilor.FileListFragment
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.Promotion
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * One function object shared by several callbacks; [caseId] selects the behaviour and
 * decides how the three captured values are interpreted.
 */
class DispatchLambda2(
        val caseId: Int,
        val capturedValue1: Any?,
        val capturedValue2: Any?,
        val capturedValue3: Any?
): Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Dispatches on caseId: 9 is handled here (8, the remove-fields button, is in src/main/java), and every other id takes the
     * MediaListFragment branch, which invoke reaches only through case 10.
     */
    fun onViewClicked(view: View) {
        // Both branches turn adapter positions into songs. Each position is looked up in the
        // fragment's adapter and null items are skipped, so the result may be shorter than the
        // selection, or empty.
        when (caseId) {
            9 -> {
                val selected = ArrayList<MediaData>()
                val positions = capturedValue1 as List<*>
                val fragment = capturedValue3 as MediaListDetailsFragment
                for (number in positions) {
                    val intValue = (number as Number).toInt()
                    val data = fragment.adapter.getItem(intValue) as MediaData?
                    if (data != null) {
                        selected.add(data)
                    }
                }
                // The same selected list goes both to handleMediaList and into the
                // MediaListTaskAction, so both work on one list.
                MediaActions.handleMediaList(capturedValue2 as MainActivity, selected, MediaListTaskAction(fragment, selected, 0))
            }
            else -> {
                val selected = ArrayList<MediaData>()
                val positions = capturedValue1 as List<*>
                val fragment = capturedValue3 as MediaListFragment
                for (number in positions) {
                    val intValue = (number as Number).toInt()
                    val data = fragment.adapter.getItem(intValue) as MediaData?
                    if (data != null) {
                        selected.add(data)
                    }
                }
                // This matches case 9, but for the library list, with ActionLambda built with id 4
                // as the follow-up action.
                MediaActions.handleMediaList(capturedValue2 as MainActivity, selected, ActionLambda(fragment, selected, 4))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        // Cases 0 and 14, and any id not listed, forward p1 cast to Throwable to the overload
        // below. A p1 of any other type fails at that cast.
        when (caseId) {
            0 -> {invoke(p1 as Throwable?); return Unit}
            1 -> {
                val entry: NavigatorEntry = (p1 as NavigatorEntry)
                // Returns null, meaning no entry, when the key is not a NavigationTarget or when
                // navigate yields nothing.
                val key = entry.key as? NavigationTarget ?: return null
                val navigator = capturedValue1 as EntryNavigator
                val backStack = entry.arguments()
                val replacement = navigator.navigate(key, backStack, capturedValue2 as NavigationOptions) ?: return null
                // If navigate returns the same target (compared with equals), the existing entry
                // is reused. Otherwise a new entry is created for the replacement, with arguments
                // built by replacement.withDefaultArgs from the old entry's arguments.
                return when (replacement) {
                    key -> entry
                    else -> navigator.state().createEntry(replacement, replacement.withDefaultArgs(entry.arguments()))
                }
            }
            2 -> {
                val lifecycleOwner = p1 as LifecycleOwner?
                val navigator = capturedValue1 as FragmentStackNavigator
                val fragment = capturedValue2 as Fragment
                // A fragment whose tag is the first element of any pending operation pair is
                // skipped, so no observer is added while its operation is still queued.
                val isPending = navigator.pendingOperations.any { (it as Pair<*, *>).first == fragment.tag }
                if (lifecycleOwner != null && !isPending) {
                    // Reading viewLifecycleOwner needs the fragment to have a view, and AndroidX
                    // throws otherwise. The observer is attached only once the view lifecycle has
                    // reached CREATED.
                    val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        viewLifecycle.addObserver(
                                navigator.fragmentViewObserver.invoke(capturedValue3 as NavigatorEntry) as LifecycleObserver
                        )
                    }
                }
            }
            4 -> {
                val parent = p1 as ViewGroup
                // Only the top padding changes, to 16dp converted to pixels; the other sides keep
                // their current values.
                parent.setPadding(parent.paddingLeft, DisplayUtils.dpToPx(16), parent.paddingRight, parent.paddingBottom)

                val ctx = capturedValue1 as MainActivity
                var cta: Button = ctx.layoutInflater.inflate(R.layout.layout_btn_exit_app, parent, false) as Button
                cta.setOnClickListener(ActionClickListener(capturedValue2 as SheetView, ctx, 1))
                (capturedValue2).addToExitGroup(cta, DisplayUtils.dpToPx(36), 1f, DisplayUtils.dpToPx(8))

                // cta is reused for the ad button, and this second button is the one handed to
                // NativeAdSlot below. The exit button keeps the click listener set above, and the
                // two buttons differ in the third argument to addToExitGroup, 1f and 2f.
                cta = ctx.layoutInflater.inflate(R.layout.layout_btn_ad_cta, parent, false) as Button
                (capturedValue2).addToExitGroup(cta, DisplayUtils.dpToPx(36), 2f, DisplayUtils.dpToPx(8))

                NativeAdSlot((capturedValue3 as FrameLayout), cta).apply {
                    // The slot is built on the captured FrameLayout and the ad button, then bound
                    // to whatever the ad manager returns for it.
                    bind((ctx.adManager.get() as AdManager).showNativeAd(this))
                }
                return Unit
            }
            9 -> {
                onViewClicked((p1 as View))
            }
            10 -> {
                onViewClicked((p1 as View))
            }
            11 -> {
                val res = p1 as AppEvent
                if (res is Success) {
                    val filePath: String = capturedValue2 as String
                    val fileName = capturedValue3 as String
                    // A song matches when the parent directory of its URL equals filePath and its
                    // file name without extension equals fileName. For example, the URL
                    // /music/a/song.mp3 matches filePath /music/a and fileName song. Only the
                    // first match is used.
                    val mediaFile = (res.data as List<MediaData>).firstOrNull {
                        val file = File(it.url)
                        file.parent.orEmpty() == filePath && file.nameWithoutExtension == fileName
                    }

                    if (mediaFile != null) {
                        val viewModel = capturedValue1 as LyricEditorViewModel
                        viewModel.media = mediaFile
                        (viewModel.lyricLoaded.value as LyricsHolder?)?.lyric?.apply {
                            title = title.takeIf { !title.isNullOrEmpty() } ?: viewModel.media?.metaTitle
                            artist = artist.takeIf { !artist.isNullOrEmpty() } ?: viewModel.media?.artist
                            album = album.takeIf { !album.isNullOrEmpty() } ?: viewModel.media?.album
                        }

                        viewModel.foundMedia.value = true
                    }
                } else if (res is ErrorEvent) {
                    // Error events go to the error reporter; any other event type is ignored.
                    val viewModel = capturedValue1 as LyricEditorViewModel
                    (viewModel.errorReport.get() as ErrorReporter).report(res.exception)
                }
            }
            13 -> {
                // p1 tells whether the needed permission was granted. True saves the captured
                // song's tags through the editor's view model; false only shows a toast.
                if ((p1 as Boolean)) {
                    val mediaEditor = capturedValue1 as MediaInfoEditorFragment
                    with(MediaInfoEditorFragment.defaultIndex) {
                        val mediaEditViewModel = mediaEditor.mediaEditViewModel
                        val media = capturedValue2 as MediaData
                        (mediaEditViewModel.mediaInteractor.get() as UseCaseBase).execute(
                                MediaDataUpdate(media, 1),
                                false,
                                SaveTagsCallback(media, mediaEditViewModel, 0)
                        )
                    }
                } else {
                    makeToast(capturedValue3 as MainActivity, R.string.error_permission_not_granted, 0).show()
                }
            }
            14 -> {invoke(p1 as Throwable?); return Unit}
            else -> {invoke(p1 as Throwable?); return Unit}
        }
        return Unit
    }

    /**
     * Handles the failure-path cases: 0 closes and drains a message queue, 14 compares a receive
     * result with the no-result marker, and every other id reports an abandoned element.
     */
    fun invoke(e1: Throwable?) {
        when (caseId) {
            0 -> {
                (capturedValue1 as (Throwable?) -> Unit).invoke(e1)

                // The captured handler runs first with the cause. The queue is then closed with
                // that same cause, so any later send to it fails.
                val actor = (capturedValue2 as EmptyViewBinding)
                (actor.messageQueue as Channel<Any?>).close(e1)
                // Hand every message still queued to the undelivered-element handler.
                do {
                    // A failed receive counts as no message, which ends the drain.
                    val message: Any? = (actor.messageQueue as Channel<Any?>).tryReceive().getOrNull()
                    // A null message, whether from a failed receive or a queued null, ends the
                    // loop. Each non-null message is passed to the handler together with the
                    // cause.
                    val delivered = if (message == null) {
                        null
                    } else {
                        (capturedValue3 as (Any?, Throwable?) -> Unit).invoke(message, e1)
                        Unit
                    }
                } while (delivered != null)
            }
            14 -> {
                if (capturedValue1 !== ChannelSymbols.noReceiveResult) {
                    val onUndeliveredElement = (capturedValue2 as ElementChannel).onUndeliveredElement
                    throw NullPointerException()
                }
            }
            else -> {
                val onAbandoned = capturedValue1 as (Any?) -> Unit
                val context = capturedValue3 as CoroutineContext
                // capturedValue2 is the abandoned element. When this call returns a non-null
                // result, that result is passed with the captured context to
                // handleCoroutineException.
                val undelivered = ActionRepository.callUndeliveredElement(onAbandoned, capturedValue2, null)
                if (undelivered != null) {
                    ActionRepository.handleCoroutineException(context, undelivered)
                }
            }
        }
    }
}

/*
 * Routes one untyped argument to one of several UI and media callbacks, picking the branch by the
 * integer kind fixed at construction. target and arg carry the captured context, and their types
 * differ per kind; they are cast without checks, so a mismatched kind fails with a
 * ClassCastException. invoke(Any?) is the entry point. It handles kinds 6, 11, 20 and 21 inline.
 * For the others it casts the argument and forwards to onFragmentCreated, onClick, onResult or the
 * String overload of invoke, each of which switches on kind again. Kind 11 creates a kind 10
 * wrapper, so those two work as a pair.
 */
package app.billing.flow

import android.app.Dialog
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.lyric.LyricsHolder
import app.media2.ImageDownloadTask
import com.code.app.view.main.MainActivity
import com.code.app.view.main.player.PlayerPreviewControlView
import com.lauzy.freedom.library.LrcView
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import app.inject.ServiceHelper
import app.media.MediaLibrary
import app.media.MediaTagSearcher
import app.media.CallbackRunnable
import app.media.ConditionalFlushAction
import app.media.TagMatchFunction
import app.files.ProgressDisposeHandler
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import app.tageditor.callbacks.MediaEditorViewModel
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import app.media2.ScanCompletionListener
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import com.code.app.view.main.lyriceditor.LyricViewerFragment
import com.code.data.entities.MediaEntity
import com.code.domain.app.model.MediaData
import androidx.fragment.app.FragmentManager
import app.ui.list.FragmentNavigator
import com.code.app.view.main.library.LibraryFragment
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.domain.app.model.MediaFolder
import dialogs.DialogHelper
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import timber.log.Timber
import toast.Toaster

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class CallbackWrapper(
    val target: Any?,
    val arg: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns Unit for every kind except 21, which returns a handle around its subscription. A
     * kind that matches no branch here, or no branch in the helper it forwards to, does nothing.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4 -> onFragmentCreated(p1 as Fragment)

            5 -> onClick(p1 as View)

            6 -> {
                // A null holder clears the panel the same way as a holder with no lines. While the
                // Dialog in target is not showing, the update is dropped entirely.
                val state = p1 as LyricsHolder?
                if ((target as Dialog).isShowing) {
                    val view = arg as PlayerPreviewControlView
                    // toMutableList makes a new list, so setLrcData receives a list separate from
                    // the holder's own.
                    val lines = state?.lyrics?.lines?.toMutableList()
                    // isPlaying is true only for a non-null holder whose synced flag is set. When
                    // it is false, p0 is cleared and any pending O0 and P0 callbacks are removed.
                    val isPlaying = state != null && state.synced
                    if (lines.isNullOrEmpty()) {
                        // INVISIBLE rather than GONE keeps the container's space in the layout.
                        view.playerPreviewViewBinding.g.container.visibility = View.INVISIBLE
                    } else {
                        view.playerPreviewViewBinding.g.container.visibility = View.VISIBLE
                        (view.playerPreviewViewBinding.g.lyricView as LrcView).setLrcData(lines)
                        if (!isPlaying) {
                            val lrcView = (view.playerPreviewViewBinding.g.lyricView as LrcView)
                            lrcView.p0 = false
                            lrcView.removeCallbacks(lrcView.O0)
                            lrcView.removeCallbacks(lrcView.P0)
                            lrcView.f()
                        } else {
                            val lrcView = (view.playerPreviewViewBinding.g.lyricView as LrcView)
                            lrcView.p0 = true
                            // With p0 set, exactly one of P0 or O0 is posted, chosen by M0, to run
                            // on an animation frame after i0 milliseconds. f() is called in both
                            // branches.
                            if (lrcView.M0) {
                                ViewCompat.postOnAnimationDelayed(lrcView, lrcView.P0, lrcView.i0)
                            } else {
                                ViewCompat.postOnAnimationDelayed(lrcView, lrcView.O0, lrcView.i0)
                            }
                            lrcView.f()
                        }
                    }
                }
            }

            7 -> invoke(p1 as String?)

            8 -> invoke(p1 as String?)

            10 -> onFragmentCreated(p1 as Fragment)

            11 -> {
                val untagged = p1 as List<*>
                // Cancelling the shared dialog may throw. The error is only logged, so the
                // reference is still cleared and the details screen can still open.
                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (e: Throwable) {
                    Timber.e(e)
                }
                DialogHelper.activeDialog = null
                val fragment = target as LibraryFragment
                if (fragment.context != null) {
                    val fragmentManager = arg as FragmentManager
                    // The details fragment is shown only while the fragment is attached and the
                    // FragmentManager's state is not saved. A kind 10 wrapper fills the new
                    // fragment's list with the untagged songs.
                    if (!fragmentManager.isStateSaved) {
                        FragmentNavigator.showOverlayFragment(
                            fragmentManager,
                            MediaListDetailsFragment(),
                            CallbackWrapper(fragment, untagged, 10)
                        )
                    }
                }
            }

            13 -> invoke(p1 as String?)

            // Kind 14 receives a permission result. True deletes the lyric embedded in the current
            // media; false shows a toast using the Context held in arg.
            14 -> if (p1 as Boolean) {
                val fragment = target as LyricEditorFragment
                fragment.lyricEditorViewModel.deleteEmbeddedLyric()
            } else {
                Toaster.makeText(arg as Context, R.string.error_permission_not_granted, 0).show()
            }

            15 -> onClick(p1 as View)

            16 -> invoke(p1 as String?)

            18 -> onResult(p1 as AppEvent)

            20 -> {
                val callback = p1 as (MediaEntity) -> Any?
                val entity = target as MediaEntity
                // The scan list always holds the entity's url, plus its deletedUrl when that is
                // non-empty, so one scan covers one or two paths.
                val paths = arrayListOf(entity.url)
                if (!entity.deletedUrl.isNullOrEmpty()) {
                    paths.add(entity.deletedUrl)
                }
                if (paths.isNotEmpty()) {
                    // The flag starts false and goes to ScanCompletionListener together with the
                    // paths and the callback. Passing null MIME types lets the scanner infer types
                    // from the file extensions, and the listener is notified per scanned path.
                    val scanned = AtomicBoolean()
                    scanned.set(false)
                    MediaScannerConnection.scanFile(
                        (arg as MediaLibrary).context,
                        paths.toTypedArray(),
                        null,
                        ScanCompletionListener(entity, paths, scanned, callback, 1)
                    )
                } else {
                    callback(entity)
                }
            }

            21 -> {
                val callback = p1 as (Any?, Any?) -> Any?
                val items = target as List<*>
                val repository = arg as MediaTagSearcher
                // Each item is mapped through TagMatchFunction, with the concurrency argument set to 2.
                // For lists over 20 items the stream is given a 3-second timing value, and 0
                // seconds otherwise. The finally action runs on completion, error or disposal, so
                // the callback is reached even when the work is cancelled.
                val disposable = Flowable.fromIterable(items as List<Any>)
                    .flatMap(TagMatchFunction(repository, callback, 1) as Function<Any, Publisher<Any>>, false, 2, Flowable.bufferSize())
                    .delay(if (items.size > 20) 3L else 0L, TimeUnit.SECONDS)
                    .toList()
                    .doFinally(CallbackRunnable(callback, repository.mediaDataStore, items, 1))
                    .subscribe()
                // The subscription is returned wrapped in ConditionalFlushAction and
                // ProgressDisposeHandler, and no other reference to it is kept here. Cancelling
                // the batch therefore has to go through the returned handle.
                return ProgressDisposeHandler(ConditionalFlushAction(disposable, 3))
            }
        }
        return Unit
    }

    /**
     * Turns an AppEvent into a call to the two-argument function in arg. An ErrorEvent yields
     * (null, exception) after it is logged and reported through the view model in target. Any
     * other event is cast to Success and yields (data as String, null); an event of another type
     * fails that cast.
     */
    fun onResult(result: AppEvent) {
        when (kind) {
            18 -> {
                var value: String? = null
                val error: Throwable?
                if (result is ErrorEvent) {
                    Timber.e(result.exception)
                    val viewModel = target as MediaEditorViewModel
                    val reporter = viewModel.errorReport.get()
                    error = result.exception
                    reporter.report(error)
                } else {
                    value = (result as Success).data as String?
                    error = null
                }
                (arg as (String?, Throwable?) -> Any?).invoke(value, error)
            }
        }
    }

    fun onClick(view: View) {
        when (kind) {
            // Kind 5 opens the media's url from the activity in target, using the VIEW intent
            // action string.
            5 -> {
                val activity = target as FragmentActivity
                val url = (arg as MediaData).url
                ServiceHelper.openFile(activity, url, "android.intent.action.VIEW", null, null)
            }

            // The suggested name prefers the loaded lyric file's full name, then the media file's
            // name without its extension; the folder follows the same order. Example: no lyric
            // file and media url /music/a.mp3 give name a and parent /music. With neither, the
            // dialog gets an empty name and a null parent.
            15 -> {
                val fragment = target as LyricEditorFragment
                val lyricFile = fragment.lyricEditorViewModel.lyricFile
                val file = if (lyricFile != null) File(lyricFile) else null
                val media = arg as MediaData
                val mediaFile = if (media.url.isEmpty()) null else File(media.url)
                val name = file?.name ?: mediaFile?.nameWithoutExtension
                val parent = file?.parent ?: mediaFile?.parent
                fragment.showSaveLyricDialog(name ?: "", parent)
            }
        }
    }

    /**
     * The view model is fetched through the fragment's own ViewModelStore, so it is the same
     * instance the fragment reads later. It is configured here, once the fragment exists.
     */
    fun onFragmentCreated(fragment: Fragment) {
        when (kind) {
            4 -> {
                val factory = (fragment as LyricEditorFragment).viewModelFactory()
                val viewModel = ViewModelProvider(
                    fragment.viewModelStore,
                    factory,
                    fragment.defaultViewModelCreationExtras
                )[LyricEditorViewModel::class.java]
                // Media in target takes precedence over a lyric path in arg. A non-empty path
                // alone sets a placeholder MediaData(-1, "", "") and loads that file instead of
                // calling reload. With neither, the placeholder is set and reload runs.
                val media = target as MediaData?
                val lyricPath = arg as String?
                if (media != null) {
                    viewModel.setMedia(media)
                    viewModel.reload()
                } else if (!lyricPath.isNullOrEmpty()) {
                    viewModel.setMedia(MediaData(-1, "", ""))
                    viewModel.loadLyricFile(lyricPath)
                } else {
                    viewModel.setMedia(MediaData(-1, "", ""))
                    viewModel.reload()
                }
            }

            // Kind 10 is built by kind 11, with the LibraryFragment as target and the untagged
            // songs as arg. ArrayList copies the songs into the folder, and originalResults is
            // given that same copied list object.
            10 -> {
                val factory = (fragment as MediaListDetailsFragment).viewModelFactory()
                val viewModel = ViewModelProvider(
                    fragment.viewModelStore,
                    factory,
                    fragment.defaultViewModelCreationExtras
                )[MediaListViewModel::class.java]
                val libraryFragment = target as LibraryFragment
                val songs = arg as List<MediaData>
                val folder = MediaFolder("")
                folder.title = libraryFragment.getString(R.string.title_untagged_song_list)
                folder.mediaFiles = ArrayList(songs)
                viewModel.listData = folder
                viewModel.originalResults = folder.mediaFiles
                viewModel.reload()
            }
        }
    }

    fun invoke(result: String?) {
        when (kind) {
            7 -> {
                val activity = target as MainActivity
                // The chosen location, which may be null, is stored under
                // pref_key_save_cover_location and then passed unchanged to the function in arg.
                val editor = com.bumptech.glide.c_2.o(activity).edit()
                editor.putString(activity.getString(R.string.pref_key_save_cover_location), result)
                editor.apply()
                (arg as (String?) -> Any?).invoke(result)
            }

            8 -> {
                val activity = target as FragmentActivity
                val source = arg as String
                // The download runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed. result must be non-null for this kind.
                activity.lifecycleScope.launch {
                    ImageDownloadTask(activity, source, result!!, null).run()
                }
            }

            // Kinds 13 and 16 ignore result and read lyric content from the Uri in arg. They
            // differ only in the fragment type held in target.
            13 -> {
                val fragment = target as LyricEditorFragment
                fragment.lyricEditorViewModel.readLyricContent(arg as Uri)
            }

            16 -> {
                val fragment = target as LyricViewerFragment
                fragment.lyricEditorViewModel.readLyricContent(arg as Uri)
            }
        }
    }
}

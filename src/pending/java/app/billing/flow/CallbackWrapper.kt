// Not-built remainder of the merged class app.billing.flow.CallbackWrapper: the kinds whose classes (library details, navigation, futures) are not in the build yet; kind 20 (MediaLibrary scan after a tag write), kind 21 (batch tagging of a file list), kind 18 (the editor's image download by URL), kinds 7 and 8 (the chosen cover folder), the untagged songs list's kinds 10 and 11, the lyric editor's kinds 4, 13, 14, 15 and 16 kind 5 (play with another app) and kind 6 (the preview's lyric lines) are built from src/main/java/app/billing/flow/CallbackWrapper.kt.
package app.billing.flow

import toast.Toaster

import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.code.app.utils.GenericFileProvider
import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.LibraryFragment
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.lyrics.LyricFileListFragment
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import com.code.app.view.main.lyriceditor.LyricSearchFragment
import com.code.app.view.main.lyriceditor.LyricViewerFragment
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.data.entities.MediaEntity
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaFile
import com.code.domain.app.model.MediaFolder
import dialogs.LoadingDialog
import dispatch.HandlerDispatcher
import editor.LoadCompleteAction
import app.tageditor.callbacks.MediaEditorViewModel
import helpers.LyricPasteTarget
import app.media2.PasteLyricObserver
import app.media2.ScanCompletionListener
import helpers.saveImage
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import nav.FragmentBuilder
import repository.DisposeAction
import repository.ItemMapper
import repository.MediaScanHelper
import repository.MediaTagRepository
import result.Failure
import result.Resource
import result.Success
import kotlinx.coroutines.sync.Mutex
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import tasks.CancelHandle
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class CallbackWrapper(
    val target: Any?,
    val arg: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun onClick(view: View) {
        when (kind) {
        }
    }

    fun onFragmentCreated(fragment: Fragment) {
        when (kind) {
            // Kind 9 attaches an observer only while LyricSearchFragment holds a pasted-lyric
            // source. The fragment in target is passed as the observer's owner, and the
            // LyricPasteTarget in arg goes to the observer.
            9 -> {
                val pastedLyric = LyricSearchFragment.pastedLyric
                if (pastedLyric != null) {
                    val owner = target as Fragment
                    pastedLyric.observe(owner, PasteLyricObserver(owner, arg as LyricPasteTarget))
                }
            }

        }
    }

    fun invoke(result: String?) {
        when (kind) {
            // Kind 12 renames a lyric file. A null result does nothing and an empty one shows a
            // toast. Any other name gets .lrc appended unless it already ends with it. Example:
            // song becomes song.lrc in the original file's folder.
            12 -> if (result != null) {
                val fragment = target as LyricFileListFragment
                val file = arg as MediaFile
                if (result.isEmpty()) {
                    val activity = fragment.activity
                    if (activity != null) {
                        Toaster.makeText(activity, R.string.error_file_name_empty, 0).show()
                    }
                } else {
                    val fileName = if (!result.endsWith(".lrc")) result + ".lrc" else result
                    // The !! requires the file path in arg to have a parent folder.
                    val parent = File(file.path).parent!!
                    val newFile = File(parent, fileName)
                    // renameTo signals failure by returning false, which shows a toast. Success
                    // reloads the fragment's list.
                    if (File(file.path).renameTo(newFile)) {
                        fragment.viewModel().reload()
                    } else {
                        val activity = fragment.activity
                        if (activity != null) {
                            Toaster.makeText(activity, R.string.error_rename_file, 0).show()
                        }
                    }
                }
            }

        }
    }

    /**
     * Every kind takes the else branch. Success passes its data to the one-argument function in
     * target. Failure logs the error, posts it to errorEvent paired with the load-tags message,
     * and reports it through the MediaEditorViewModel in arg.
     */
    fun onResult(result: Resource) {
        when (kind) {
            else -> when (result) {
                is Success -> (target as (Any?) -> Any?).invoke(result.data)
                is Failure -> {
                    Timber.e(result.error)
                    val viewModel = arg as MediaEditorViewModel
                    val message = viewModel.context().getString(R.string.error_load_media_tags)
                    viewModel.errorEvent.k(Pair(result.error, message))
                    viewModel.errorReport.get().report(result.error)
                }
            }
        }
    }

    /**
     * Kinds 1, 17, 22 and 23 forward to the Throwable overload, and kinds 9, 12 and 19 forward to
     * their helpers. Any kind not listed runs the synchronized block in else.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 configures navigation options, setting both enter and exit animation
            // resources to 0.
            0 -> {
                val builder = p1 as NavOptionsBuilder
                builder.anim {
                    enter = 0
                    exit = 0
                }
                val destination = target as NavDestination
                val navController = arg as NavController
                // Only pop to the start destination when switching to a graph outside the current hierarchy
                val changingGraphs = destination is NavGraph &&
                    destination.hierarchy.none { it == navController.currentDestination?.parent }
                // A destination that is not a NavGraph never adds popUpTo. saveState keeps the
                // popped back stack's state so it can be restored later.
                if (changingGraphs) {
                    builder.popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                }
            }

            1 -> invoke(p1 as Throwable?)

            9 -> onFragmentCreated(p1 as Fragment)

            12 -> invoke(p1 as String?)

            17 -> invoke(p1 as Throwable?)

            19 -> onResult(p1 as Resource)

            22 -> invoke(p1 as Throwable?)

            23 -> invoke(p1 as Throwable?)

            else -> {
                // target must be non-null. Its monitor is held while g() runs on arg, so the call
                // excludes any other block synchronized on the same object.
                val lock = target!!
                val editor = arg as com.bumptech.glide.m_2
                synchronized(lock) {
                    editor.g()
                }
            }
        }
        return Unit
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun invoke(cause: Throwable?) {
        when (kind) {
            // Kind 1 completes the Completer in target from the Deferred in arg. A
            // CancellationException cancels the future, any other cause fails it, and a null cause
            // sets the Deferred's value. getCompleted throws if the Deferred is still active, so a
            // null cause must arrive only after completion.
            1 -> {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    completer.set((arg as Deferred<Any?>).getCompleted())
                }
            }

            // Kind 17 handles a rename outcome. On success it shows a toast only when the fragment
            // is attached, but always updates the tag view model with the MediaData in arg. On
            // failure it posts the cause with the rename error message, which is null when the
            // fragment is detached.
            17 -> if (cause == null) {
                val fragment = target as MediaInfoEditorFragment
                val activity = fragment.activity
                if (activity != null) {
                    Toaster.makeText(activity, R.string.message_rename_extension_success, 0).show()
                }
                fragment.tagViewModel().updateMedia(arg as MediaData)
            } else {
                val fragment = target as MediaInfoEditorFragment
                val errorEvent = fragment.tagViewModel().errorEvent
                val activity = fragment.activity
                val message = activity?.getString(R.string.error_rename_file)
                errorEvent.k(Pair(cause, message))
            }

            // Removing the Runnable in arg from the dispatcher's handler cancels it if it is still
            // queued.
            22 -> (target as HandlerDispatcher).handler.removeCallbacks(arg as Runnable)

            else -> (target as Mutex).unlock(arg)
        }
    }
}

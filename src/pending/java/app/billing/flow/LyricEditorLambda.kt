package app.billing.flow

import media.action.MediaArtworkAction
import media.action.MediaEditAction
import androidx.fragment.app.Fragment
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.MainActivity
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import com.code.app.view.main.lyriceditor.LyricViewerFragment
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.MediaData
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.lyric.LyricViewModel
import app.tageditor.callbacks.SaveTagsCallback
import app.media2.CallbackObserver
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster
import usecase.AppEvent
import usecase.ErrorEvent
import usecase.Success
import viewmodel.ViewModelResolver

/**
 * One-argument function whose [kind] selects which of the captured actions runs.
 */
class LyricEditorLambda(
    @JvmField val subject: Any?,
    @JvmField val payload: Serializable?,
    @JvmField val owner: Any?,
    @JvmField val flag: Boolean,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Argument order is rearranged for the primary constructor, so the model becomes owner, the
     * list becomes extra, and kind 2 is selected.
     */
    constructor(data: MediaData, lyric: String, synced: Boolean, model: LyricEditorViewModel, list: List<*>) :
        this(data, lyric, model, synced, list, 2)

    /**
     * Media data becomes payload, the fragment becomes owner, the callback becomes extra, and kind
     * 1 is selected.
     */
    constructor(lyric: String, synced: Boolean, data: MediaData?, fragment: BaseFragment, callback: Function1<*, *>) :
        this(lyric, data, fragment, synced, callback, 1)

    /**
     * The result is always Unit, so callers only see the side effects of the branch chosen by
     * kind.
     */
    override fun invoke(event: Any?): Any {
        when (kind) {
            0 -> {
                // Both captured flags are set before popping, so they are already true when
                // popEntry runs.
                val entry = event as BackStackEntry
                (subject as Ref.BooleanRef).element = true
                (payload as Ref.BooleanRef).element = true
                (owner as NavigationController).popEntry(entry, flag, extra as ArrayDeque<BackStackEntryState>)
            }

            1 -> {
                val fragment = event as Fragment
                val factory = (fragment as LyricViewerFragment).factory
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val resolver = ViewModelResolver(viewModelStore, factory, defaultViewModelCreationExtras)
                val modelClass = LyricViewModel::class
                // The canonical name forms the default key, so a resolver sharing this store
                // returns the same LyricViewModel instance.
                val canonicalName = requireNotNull(com.bumptech.glide.e_2.j(modelClass)) {
                    "Local and anonymous classes can not be ViewModels"
                }
                val lyricViewModel = resolver.resolve(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                    modelClass,
                )
                val lyric = subject as String
                val data = payload as MediaData?
                val viewer = owner as Fragment
                val callback = extra as Function1<*, *>
                lyricViewModel.lyric = lyric
                // Lyrics count as synced whenever media data is present, even if the flag is
                // false.
                lyricViewModel.synced = flag || data != null
                lyricViewModel.media = data
                // Errors are observed with the viewer fragment as the lifecycle owner, so delivery
                // stops when that fragment's lifecycle ends.
                lyricViewModel.errorEvent.observe(viewer, CallbackObserver(0, callback))
                lyricViewModel.lyricsResult.k(true)
            }

            2 -> {
                event as AppEvent
                // Events that are neither Success nor ErrorEvent are ignored.
                if (event is Success) {
                    (subject as MediaData).also {
                        // The media object is updated in place only after a successful save.
                        it.lyric = payload as String
                        it.lyricSynced = flag
                    }
                    val model = owner as LyricEditorViewModel
                    // the list's element type is erased here; it is copied as is
                    model.originalLyricData = (extra as Iterable<Nothing>).toList()
                    model.lyricSaved.setValue(model.context.getString(R.string.message_embedding_lyric_success))
                } else if (event is ErrorEvent) {
                    androidx.recyclerview.widget.n0_2.r()
                    val model = owner as LyricEditorViewModel
                    val loadError = model.loadError
                    val string = model.context.getString(R.string.error_save_embedded_lyric)
                    val error = event.error
                    // The error goes to the UI together with a message, and is then also passed to
                    // crashLog.
                    loadError.setValue(Pair(error, string))
                    model.errorReport.get().crashLog(error)
                }
            }

            else -> {
                // Here the event is a permission result; false only shows a toast through the
                // activity in extra.
                if (event as Boolean) {
                    val fragment = subject as MediaInfoEditorFragment
                    val restrictionModel = fragment.mediaEditViewModel
                    val data = payload as MediaData
                    val text = owner as String
                    // A single tag takes the one-item path with a per-item callback; any other
                    // count goes through the batch call.
                    if (restrictionModel.tagList.size == 1) {
                        restrictionModel.mediaInteractor.get().execute(MediaArtworkAction(data, text, flag, 1), false, SaveTagsCallback(data, restrictionModel, 3))
                    } else {
                        restrictionModel.mediaInteractor.get().executeBatch(MediaEditAction(restrictionModel.tagList, data, text, flag), SaveTagsCallback(restrictionModel, data))
                    }
                } else {
                    Toaster.makeText(extra as MainActivity, R.string.error_permission_not_granted, 0).show()
                }
            }
        }
        return Unit
    }
}

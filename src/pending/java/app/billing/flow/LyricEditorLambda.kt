// Not-built remainder of the merged class app.billing.flow.LyricEditorLambda: kind 0 (navigation back
// stack internals) and the tag editor's permission result; kinds 1 (the lyric viewer's set-up) and 2
// (the result of embedding lyrics) are in src/main/java under the same name.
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
     * Same field mapping as the kind 2 constructor: data, lyric, model, synced, list.
     */
    constructor(data: MediaData, lyric: String, synced: Boolean, model: LyricEditorViewModel, list: List<*>) :
        this(data, lyric, model, synced, list, 2)

    /**
     * Same field mapping as the kind 1 constructor: lyric, data, fragment, synced, callback.
     */
    constructor(lyric: String, synced: Boolean, data: MediaData?, fragment: BaseFragment, callback: Function1<*, *>) :
        this(lyric, data, fragment, synced, callback, 1)

    override fun invoke(event: Any?): Any {
        when (kind) {
            0 -> {
                // Both captured BooleanRefs are set to true before popEntry runs, so callers see
                // them set even if popping throws.
                val entry = event as BackStackEntry
                (subject as Ref.BooleanRef).element = true
                (payload as Ref.BooleanRef).element = true
                (owner as NavigationController).popEntry(entry, flag, extra as ArrayDeque<BackStackEntryState>)
            }

            else -> {
                // The event is the permission result, and a non-Boolean makes this cast throw.
                if (event as Boolean) {
                    val fragment = subject as MediaInfoEditorFragment
                    val restrictionModel = fragment.mediaEditViewModel
                    val data = payload as MediaData
                    val text = owner as String
                    // Exactly one tag item goes through the single execute call, while zero or
                    // several go to executeBatch with the whole tagList.
                    if (restrictionModel.tagList.size == 1) {
                        restrictionModel.mediaInteractor.get().execute(MediaArtworkAction(data, text, flag, 1), false, SaveTagsCallback(data, restrictionModel, 3))
                    } else {
                        restrictionModel.mediaInteractor.get().executeBatch(MediaEditAction(restrictionModel.tagList, data, text, flag), SaveTagsCallback(restrictionModel, data))
                    }
                } else {
                    // A refused permission only shows the error toast, using the activity stored
                    // in extra, and no save is started.
                    Toaster.makeText(extra as MainActivity, R.string.error_permission_not_granted, 0).show()
                }
            }
        }
        return Unit
    }
}

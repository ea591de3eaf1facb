/*
 * Packs two unrelated callbacks into one function object, and kind picks the branch each time it
 * is invoked. Each secondary constructor fixes which value lands in which generic field, and
 * invoke casts those fields back to the types that constructor stored. Kind 1 receives a fragment
 * and fills in the lyric viewer's view model. Kind 2 receives an AppEvent and records whether
 * saving the lyric succeeded. Any other kind does nothing, and every call returns Unit.
 */
package app.billing.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.lyric.LyricViewModel
import app.media2.CallbackObserver
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.lyriceditor.LyricEditorViewModel
import com.code.app.view.main.lyriceditor.LyricViewerFragment
import com.code.domain.app.model.MediaData
import errors.ErrorReporter
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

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
     * Stores subject=data, payload=lyric, owner=model, flag=synced, extra=list and kind 2, which
     * is the order the kind 2 branch casts them back in.
     */
    constructor(data: MediaData, lyric: String, synced: Boolean, model: LyricEditorViewModel, list: List<*>) :
        this(data, lyric, model, synced, list, 2)

    /**
     * Stores subject=lyric, payload=data, owner=fragment, flag=synced, extra=callback and kind 1,
     * which is the order the kind 1 branch expects.
     */
    constructor(lyric: String, synced: Boolean, data: MediaData?, fragment: BaseFragment, callback: Function1<*, *>) :
        this(lyric, data, fragment, synced, callback, 1)

    override fun invoke(event: Any?): Any {
        when (kind) {
            1 -> {
                // The event must be a LyricViewerFragment, or one of these casts throws.
                val fragment = event as Fragment
                val factory = (fragment as LyricViewerFragment).viewModelFactory()
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                // Because the provider is scoped to the fragment's store, repeated calls get the
                // same LyricViewModel for as long as that store lives.
                val resolver = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                val modelClass = LyricViewModel::class
                // If this call yields null, requireNotNull throws IllegalArgumentException with
                // the message below, and no view model is fetched.
                val canonicalName = requireNotNull(com.bumptech.glide.e_2.j(modelClass)) {
                    "Local and anonymous classes can not be ViewModels"
                }
                // The key uses the same prefix as ViewModelProvider's default key, so this returns
                // the same instance as a plain get of LyricViewModel.
                val lyricViewModel = resolver.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                    modelClass.java,
                )
                val lyric = subject as String
                val data = payload as MediaData?
                val viewer = owner as Fragment
                val callback = extra as Function1<*, *>
                lyricViewModel.lyricText = lyric
                // Synced is true if the flag is set or media is present, so flag false with
                // non-null data still gives true.
                lyricViewModel.synced = flag || data != null
                lyricViewModel.media = data
                // The observer is tied to the captured fragment's lifecycle, not the event
                // fragment's, and it forwards error events to the captured callback.
                lyricViewModel.errorEvent.observe(viewer, CallbackObserver(0, callback))
                // This is set last, so anything reacting to it sees the lyric, synced state and
                // media already assigned.
                lyricViewModel.lyricsResult.value = true
            }

            2 -> {
                // Events other than AppEvent make this cast throw, and AppEvents that are neither
                // Success nor ErrorEvent fall through unhandled.
                event as AppEvent
                if (event is Success) {
                    (subject as MediaData).also {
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
                    val error = event.exception
                    // The UI gets the exception paired with the localized message before the
                    // exception goes to the error reporter.
                    loadError.setValue(Pair(error, string))
                    (model.errorReport.get() as ErrorReporter).report(error)
                }
            }

            // Kind 0 (navigation back stack internals) and the tag editor's permission result are
            // in the not-built remainder under src/pending/java.
            else -> Unit
        }
        return Unit
    }
}

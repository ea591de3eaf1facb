/*
 * A callback object for LyricEditorFragment whose kind picks the action. Kinds 0 and 1 take a
 * String: kind 0 opens the save dialog with the original and new text, and kind 1 stores the new
 * text as lyric content. Any other kind takes a list of MediaData and picks the entry whose url
 * equals original. It sets that entry on the view model and refreshes the player, or shows an
 * error toast when none matches. invoke always returns Unit.
 */
package app.lyric

import android.widget.Toast

import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.domain.app.model.MediaData

import kotlin.jvm.internal.Lambda
import toast.Toaster

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class LyricEditorLambda : Lambda<Any>, (Any?) -> Any {

    val kind: Int
    val fragment: LyricEditorFragment
    val original: String

    /**
     * Without an explicit kind, this form sets kind 1, the lyric-update path.
     */
    constructor(fragment: LyricEditorFragment, s: String) : super(1) {
        kind = 1
        original = s
        this.fragment = fragment
    }

    constructor(fragment: LyricEditorFragment, s: String, i: Int) : super(1) {
        kind = i
        this.fragment = fragment
        original = s
    }

    override fun invoke(data: Any?): Any {
        val unit = Unit
        when (kind) {
            0 -> onLyricChanged(data as String)
            1 -> onLyricChanged(data as String)
            else -> {
                // A null list yields no match and so the toast; the first matching url wins.
                val mediaData = (data as List<*>?)?.let {
                    it.find { media -> (media as MediaData).url == original }
                } as MediaData?
                if (mediaData != null) {
                    LyricEditorFragment.DEFAULT_FLAG
                    fragment.lyricEditorViewModel.setMedia(mediaData)
                    fragment.updatePlayer()
                } else {
                    val context = fragment.context
                    // A detached fragment shows no toast.
                    if (context != null) {
                        Toaster.makeText(context, R.string.error_select_audio_file, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return unit
    }

    fun onLyricChanged(s: String) {
        when (kind) {
            0 -> {
                LyricEditorFragment.DEFAULT_FLAG
                // Kind 0 passes both old and new text on, with no empty or equality check: the
                // file name and the picked folder reopen the save dialog.
                fragment.showSaveLyricDialog(original, s)
            }
            else -> {
                // Example: with original "la", an s of "la" or "" leaves the content as is, while
                // "lo" stores "lo".
                if (s.isNotEmpty() && s != original) {
                    LyricEditorFragment.DEFAULT_FLAG
                    fragment.lyricEditorViewModel.setLyricContent(s)
                }
            }
        }
    }
}

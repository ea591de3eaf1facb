// Not-built remainder of the merged class listener.MediaSelectorFunction: the selectors of media, folders,
// genres, files and other plain values are in src/main/java/listener/MediaSelectorFunction.kt; these selectors
// (progress dialog text, renaming patterns, tooltip width) need classes that are not in the build yet.
package listener

import android.content.UriPermission
import android.widget.TextView
import com.code.data.entities.MediaEntity
import com.code.data.net.model.spotify.SpotifyArtist
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaFile
import com.code.domain.app.model.MediaFolder
import com.code.domain.app.model.MediaGenre
import diff.DiffItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import renaming.RenamingPattern
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import tagging.TaggedValue
import tooltip.TooltipFragment
import ui.DialogUtils
import kotlin.jvm.internal.Lambda

class MediaSelectorFunction(@JvmField val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Selectors here do one of three things: push a message to the progress dialog, read or
     * disable a renaming pattern, or size a tooltip; any selector without a branch returns its
     * argument.
     */
    override fun invoke(param: Any?): Any? {
        return when (selector) {
            // Selectors 0, 1, 12, 13 and 14 behave the same way and return Unit; a null message
            // changes nothing.
            0 -> {
                updateMessage(param as String?)
                Unit
            }
            1 -> {
                updateMessage(param as String?)
                Unit
            }
            12 -> {
                updateMessage(param as String?)
                Unit
            }
            13 -> {
                updateMessage(param as String?)
                Unit
            }
            14 -> {
                updateMessage(param as String?)
                Unit
            }
            // Returns the pattern text, whereas selector 17 changes the pattern in place.
            16 -> (param as RenamingPattern).pattern
            17 -> {
                val pattern = param as RenamingPattern
                // Mutates the object passed in, so every holder of that RenamingPattern sees it
                // disabled.
                pattern.enabled = false
                Unit
            }
            23 -> {
                val textView = (param as TooltipFragment).mContentView.findViewById<TextView>(android.R.id.text1)
                // measure(0, 0) passes an unspecified spec for both sides, so measuredWidth is the
                // text's natural width; for example, text needing 240 px sets minWidth to 240.
                textView.measure(0, 0)
                textView.minWidth = textView.measuredWidth
                Unit
            }
            else -> param
        }
    }

    // Shows the message on the progress dialog, if one is open.
    private fun updateMessage(message: String?) {
        if (message != null) {
            // Nothing happens when no progress dialog is held or it has no tvMessage view.
            DialogUtils.progressDialog?.findViewById<TextView>(R.id.tvMessage)?.text = message
        }
    }

    private fun mediaFileTitle(mediaFile: MediaFile): String {
        return mediaFile.title
    }

    /**
     * Selectors 7, 8 and 11 read title, while 9 and every other value read url.
     */
    private fun mediaDataText(data: MediaData): String? {
        return when (selector) {
            7 -> data.title
            8 -> data.title
            9 -> data.url
            11 -> data.title
            else -> data.url
        }
    }

    /**
     * One shared instance per selector, each holding only its number.
     */
    companion object {
        @JvmField
        val PROGRESS_MESSAGE: MediaSelectorFunction = MediaSelectorFunction(0)

        @JvmField
        val PROGRESS_MESSAGE_UPDATE: MediaSelectorFunction = MediaSelectorFunction(1)

        @JvmField
        val PROGRESS_TEXT: MediaSelectorFunction = MediaSelectorFunction(12)

        @JvmField
        val PROGRESS_STATUS: MediaSelectorFunction = MediaSelectorFunction(13)

        @JvmField
        val PROGRESS_STATUS_TEXT: MediaSelectorFunction = MediaSelectorFunction(14)

        @JvmField
        val PATTERN_VALUE: MediaSelectorFunction = MediaSelectorFunction(16)

        @JvmField
        val DISABLE_PATTERN: MediaSelectorFunction = MediaSelectorFunction(17)

        @JvmField
        val TOOLTIP_MIN_WIDTH: MediaSelectorFunction = MediaSelectorFunction(23)
    }
}

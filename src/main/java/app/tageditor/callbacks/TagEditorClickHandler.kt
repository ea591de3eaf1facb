/*
 * Sends a click on a tag-result view to one of several fragment actions, chosen by the action code
 * given at construction. Some codes share a branch: 0 and 3 start the cover-saving coroutine, 1
 * and 5 download the cover, and 4 fills the editor's tags with false while any other unlisted
 * value passes true.
 */
package app.tageditor.callbacks

import android.view.View


import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.TagResult

import app.media2.MediaActions
import app.media2.SaveCoverCoroutine

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TagEditorClickHandler(
    private val fragment: MediaInfoEditorFragment,
    private val result: TagResult,
    private val action: Int,
) : (View) -> Unit {

    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(view: View) {
        when (action) {
            // Launches the cover job in the activity's scope
            0, 3 -> {
                val activity = fragment.requireActivity()
                activity.lifecycleScope.launch(block = SaveCoverCoroutine(result.coverImage, activity, null) as suspend CoroutineScope.() -> Unit)
            }

            1, 5 -> {
                fragment.downloadCoverImage(result)
            }

            2 -> {
                val activity = fragment.requireActivity()
                // previewUrl is asserted non-null, so clicking a result that has no preview throws
                // NullPointerException.
                val media = MediaData(0, result.title, result.previewUrl!!)
                media.artist = result.artist
                media.coverImage = result.coverImage
                MediaActions.showPlayerPreview(activity, media, fragment.smartTagViewModel)
            }

            4 -> {
                fragment.fillTagsFromResult(result, false)
            }

            else -> {
                fragment.fillTagsFromResult(result, true)
            }
        }
    }

}

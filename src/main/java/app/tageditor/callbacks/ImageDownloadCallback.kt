/*
 * Handles the end of an image download, given a local path or an error. It first dismisses the
 * shared progress dialog held in DialogHelper.activeDialog and clears it. A null or empty path
 * shows a download-failure dialog with the error. Otherwise, kind 0 applies the file as artwork
 * straight away, while every other kind sends it to cropping first.
 */
package app.tageditor.callbacks

import android.net.Uri
import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import dialogs.DialogHelper
import java.io.File
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class ImageDownloadCallback(
    private val kind: Int,
    private val fragment: MediaInfoEditorFragment
) : Function2<String?, Throwable?, Unit> {
    private fun onDownloadResult(path: String?, error: Throwable?) {
        when (kind) {
            0 -> {
                try {
                    // The cancel is wrapped because dismissing can throw; any failure is routed to
                    // n0_2.r() rather than escaping the callback.
                    DialogHelper.activeDialog?.cancel()
                } catch (th: Throwable) {
                    n0_2.r()
                }
                // This is cleared even if cancel threw, so later callers never touch a stale
                // dialog.
                DialogHelper.activeDialog = null
                // Both null and "" count as failure, and the error may itself be null when passed
                // on.
                if (path.isNullOrEmpty()) {
                    MediaInfoEditorFragment.showErrorDialog(
                        fragment,
                        R.string.error_download_image_fail,
                        error
                    )
                } else {
                    fragment.applyArtwork(path)
                }
            }

            else -> {
                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (th: Throwable) {
                    n0_2.r()
                }
                DialogHelper.activeDialog = null
                if (path.isNullOrEmpty()) {
                    MediaInfoEditorFragment.showErrorDialog(
                        fragment,
                        R.string.error_download_image_fail,
                        error
                    )
                } else {
                    // The plain path is wrapped as a file Uri because startCrop takes a Uri rather
                    // than a path.
                    val sourceUri = Uri.fromFile(File(path))
                    fragment.startCrop(sourceUri)
                }
            }
        }
    }

    override fun invoke(p1: String?, p2: Throwable?) {
        onDownloadResult(p1, p2)
    }
}

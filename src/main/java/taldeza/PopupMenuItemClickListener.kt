package taldeza

import android.media.MediaScannerConnection
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import app.media2.MediaActions
import com.code.app.view.main.library.lyrics.LyricFileListFragment
import com.code.domain.app.model.MediaFile
import java.io.File
import java.text.DateFormat
import java.util.Date
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * The options popup of one lyric file row (kind 0): view the lyrics in the editor, show where the
 * file is and when it changed, or delete it (the list then reloads).
 */
class PopupMenuItemClickListener(
    private val fragment: LyricFileListFragment,
    private val position: Int,
    private val kind: Int,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // If the position no longer holds a MediaFile, the click is left unhandled and the popup
        // treats it as not consumed.
        val file = fragment.adapter.getItem(position) as? MediaFile ?: return false
        // A fragment detached from its activity has no context for the dialog or the editor, so
        // nothing happens.
        val activity = fragment.activity ?: return false
        when (item.itemId) {
            R.id.action_view_lyric -> MediaActions.openLyricEditor(activity, fragment.navigator, null, file.path)
            // modifiedAt is in milliseconds, as Date expects. The date format follows the device's
            // default locale.
            R.id.action_view_file_info -> AlertDialog.Builder(activity)
                .setTitle(file.title)
                .setMessage(
                    activity.getString(R.string.label_location) + ": " + file.path + "\n" +
                        activity.getString(R.string.label_modified_at) + ": " +
                        DateFormat.getDateTimeInstance().format(Date(file.modifiedAt))
                )
                .setPositiveButton(android.R.string.ok, null)
                .show()
            R.id.action_delete -> {
                File(file.path).delete()
                // The MediaStore forgets the file once it is scanned again.
                MediaScannerConnection.scanFile(activity, arrayOf(file.path), null, null)
                fragment.viewModel.reload()
            }
            else -> return false
        }
        // Returning true tells the popup the click was handled.
        return true
    }
}

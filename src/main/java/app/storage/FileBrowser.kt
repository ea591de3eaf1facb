package app.storage

import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import java.io.File
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Picks a file from the device's storage: a dialog lists the files under the storage root (by
 * path), and the picked path goes to callback as a one-item list. Bit 2 of mask (set in 30) lists
 * audio files, bit 1 lyric files (.lrc, .txt); with neither every file is listed.
 */
object FileBrowser {
    private val AUDIO_EXTENSIONS = setOf("mp3", "flac", "m4a", "mp4", "ogg", "opus", "wav", "wma", "aif", "aiff")
    private val LYRIC_EXTENSIONS = setOf("lrc", "txt")

    @JvmStatic
    fun open(activity: FragmentActivity, callback: (Any?) -> Any?, mask: Int) {
        // Value 2 is checked first, so with both bits set only audio files are listed; 30 has 2
        // set.
        val extensions = when {
            (mask and 2) != 0 -> AUDIO_EXTENSIONS
            (mask and 1) != 0 -> LYRIC_EXTENSIONS
            else -> null
        }
        val root = Environment.getExternalStorageDirectory()
        // Walks the whole storage tree on the calling thread before the dialog appears; hidden
        // folders are not entered.
        val files = root.walkTopDown()
            .onEnter { !it.isHidden }
            .filter { it.isFile && (extensions == null || it.extension.lowercase() in extensions) }
            .map(File::getAbsolutePath)
            .sorted()
            .toList()
        // Names drop the root prefix only for display, e.g. /storage/emulated/0/Music/a.mp3 shows
        // as Music/a.mp3; files keeps the full paths at the same indices, so which maps back.
        val names = files.map { it.removePrefix(root.absolutePath + "/") }.toTypedArray()
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_data_picker)
            .setItems(names) { _, which -> callback(listOf(files[which])) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

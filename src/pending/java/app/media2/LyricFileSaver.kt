package app.media2

import android.media.MediaScannerConnection
import app.permission.StorageAccessHolder
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.MediaData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Writes a file next to the media file, named after it with the given extension, then has the
 * media scanner index both paths.
 *
 * @param media     MediaData whose url points to the source file.
 * @param extension Extension for the new file.
 * @param activity  MainActivity used for storage access and the media scan.
 * @param onDone    Optional callback, invoked with the Throwable when writing fails.
 */
suspend fun saveLyricFile(
    media: MediaData,
    extension: String,
    activity: MainActivity,
    onDone: ((Any?) -> Unit)?
) {
    val sourceFile      = File(media.url)
    val baseName        = sourceFile.nameWithoutExtension
    // Swaps the file name inside the full path, e.g. "/music/a.mp3" with extension "lrc" becomes
    // "/music/a.lrc"; every occurrence of the name in the path is replaced.
    val lyricsFile      = File(sourceFile.absolutePath.replace(sourceFile.name, "$baseName.$extension"))
    val lyricsPath      = lyricsFile.absolutePath
    val storageAccess   = StorageAccessHolder.get(activity)

    // A failure returned by the copier and a thrown exception are both reported the same way.
    val error: Throwable? = try {
        withContext(Dispatchers.IO) {
            FileCopier(storageAccess, activity, sourceFile, lyricsPath)
        } as Throwable?
    } catch (err: Throwable) {
        err
    }
    if (error != null) {
        onDone?.invoke(error)
        // On failure the scan is skipped and onDone gets only the error.
        return
    }
    // Waits a second before scanning, after the write has finished.
    delay(1_000L)
    MediaScannerConnection.scanFile(
        activity,
        arrayOf(lyricsPath, sourceFile.absolutePath),
        null,
        ScanCompletionListener(lyricsPath, media, lyricsFile, onDone, 0)
    )
}

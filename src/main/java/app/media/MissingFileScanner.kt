/*
 * Gathers paths to hand to the system media scanner: stored entities whose files no longer exist,
 * plus audio files found by walking the start directories. When markExisting is set, the existing
 * entity paths are recorded first so the walk skips them; otherwise every audio file found is
 * queued. The scan's completion listener receives the callback, or the callback gets true directly
 * when nothing was gathered.
 */
package app.media

import android.media.MediaScannerConnection
import android.net.Uri
import androidx.recyclerview.widget.n0_2
import app.media.util.AppDirectories
import app.documents.StoreAppItem
import app.permission.StorageAccessHolder
import app.storage.RunnableCallback
import com.code.data.entities.MediaEntity
import java.io.File
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

internal class MissingFileScanner(
    private val paths: List<MediaEntity>,
    private val manager: MediaLibrary,
    private val markExisting: Boolean,
    private val startPaths: List<String>
) : ((Any?) -> Unit) -> Unit {
    override fun invoke(callback: (Any?) -> Unit) {
        val otherFiles = HashMap<String, Boolean>()
        val missingFiles = ArrayList<String>()
        val baseDirectoryPath = ""
        for (source in paths) {
            val mediaFile = File(source.url)
            if (!mediaFile.exists()) {
                missingFiles.add(source.url)
            } else if (markExisting) {
                otherFiles[source.url] = true
            }
        }
        val accessDelegate = StorageAccessHolder.get(manager.context)
        // The start time is taken before the directory walk and passed to ScanCompletionListener.
        val rescanTimestamp = System.currentTimeMillis()
        val dirsToScan = LinkedList<String>()
        dirsToScan.addAll(startPaths)
        var currentDir = baseDirectoryPath
        // Walks the start directories breadth-first and collects audio files not marked above
        while (dirsToScan.poll()?.also { currentDir = it } != null) {
            var directoryItems: List<StoreAppItem>? = null
            // A directory that cannot be listed is skipped silently instead of ending the walk.
            try {
                @Suppress("UNCHECKED_CAST")
                directoryItems = accessDelegate.listFiles(manager.context, currentDir) as List<StoreAppItem>?
            } catch (error: Throwable) {
            }
            if (directoryItems == null || directoryItems.isEmpty()) continue
            for (currentItem in directoryItems) {
                var itemPath = currentItem.path
                if (currentItem.isDirectory) {
                    // Subdirectories are appended and visited later. No visited set is kept, so a
                    // directory reached twice is walked twice.
                    dirsToScan.add(itemPath)
                    continue
                }
                if (currentItem.isFile) {
                    // content: URIs are turned into file paths when possible so they can match the
                    // plain-path keys in otherFiles. A URI that cannot be resolved is kept as it
                    // is.
                    if (itemPath.startsWith("content:", false)) {
                        val resolvedPath = RunnableCallback.getPathFromUri(manager.context, Uri.parse(itemPath))
                        if (resolvedPath != null) itemPath = resolvedPath
                    }
                    // Only paths not already marked as existing are checked, and of those only
                    // paths recognised as audio are queued.
                    if (otherFiles[itemPath] == null) {
                        val mediaFormat = MediaLibrary.MIME_TO_EXTENSION
                        if (AppDirectories.isAudioFilePath(itemPath)) {
                            missingFiles.add(itemPath)
                        }
                    }
                }
            }
        }
        System.currentTimeMillis()
        n0_2.q()
        if (missingFiles.isNotEmpty()) {
            MediaScannerConnection.scanFile(
                manager.context,
                missingFiles.toTypedArray(),
                null,
                ScanCompletionListener(missingFiles, AtomicBoolean().apply { set(false) }, rescanTimestamp, callback)
            )
        } else {
            callback.invoke(true)
        }
    }
}

/*
 * Handles three jobs selected by mode. Mode 0 deletes the given entities' files and asks the
 * system media scanner to rescan their paths. Mode 1 resolves paths to library entities,
 * rebuilding the known ones and scanning the unknown ones. Any other mode rescans the items
 * through an Rx pipeline with progress reporting and cancellation. Modes 0 and 1 deliver results
 * only through the passed callback, sometimes from the scanner's completion listener.
 */
package app.media

import app.media2.MediaScanCompletedListener
import app.files.ProgressDisposeHandler
import app.permission.StorageAccessHolder
import app.startup.CallbackConsumer
import com.code.data.entities.MediaEntity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import listener.MediaSelectorFunction
import android.media.MediaScannerConnection
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class MediaScanAction(
    private val items: List<Any?>,
    private val manager: MediaLibrary,
    private val mode: Int
) : (Any?) -> Any {
    /**
     * The secondary constructor fixes mode 1, the path-to-entity lookup. The cast is unchecked, so
     * the items must be strings for that mode.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(manager: MediaLibrary, items: List<*>) : this(items as List<Any?>, manager, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any {
        // Modes 0 and 1 return Unit and report through the callback. Other modes return a
        // ProgressDisposeHandler that the caller can use to cancel the work.
        when (mode) {
            0, 1 -> {
                scan(argument as (Any?) -> Unit)
                return Unit
            }

            else -> {
                val progressCallback = argument as (Any?, Boolean) -> Unit
                Objects.requireNonNull(items, "source is null")
                // Follows the same pattern as the batch loaders: two rescans run at a time, and a
                // three-second delay is added only when more than 20 items are given.
                val delayed = Flowable.fromIterable(items as List<Any>)
                    .flatMap(
                        MediaRescanFunction(manager, progressCallback) as Function<Any, Publisher<Any>>,
                        false,
                        2,
                        Flowable.bufferSize()
                    )
                    .delay(
                        if (items.size > 20) 3L else 0L,
                        TimeUnit.SECONDS
                    )
                // doFinally runs CallbackRunnable on success, error or disposal. Errors also go to
                // RescanErrorCallback, which receives the item list.
                val pipeline = delayed.toList().toFlowable().doFinally(
                    CallbackRunnable(progressCallback, manager, items, 1)
                )
                    .subscribe(
                        CallbackConsumer.SECOND_LIST_CONSUMER,
                        RescanErrorCallback(items, progressCallback)
                    )
                return ProgressDisposeHandler(ConditionalFlushAction(pipeline, 1))
            }
        }
    }

    private fun scan(callback: (Any?) -> Unit) {
        when (mode) {
            0 -> {
                val scanList = ArrayList<String>()

                @Suppress("UNCHECKED_CAST")
                val entities = items as List<MediaEntity>
                for (media in entities) {
                    val mediaFile = File(media.url)
                    // A path with a parent directory is deleted through the storage access helper
                    // when that helper can reach the path. Otherwise a plain File delete is tried.
                    if (mediaFile.parent != null) {
                        val accessHolder = StorageAccessHolder.get(manager.context)
                        if (accessHolder.canAccessPath(manager.context, mediaFile.absolutePath)) {
                            accessHolder.deleteFile(manager.context, mediaFile)
                        } else {
                            File(media.url).delete()
                        }
                    } else {
                        File(media.url).delete()
                    }
                    // The URL is queued for rescanning whether or not the delete succeeded, so the
                    // scanner is given every requested path.
                    scanList.add(media.url)
                }
                // scanList has one entry per item, so it is empty only when items is empty. In
                // that case the callback gets true at once instead of waiting on the scanner.
                if (scanList.isNotEmpty()) {
                    val tracker = AtomicBoolean()
                    tracker.set(false)
                    MediaScannerConnection.scanFile(
                        manager.context,
                        scanList.toTypedArray(),
                        null,
                        MediaScanCompletedListener(scanList, tracker, callback, 1)
                    )
                } else {
                    callback.invoke(true)
                }
                return
            }

            else -> {
                // associateBy keys the library entries by URL. When two entries share a URL, the
                // last one wins.
                val librariesMap = MediaLibrary.queryAudioFiles(manager).associateBy(MediaSelectorFunction.ENTITY_URL)
                val tracker = AtomicBoolean()
                tracker.set(false)
                val results = ArrayList<Any>()
                val missingStrings = ArrayList<String>()
                val toProcess = ArrayList<MediaEntity>()

                @Suppress("UNCHECKED_CAST")
                val itemStrings = items as List<String>
                // Each requested path either matches a library entry and is rebuilt, or is set
                // aside for a media scan. A path that appears twice is handled once per
                // occurrence.
                for (item in itemStrings) {
                    if (librariesMap[item] != null) {
                        toProcess.add(librariesMap[item]!!)
                    } else {
                        missingStrings.add(item)
                    }
                }

                val recreated = toProcess.map { library ->
                    MediaLibrary.createEntity(manager, library.id, library.url, library.contentUri)
                }
                results.addAll(recreated)

                // Unknown paths go to the scanner, and MediaScanListener is handed the list of
                // already rebuilt results together with the callback.
                if (missingStrings.isNotEmpty()) {
                    MediaScannerConnection.scanFile(
                        manager.context,
                        missingStrings.toTypedArray(),
                        null,
                        MediaScanListener(missingStrings, results, manager, tracker, callback)
                    )
                } else {
                    callback.invoke(results)
                }
                return
            }
        }
    }
}

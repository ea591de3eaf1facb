/*
 * Runs TrackSearchFunction over every item with the given entity and file, collects the results
 * into one list and reports that list through the shared list consumer. After a successful
 * collection TempFileCleanupAction runs with flag and text. The final CallbackRunnable runs in
 * every outcome, and the returned handler cancels the subscription.
 */
package app.media

import app.cleanup.TempFileCleanupAction
import app.files.ProgressDisposeHandler
import app.startup.CallbackConsumer
import com.code.data.entities.MediaEntity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class MediaTagPipeline(
    private val items: ArrayList<MediaEntity>,
    private val manager: MediaLibrary,
    private val entity: MediaEntity,
    private val file: File?,
    private val flag: Boolean,
    private val text: String?
) : ((Any?, Boolean) -> Unit) -> ProgressDisposeHandler {
    override fun invoke(progressCallback: (Any?, Boolean) -> Unit): ProgressDisposeHandler {
        Objects.requireNonNull(items, "source is null")
        // At most two items are searched at once. More than 20 items add a three-second delay to
        // the emitted results.
        val delayed = Flowable.fromIterable(items)
            .flatMap(
                TrackSearchFunction(manager, progressCallback, entity, file, 0) as Function<Any, Publisher<Any>>,
                false,
                2,
                Flowable.bufferSize()
            )
            .delay(
                if (items.size > 20) 3L else 0L,
                TimeUnit.SECONDS
            )
        // Runs the cleanup action once the collected list completes
        val collected = delayed.toList().toFlowable()
            .doOnComplete(
                TempFileCleanupAction(flag, text)
            )
        // Unlike doOnComplete above, doFinally also fires on error or disposal, so
        // CallbackRunnable runs even in cases where the cleanup action does not.
        val pipeline = collected.doFinally(
            CallbackRunnable(progressCallback, manager, items, 2)
        )
            .subscribe(
                CallbackConsumer.THIRD_LIST_CONSUMER,
                ErrorCallback(progressCallback, 1)
            )
        return ProgressDisposeHandler(ConditionalFlushAction(pipeline, 2))
    }
}

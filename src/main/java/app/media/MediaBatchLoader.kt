/*
 * Loads a batch of media paths through MediaLoadFunction on an Rx Flowable, collects every result
 * into one list and passes it to the shared list consumer. Progress and errors are reported
 * through progressCallback, and the returned handler lets the caller cancel the subscription.
 */
package app.media

import app.files.ProgressDisposeHandler
import app.startup.CallbackConsumer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class MediaBatchLoader(
    private val manager: MediaLibrary,
    private val paths: ArrayList<String>,
    private val force: Boolean
) : ((Any?, Boolean) -> Unit) -> ProgressDisposeHandler {
    /**
     * flatMap runs at most two path loads at once. With 21 or more paths the output is held back
     * three seconds; with 20 or fewer it is not delayed.
     */
    override fun invoke(progressCallback: (Any?, Boolean) -> Unit): ProgressDisposeHandler {
        Objects.requireNonNull(paths, "source is null")
        // Large batches wait a few seconds before the results are collected
        val delayed = Flowable.fromIterable(paths)
            .flatMap(
                MediaLoadFunction(manager, progressCallback, force) as Function<Any, Publisher<Any>>,
                false,
                2,
                Flowable.bufferSize()
            )
            .delay(
                if (paths.size > 20) 3L else 0L,
                TimeUnit.SECONDS
            )
        // doFinally fires CallbackRunnable on completion, error or cancellation alike, so the
        // final callback also runs when the batch is disposed.
        val pipeline = delayed.toList().toFlowable().doFinally(
            CallbackRunnable(progressCallback, manager, paths, 0)
        )
            .subscribe(
                CallbackConsumer.LIST_CONSUMER,
                ErrorCallback(progressCallback, 0)
            )
        return ProgressDisposeHandler(ConditionalFlushAction(pipeline, 0))
    }
}

package app.viewcallbacks

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineScope
import app.messaging.EmptyViewBinding
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives queued messages one at a time and passes each to the consumer, stopping once
 * the remaining-message counter drops to zero.
 */
suspend fun EmptyViewBinding.AwaitChildrenSuspend() {
    // Throws IllegalStateException if the counter is not positive on entry.
    check((remainingMessages as AtomicInteger).get() > 0)
    while (true) {
        // Cancellation is checked before every receive.
        (scope as CoroutineScope).coroutineContext.ensureActive()
        val consume = consumeMessage as suspend (Any?) -> Any?
        val queue = messageQueue as Channel<Any?>
        consume(queue.receive())
        // The counter drops once per consumed message, and the loop returns when it reaches zero.
        if ((remainingMessages as AtomicInteger).decrementAndGet() == 0) {
            return
        }
    }
}

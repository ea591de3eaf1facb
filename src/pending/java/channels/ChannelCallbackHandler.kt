package channels

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Semaphore
import okhttp3.internal.cache.DiskLruCache
import kotlin.coroutines.resume

// kind 0 resumes a continuation, 1 releases a semaphore, anything else marks journal errors on a cache
class ChannelCallbackHandler(val target: Any, val kind: Int) : (Throwable)->Unit {
    /**
     * The cause is ignored; a target whose type doesn't match its kind throws ClassCastException.
     */
    override fun invoke(cause: Throwable) {
        when(kind) {
            0-> (target as CancellableContinuation<Unit>).resume(Unit)
            1 -> {
                (target as Semaphore).release()
            }
            else -> (target as DiskLruCache).hasJournalErrors = true
        }
    }
}

/*
 * Runs a transform on shared data under a mutex, but only before initialization ends: a set
 * initialized flag makes it throw, and only a changed result is written to the store and kept.
 */
package app.viewcallbacks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val fileProducer: Mutex,
    val initialized: Ref.BooleanRef,
    val currentValue: Ref.ObjectRef<Any?>,
    val store: FileDataStore
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = with(fileProducer) {
        lock()
        try {
            if (initialized.element) {
                error(
                    "InitializerApi.updateData should not be called after initialization is " +
                        "complete."
                )
            }

            val newData = transform(currentValue.element)
            if (newData != currentValue.element) {
                // The write comes before currentValue is updated, so a failed write leaves the old
                // value in place.
                store.writeData(newData)
                currentValue.element = newData
            }

            currentValue.element
        } finally {
            unlock(null)
        }
    }
}

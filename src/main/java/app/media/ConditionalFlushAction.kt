/*
 * Wraps an RxJava Disposable as a no-argument function so a caller can cancel a running pipeline.
 * Invoking it disposes the subscription unless the subscription already reports being disposed.
 */
package app.media

import io.reactivex.rxjava3.disposables.Disposable

internal class ConditionalFlushAction(
    private val action: Disposable,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // All four branches do the same check-then-dispose, so repeat calls after the first
        // disposal return without doing anything.
        when (mode) {
            0 -> {
                if (action.isDisposed) return
                else action.dispose()
            }

            1 -> {
                if (action.isDisposed) return
                else action.dispose()
            }

            2 -> {
                if (action.isDisposed) return
                else action.dispose()
            }

            else -> {
                if (action.isDisposed) return
                else action.dispose()
            }
        }
    }
}

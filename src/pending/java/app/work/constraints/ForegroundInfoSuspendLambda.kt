/*
 * Fetches the worker's foreground info and completes the Refresher's completer with it.
 */
package app.work.constraints

import androidx.work.CoroutineWorker

class ForegroundInfoSuspendLambda(private val outerHolder: Refresher, private val worker: CoroutineWorker) {
	suspend operator fun invoke() {
		val foregroundInfo = worker.getForegroundInfo()
		outerHolder.completer.set(foregroundInfo) } }

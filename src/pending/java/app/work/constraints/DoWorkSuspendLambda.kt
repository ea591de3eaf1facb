/*
 * Runs the worker's doWork and completes its future with the result, or with whatever it throws.
 */
package app.work.constraints

import androidx.work.CoroutineWorker

class DoWorkSuspendLambda(private val worker: CoroutineWorker) {
	suspend operator fun invoke() {
		try { worker.future.set(worker.doWork()) } catch (e: Throwable) { worker.future.setException(e) } } }

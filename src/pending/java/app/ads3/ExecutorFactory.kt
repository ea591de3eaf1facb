package app.ads3

import threads.WorkerThreadFactory
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Creates a scheduled executor with two core threads, all started up front.
 */
object ExecutorFactory : Function0<ThreadPoolExecutor> {
    override fun invoke(): ThreadPoolExecutor {
        // A scheduled pool's maximum size has no effect, so two core threads is the fixed thread
        // count.
        val coreSize = 2
        val factory = WorkerThreadFactory(1)
        val executor = ScheduledThreadPoolExecutor(coreSize, factory)
        // Starting the threads up front avoids a delay on the first submitted task.
        executor.prestartAllCoreThreads()
        return executor
    }
}

package app.ads3

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Fixed pool of four threads with a ten-second keep-alive and a priority task queue;
 * all core threads are started up front.
 */
object ThreadPoolFactory : Function0<ThreadPoolExecutor> {
    override fun invoke(): ThreadPoolExecutor {
        // Tasks are run in priority order, so they must be Comparable or put() throws.
        val queue = PriorityBlockingQueue<Runnable>()
        // Core and maximum size are equal, so the pool stays at four threads; the keep-alive has
        // no effect while core threads cannot time out.
        val executor = ThreadPoolExecutor(
            /* corePoolSize    = */ 4,
            /* maximumPoolSize = */ 4,
            /* keepAliveTime   = */ 10L,
            /* unit            = */ TimeUnit.SECONDS,
            /* workQueue       = */ queue)
        // Starting the threads up front avoids a delay on the first submitted task.
        executor.prestartAllCoreThreads()
        return executor
    }
}

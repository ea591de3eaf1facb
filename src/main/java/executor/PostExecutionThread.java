package executor;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The thread a use case delivers its results on.
 */
public interface PostExecutionThread {
    /**
     * Use cases observe their results on this scheduler.
     */
    Scheduler getScheduler();
}

package tasks;

import executors.MainThreadExecutor;

/**
 * Stand-in for the Google Play services Tasks API's executors (com.google.android.gms.tasks.TaskExecutors,
 * named tasks.TaskExecutors in this code): the main-thread executor.
 */
public final class TaskExecutors {
    public static final MainThreadExecutor mainThread = new MainThreadExecutor();
}

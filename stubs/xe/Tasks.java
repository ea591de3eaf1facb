package xe;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks.Tasks): tasks
 * that are already complete, and a task that runs a callable on an executor.
 */
public final class Tasks {
    private Tasks() {
    }

    public static ResultTask forResult(Object result) {
        ResultTask task = new ResultTask();
        task.setResult(result);
        return task;
    }

    /**
     * The argument order is reversed from the real Tasks.call(executor, callable).
     */
    public static ResultTask call(Callable callable, Executor executor) {
        ResultTask task = new ResultTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}

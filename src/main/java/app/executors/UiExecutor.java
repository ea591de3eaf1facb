package app.executors;

import android.os.Handler;
import android.os.Looper;

import executor.PostExecutionThread;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The main thread as the use cases' post-execution thread: results are posted to the main
 * looper, so callbacks may set LiveData values and touch views.
 */
public final class UiExecutor implements PostExecutionThread {
    /**
     * Bound to the main looper when built, so this object may be created on any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Every task goes through handler.post, so it runs on the main thread after work already
     * queued there.
     */
    private final Scheduler scheduler = Schedulers.from(handler::post);

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }
}

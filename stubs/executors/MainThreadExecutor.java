package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services Tasks API's main-thread executor (TaskExecutors.MAIN_THREAD,
 * named executors.MainThreadExecutor in this code): posts each command to the main looper.
 */
public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

package app.emoji;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads emoji metadata on a short-lived background thread created for each load call.
 */
public final class EmojiMetadataLoader implements MetadataLoader  {
    public Context appContext;

    public EmojiMetadataLoader(Context context) {
        // Keeps only the application context, so no activity is held while loading runs.
        appContext = context.getApplicationContext();
    }

    @Override
    public final void load(ep.FragmentViewModels callback) {
        // init executor which will be closed after load is complete
        ThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        // With at most one thread and an unbounded queue, tasks run one at a time; keepAlive of 15
        // s together with core timeout lets the thread end when idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                /* corePoolSize = */ 0,
                /* maxPoolSize = */ 1,
                /* keepAliveTime = */ 15,
                /* keepAliveTimeUnit = */ TimeUnit.SECONDS,
                /* blockingQueue = */ new LinkedBlockingDeque<>(),
                /* threadFactory = */ threadFactory);

        // allow the executor to clear thread
        executor.allowCoreThreadTimeOut(true);

        // Case 0 of DispatchRunnable does the load and shuts this executor down when done.
        executor.execute(new DispatchRunnable(0, this, callback, executor));
    }
}

package cache;

import android.content.Context;

import app.usecase.ConnectivityCheckingUseCase;

import executor.PostExecutionThread;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The app-config use case ConfigManager runs its requests through: it works on the config source
 * the graph gives it (CommonUtils.ZERO_TOKEN's product) and, like every network use case, fails
 * with NoConnectionException while the device is offline.
 */
public final class ImageCache extends ConnectivityCheckingUseCase {

    /**
     * All four arguments go unchanged to the base use case.
     */
    public ImageCache(Context context, Scheduler scheduler, PostExecutionThread postExecutionThread, Object configSource) {
        super(context, scheduler, postExecutionThread, configSource);
    }
}

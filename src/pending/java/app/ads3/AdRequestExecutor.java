/*
 * Hands each ApiRequest to an executor by wrapping it in a RequestRunner. The runner also gets the
 * scheduler, settings, network state, callback registry, UI handler and event tracker that were
 * captured at construction. The SDK version is read once from SdkVersionProvider2 when this object
 * is built, so later changes to that holder are not seen here.
 */
package app.ads3;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class AdRequestExecutor {

    public final Executor executor;

    public final Executor scheduledExecutor;

    public final SettingsHolder sessionConfig;

    public final NetworkState sessionStore;

    public final EventRegistry adApiCallbacks;

    public final Handler uiHandler;

    public final String sdkVersion;

    public final EventTracking eventTracker;

    public AdRequestExecutor(
            ScheduledExecutorService scheduledExecutor,
            SettingsHolder sessionConfig,
            NetworkState sessionStore,
            EventRegistry adApiCallbacks,
            Handler uiHandler,
            ExecutorService executor,
            EventTracker eventTracker
    ) {
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.sessionConfig = sessionConfig;
        this.sessionStore = sessionStore;
        this.adApiCallbacks = adApiCallbacks;
        this.uiHandler = uiHandler;
        String sdkVersion = (String) SdkVersionProvider2.holder.config.sdkVersion;
        // A missing SDK version becomes the empty string, so this field is never null.
        this.sdkVersion = sdkVersion == null ? "" : sdkVersion;
        this.eventTracker = eventTracker;
    }

    public final void execute(ApiRequest task) {
        String message = "Execute request: " + task.endpoint;
        Intrinsics.checkNotNullParameter(message, "msg");
        // Every call builds a fresh RequestRunner, so no per-request state is shared between runs;
        // the executor decides which thread runs it and when.
        this.executor.execute(
                new RequestRunner(
                        this.scheduledExecutor,
                        this.sessionConfig,
                        this.sessionStore,
                        this.adApiCallbacks,
                        this.uiHandler,
                        task,
                        this.eventTracker
                )
        );
    }
}

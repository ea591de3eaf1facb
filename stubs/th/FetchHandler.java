package th;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler, named th.FetchHandler
 * in this code), with the fields the start code reads. There is no server: see
 * t9.FetchContinuation for what a fetch gives.
 */
public final class FetchHandler {
    /**
     * Twelve hours, the default minimum interval between fetches, in seconds.
     */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final SettingsStore settingsStore;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Executor executor;

    public FetchHandler(Context context, Executor executor) {
        this.settingsStore = new SettingsStore(context);
        this.executor = executor;
    }
}

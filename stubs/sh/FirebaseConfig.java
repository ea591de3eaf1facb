package sh;

import android.content.Context;

import java.util.concurrent.Executor;

import configstore.ConfigRepository;
import d3.UpdateListenerRegistry;
import ng.DirectExecutor;
import th.ConfigCache;
import th.ConfigValue;
import th.FetchHandler;
import xe.Task;
import xe.Tasks;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig, named sh.FirebaseConfig in this
 * code), with the fields the start code and the app-config source (AppConfigProvider, through
 * configRepository) reach into. It serves defaults only: the defaults cache holds what the app
 * puts there, a fetch brings nothing (there is no server), so activate has nothing newer to make
 * active and answers false. Work runs on the calling thread.
 */
public final class FirebaseConfig {
    public final Context context;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigRepository configRepository = new ConfigRepository(executor, activatedCache, defaultsCache);
    public final FetchHandler fetchHandler;
    public final UpdateListenerRegistry realtimeHandler = new UpdateListenerRegistry();

    public FirebaseConfig(Context context) {
        this.context = context;
        this.fetchHandler = new FetchHandler(context, executor);
    }

    /**
     * Makes the last fetched values active when they are newer than the active ones; the answer
     * says whether anything changed.
     */
    public Task activate() {
        ConfigValue fetched = fetchHandler.fetchedCache.peek();
        ConfigValue active = activatedCache.peek();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(Boolean.FALSE);
        }
        // Firebase Remote Config clears the fetched cache after activating. This stub keeps it,
        // and it stops counting as newer.
        activatedCache.put(fetched);
        return Tasks.forResult(Boolean.TRUE);
    }
}

package configstore;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import remoteconfig.ConfigListener;
import th.ConfigCache;
import th.ConfigValue;

/**
 * Stand-in for Firebase Remote Config's parameter reader (ConfigGetParameterHandler, named
 * configstore.ConfigRepository in this code): the active and the default config caches a value is
 * looked up in, and the listeners told when an active value is read. Nothing registers a listener
 * here (the real ones come from Analytics personalization), so the set stays empty.
 */
public final class ConfigRepository {
    public final Set<ConfigListener> listeners = new HashSet<>();
    public final Executor executor;
    public final ConfigCache activeStore;
    public final ConfigCache defaultStore;

    public ConfigRepository(Executor executor, ConfigCache activeStore, ConfigCache defaultStore) {
        this.executor = executor;
        this.activeStore = activeStore;
        this.defaultStore = defaultStore;
    }

    /**
     * The configs a cache holds now, or null when it holds none.
     */
    public static ConfigValue read(ConfigCache cache) {
        return cache.peek();
    }
}

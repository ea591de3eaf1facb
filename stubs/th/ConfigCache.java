package th;

import xe.Task;
import xe.Tasks;

/**
 * Stand-in for Firebase Remote Config's cache of one config set (ConfigCacheClient): the defaults,
 * the fetched and the active values each have one. It keeps the container in memory only.
 */
public final class ConfigCache {
    private ConfigValue value;

    public synchronized Task put(ConfigValue value) {
        this.value = value;
        return Tasks.forResult(value);
    }

    public synchronized Task get() {
        return Tasks.forResult(value);
    }

    public synchronized ConfigValue peek() {
        return value;
    }
}

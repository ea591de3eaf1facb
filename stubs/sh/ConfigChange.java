package sh;

import java.util.Set;

/**
 * Stand-in for Firebase Remote Config's realtime update (ConfigUpdate, named sh.ConfigChange in
 * this code): the keys whose values changed.
 */
public final class ConfigChange {
    public final Set<String> updatedKeys;

    public ConfigChange(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}

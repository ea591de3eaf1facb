package remoteconfig;

import th.ConfigValue;

/**
 * Stand-in for the listener Firebase Remote Config tells when an active value is read (a
 * BiConsumer of the key and the active configs, named remoteconfig.ConfigListener in this code).
 */
public interface ConfigListener {
    void accept(String key, ConfigValue configs);
}

package sh;

/**
 * Stand-in for Firebase Remote Config's realtime listener (ConfigUpdateListener, named
 * sh.ConfigUpdateCallback in this code).
 */
public interface ConfigUpdateCallback {
    void onUpdate(ConfigChange configUpdate);

    void onError(ConfigError error);
}

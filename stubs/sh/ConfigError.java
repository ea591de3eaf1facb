package sh;

/**
 * Stand-in for Firebase Remote Config's exception (FirebaseRemoteConfigException, named
 * sh.ConfigError in this code).
 */
public final class ConfigError extends Exception {
    public ConfigError(String message) {
        super(message);
    }
}

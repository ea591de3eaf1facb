package sh;

/**
 * Stand-in for Firebase Remote Config's settings builder (FirebaseRemoteConfigSettings.Builder,
 * named sh.ConfigSettingsBuilder in this code), starting from the real defaults: a 60 s fetch
 * timeout and a 12 h minimum fetch interval.
 */
public final class ConfigSettingsBuilder {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;
}

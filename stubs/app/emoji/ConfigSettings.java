package app.emoji;

import sh.ConfigSettingsBuilder;

/**
 * Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, named
 * app.emoji.ConfigSettings in this code): what the builder held when it was built.
 */
public final class ConfigSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(ConfigSettingsBuilder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}

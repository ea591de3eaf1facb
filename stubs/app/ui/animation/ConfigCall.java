package app.ui.animation;

import java.util.concurrent.Callable;

import app.emoji.ConfigSettings;
import sh.FirebaseConfig;

/**
 * Stand-in for Firebase Remote Config's settings step (the callable of setConfigSettingsAsync,
 * named app.ui.animation.ConfigCall in this code; the kind is 3 there): stores the settings in the
 * remote config's metadata store.
 */
public final class ConfigCall implements Callable<Object> {
    public final FirebaseConfig remoteConfig;
    public final ConfigSettings settings;
    public final int kind;

    public ConfigCall(FirebaseConfig remoteConfig, ConfigSettings settings, int kind) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object call() {
        remoteConfig.fetchHandler.settingsStore.setConfigSettings(settings);
        return null;
    }
}

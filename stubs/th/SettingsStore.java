package th;

import android.content.Context;
import android.content.SharedPreferences;

import app.emoji.ConfigSettings;

/**
 * Stand-in for Firebase Remote Config's metadata store (ConfigMetadataClient, named
 * th.SettingsStore in this code): the fetch settings in the shared preferences the real one uses.
 */
public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }

    public void setConfigSettings(ConfigSettings settings) {
        prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .apply();
    }
}

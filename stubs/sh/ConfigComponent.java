package sh;

import android.content.Context;

/**
 * Stand-in for Firebase Remote Config's component (RemoteConfigComponent, named
 * sh.ConfigComponent in this code): holds the default remote config instance of the app.
 */
public final class ConfigComponent {
    private final Context context;
    private FirebaseConfig defaultConfig;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new FirebaseConfig(context);
        }
        return defaultConfig;
    }
}

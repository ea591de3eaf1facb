/*
 * Handles remote config updates. Each update activates the fetched values and hands the activation
 * task to StartupTaskListener kind 1, which reloads ConfigManager. Update errors are only
 * reported.
 */
package app.startup;

import androidx.recyclerview.widget.n0_2;

import com.code.app.MainApplication;

import fr.ErrorReporter;

import java.util.Objects;

import sh.ConfigChange;
import sh.ConfigError;
import sh.ConfigUpdateCallback;
import sh.FirebaseConfig;

public final class RemoteConfigListener implements ConfigUpdateCallback {
    public final MainApplication application;
    public final FirebaseConfig remoteConfig;

    public RemoteConfigListener(FirebaseConfig remoteConfig, MainApplication application) {
        this.remoteConfig = remoteConfig;
        this.application = application;
    }

    @Override
    public final void onUpdate(ConfigChange configUpdate) {
        Objects.toString(configUpdate.updatedKeys);
        ErrorReporter.reporter.getClass();
        n0_2.o(new Object[0]);
        // Activation runs on every update, whichever keys changed.
        this.remoteConfig.activate().addOnCompleteListener(new StartupTaskListener(this.application, 1));
    }

    @Override
    public final void onError(ConfigError error) {
        ErrorReporter.reporter.getClass();
        n0_2.r();
    }
}

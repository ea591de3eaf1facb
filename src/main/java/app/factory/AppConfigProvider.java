/*
 * Resolves the app's AppConfig from remote config by reading the "app_configs" string from the
 * active store, falling back to the default store when the active store lacks it, and parsing the
 * chosen JSON with a Gson instance kept in GsonHolder. When the active value is used, each
 * registered config listener is first handed that value through the repository's executor.
 * observeConfig and loadConfig wrap ConfigTask instances of kinds 0 and 1 in single-item
 * Flowables.
 */
package app.factory;

import android.util.Log;

import com.code.domain.app.model.AppConfig;

import com.google.gson.internal.Primitives;

import app.ads3.GsonHolder;

import fg.AppServices;

import java.io.StringReader;
import java.util.HashSet;

import org.json.JSONException;

import sh.FirebaseConfig;
import remoteconfig.ConfigListener;
import sh.ConfigComponent;

import configstore.ConfigRepository;
import th.ConfigValue;

import io.reactivex.rxjava3.core.Flowable;

import config.ConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfigProvider implements ConfigSource {

    public static final AppConfig loadAppConfig(AppConfigProvider appConfigProvider) {
        ConfigRepository configRepository;
        String remoteConfigAsString;
        // Throws at once if the registry's ConfigComponent yields no default config, rather than
        // failing later on its repository.
        FirebaseConfig remoteConfig = ((ConfigComponent) AppServices.getInstance().get(ConfigComponent.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        ConfigRepository repository = remoteConfig.configRepository;
        // A null active value or a JSONException from getString, which org.json throws when the
        // key is absent, leaves remoteConfigAsString null and selects the default-store branch
        // below.
        ConfigValue activeValue = ConfigRepository.read(repository.activeStore);
        if (activeValue != null) {
            try {
                remoteConfigAsString = activeValue.configs.getString("app_configs");
            } catch (JSONException e) {
                remoteConfigAsString = null;
            }
        } else {
            remoteConfigAsString = null;
        }
        if (remoteConfigAsString != null) {
            configRepository = repository;
            // The active store is read a second time here, and listeners are notified only when
            // that second read also returns a value.
            ConfigValue activatedValue = ConfigRepository.read(repository.activeStore);
            if (activatedValue != null) {
                // Hand the active value to every registered listener.
                synchronized (configRepository.listeners) {
                    for (ConfigListener listener : (HashSet<ConfigListener>) configRepository.listeners) {
                        // Each listener gets its own task on the repository executor, so delivery
                        // is asynchronous and may finish after this method has returned the parsed
                        // config.
                        configRepository.executor.execute(() -> listener.accept("app_configs", activatedValue));
                    }
                }
            }
        } else {
            configRepository = repository;
            ConfigValue defaultValue = ConfigRepository.read(configRepository.defaultStore);
            String defaultConfigAsString = null;
            if (defaultValue != null) {
                try {
                    defaultConfigAsString = defaultValue.configs.getString("app_configs");
                } catch (JSONException e2) {
                }
            }
            // With no default value either, parsing goes ahead on an empty string and a warning is
            // logged under the remote config tag instead of throwing.
            if (defaultConfigAsString == null) {
                defaultConfigAsString = "";
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "app_configs"));
            }
            // Gson is created on first use and stored in GsonHolder, so both branches and later
            // calls reuse the same instance.
            if (GsonHolder.internalGson == null) {
                GsonHolder.internalGson = new com.google.gson.Gson();
            }
            com.google.gson.Gson gson = GsonHolder.internalGson;
            if (gson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalGson");
                throw null;
            }
            // Primitives.wrap returns AppConfig.class unchanged because it is not a primitive
            // type, so this is a plain checked cast of Gson's result.
            return (AppConfig) Primitives.wrap(AppConfig.class).cast(gson.fromJson(new StringReader(defaultConfigAsString), com.google.gson.reflect.TypeToken.get(AppConfig.class)));
        }
        String str = remoteConfigAsString;
        if (GsonHolder.internalGson == null) {
            GsonHolder.internalGson = new com.google.gson.Gson();
        }
        com.google.gson.Gson gson2 = GsonHolder.internalGson;
        if (gson2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalGson");
            throw null;
        }
        // Parses the active-store string, after the listeners have already been queued with that
        // same active value.
        return (AppConfig) Primitives.wrap(AppConfig.class).cast(gson2.fromJson(new StringReader(str), com.google.gson.reflect.TypeToken.get(AppConfig.class)));
    }

    @Override
    public final Flowable observeConfig() {
        // Task kind 0 serves observeConfig and kind 1 loadConfig; both read the values the remote
        // config holds when the stream is subscribed.
        return Flowable.fromCallable(new ConfigTask(this, 0));
    }

    @Override
    public final Flowable loadConfig() {
        return Flowable.fromCallable(new ConfigTask(this, 1));
    }
}

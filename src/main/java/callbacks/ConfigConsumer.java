package callbacks;

import app.ads3.GsonHolder;
import app.config.ConfigManager;
import app.media.TagServices;

import com.code.domain.app.model.AppConfig;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

/**
 * Kind 0 keeps an app config the server sent: it becomes the current config (ConfigManager) and is
 * written as JSON to configs.json in the app's files folder, where AppDirectories.loadAppConfig and
 * the config store read it. A failed write is reported and leaves the config to pass on.
 */
public final class ConfigConsumer implements Consumer<AppConfig> {
    public final TagServices store;
    public final int kind;

    public ConfigConsumer(TagServices store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void accept(AppConfig config) {
        // The served config is the one the app uses from now on.
        ConfigManager.cachedConfig = config;
        // FileWriter truncates the file, so each served config replaces the previous one whole.
        File file = new File(store.context.getFilesDir(), "configs.json");
        Gson gson = GsonHolder.internalGson;
        // The Gson is built on first use and kept in GsonHolder for later calls.
        if (gson == null) {
            gson = new Gson();
            GsonHolder.internalGson = gson;
        }
        // try-with-resources closes the writer even when serialization throws.
        try (Writer writer = new FileWriter(file)) {
            gson.toJson(config, AppConfig.class, writer);
        } catch (Throwable e) {
            // Catching Throwable keeps any failure of the write out of the Rx chain; the cached
            // config stays set.
            androidx.recyclerview.widget.n0_2.r();
        }
    }
}

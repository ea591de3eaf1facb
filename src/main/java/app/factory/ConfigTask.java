package app.factory;

import java.util.concurrent.Callable;

/**
 * The work behind the config source's two streams (kind 0: observeConfig, kind 1: loadConfig):
 * each reads the app config from the remote config through AppConfigProvider.loadAppConfig.
 */
public final class ConfigTask implements Callable<Object> {
    public final AppConfigProvider provider;
    public final int kind;

    public ConfigTask(AppConfigProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // kind is not read here: both streams do the same load, so it only tells the instances
        // apart.
        return AppConfigProvider.loadAppConfig(this.provider);
    }
}

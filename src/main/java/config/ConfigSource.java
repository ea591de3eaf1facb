package config;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Where the app config comes from: observeConfig gives the copy kept on the device, loadConfig
 * fetches it anew (and keeps it).
 */
public interface ConfigSource {
    /**
     * Raw Flowable: the element type is unchecked, so callers cast what they receive.
     */
    Flowable observeConfig();

    Flowable loadConfig();
}

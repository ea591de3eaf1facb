package configsource

import app.usecase.MediaUseCase
import config.ConfigSource
import io.reactivex.rxjava3.core.Flowable

/**
 * What the app-config use case is asked for: the config of the app named appName (the app_name
 * string); type is passed through to the use case as the caller gives it (0 from
 * ConfigResultHandler). Run on the config source, it loads the config anew.
 */
data class ConfigRequest(val appName: String, val type: Int) : MediaUseCase {
    /**
     * The cast throws ClassCastException when obj is not a ConfigSource; appName and type play no
     * part in the load.
     */
    override fun apply(obj: Any?): Flowable<*> = (obj as ConfigSource).loadConfig()
}

package app.config

import android.content.Context
import cache.ImageCache
import com.code.domain.app.model.AppConfig
import configsource.ConfigRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.usecase.AppEvent
import usecase.UseCaseBase

/**
 * Loads the app config through the config use case (imageCache) and keeps the last one in
 * [cachedConfig], which AppDirectories.loadAppConfig hands out. The requests run under
 * [scheduler]; MainActivity cancels it when it is destroyed, which stops the requests still
 * running, and the next request starts a new one.
 */
class ConfigManager(val context: Context, val imageCache: ImageCache) {
    var scheduler: Job = SupervisorJob()

    /**
     * Runs one request; ConfigResultHandler stores a successful config, tells the callback, and
     * (handler case 1) requests again or retries once.
     */
    fun request(callback: ((AppEvent) -> Unit)?, case: Int) {
        // A cancelled job accepts no new children, so without this swap every request after
        // MainActivity's cancel would never run.
        if (scheduler.isCancelled) {
            scheduler = SupervisorJob()
        }
        // The name is looked up on each request; 0 means the package has no such string resource.
        val identifier = context.resources.getIdentifier("app_name", "string", context.packageName)
        if (identifier == 0) {
            throw IllegalArgumentException("Unable to find resource string with name app_name")
        }
        val params = ConfigRequest(context.getString(identifier), 0)
        // Under a SupervisorJob, one failed request does not cancel the others sharing the
        // scheduler.
        CoroutineScope(scheduler + Dispatchers.IO).launch {
            UseCaseBase.execute(imageCache, params, ConfigResultHandler(this@ConfigManager, callback, case))
        }
    }

    companion object {
        /**
         * Shared by every instance; it stays null until a config has been stored.
         */
        @JvmField
        var cachedConfig: AppConfig? = null

        /**
         * Loads the config again; bit 1 of defaults drops the callback (the callers' default).
         */
        @JvmStatic
        fun reload(manager: ConfigManager, callback: ((AppEvent) -> Unit)?, defaults: Int) {
            // Case 1 lets the result handler request again or retry once.
            manager.request(if (defaults and 1 != 0) null else callback, 1)
        }

        /**
         * Loads the config once and tells the callback the outcome.
         */
        @JvmStatic
        fun refresh(manager: ConfigManager, callback: ((AppEvent) -> Unit)?, defaults: Int) {
            // defaults is ignored here: unlike reload, the callback is always passed, and case 0
            // means no retry.
            manager.request(callback, 0)
        }
    }
}

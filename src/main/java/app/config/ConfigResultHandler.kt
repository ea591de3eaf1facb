/*
 * Handles the result of a configuration request in the way chosen by its case number. Every branch
 * stores the AppConfig of a Success event in ConfigManager.cachedConfig. Case 1 chains requests.
 * After a success it forwards the event and starts a new ConfigRequest, named after the app_name
 * string resource, with a DispatchLambda. After a failure it repeats that request with a case 0
 * handler that carries the same callback.
 */
package app.config

import app.viewcallbacks.DispatchLambda
import com.code.domain.app.model.AppConfig
import configsource.ConfigRequest
import kotlin.jvm.internal.Lambda
import logging.ErrorReporter
import app.usecase.AppEvent
import app.usecase.Success
import usecase.UseCaseBase

class ConfigResultHandler(
    private val owner: ConfigManager,
    private val callback: ((AppEvent) -> Unit)?,
    private val case:Int
): Lambda<Unit>(1), (AppEvent) -> Unit {

    fun handle(event: AppEvent) {

        when(case){

            // Case 0 forwards every event, success or not, after caching and logging a success.
            0 -> {if (event is Success) {
                (event.data as AppConfig?)?.let { config -> ConfigManager.cachedConfig = config }
                ErrorReporter.logger.o()
            }
                callback?.invoke(event)
            }
            // on success the result is passed on, otherwise the request is repeated with handler 0
            1 -> {
                if (event is Success) {
                    (event.data as AppConfig?)?.let { config -> ConfigManager.cachedConfig = config }
                    callback?.invoke(event)

                    val context = owner.context
                    val identifier = context.resources.getIdentifier("app_name", "string", context.packageName)
                    if (identifier == 0) {
                        throw IllegalArgumentException("Unable to find resource string with name app_name")
                    }
                    // The throw above means identifier is non-zero here, so the name is always
                    // read and the !! below holds.
                    val applicationName = if (identifier != 0) context.getString(identifier) else null

                    val params = ConfigRequest(applicationName!!, 0)
                    UseCaseBase.execute(owner.imageCache, params, DispatchLambda(owner, 21))
                } else {

                    val context = owner.context
                    val identifier = context.resources.getIdentifier("app_name", "string", context.packageName)
                    if (identifier == 0) {
                        throw IllegalArgumentException("Unable to find resource string with name app_name")
                    }
                    val applicationName = if (identifier != 0) context.getString(identifier) else null

                    val params = ConfigRequest(applicationName!!, 0)
                    // The failed event is not forwarded here; the callback sees only the outcome
                    // of this repeated request, through the case 0 handler.
                    UseCaseBase.execute(owner.imageCache, params, ConfigResultHandler(owner, callback, 0))

                }
            }
            else -> { if (event is Success) {
                (event.data as AppConfig?)?.let { config -> ConfigManager.cachedConfig = config }
            }
                callback?.invoke(event)
            }


        }
    }

    override fun invoke(event: AppEvent) {
        handle(event)
    }
}

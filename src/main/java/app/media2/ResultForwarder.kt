package app.media2

import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success

/**
 * Hands a use case's outcome to the callback: the result's data on success, null on an error;
 * other events (progress) are not passed on.
 */
internal class ResultForwarder(
    private val mode: Int,
    private val callback: ((Any?) -> Any?)?
) : (AppEvent) -> Unit {

    override fun invoke(result: AppEvent) {
        // mode is not read. A null callback makes this a no-op; an error reaches the callback as
        // null.
        if (result is Success) {
            callback?.invoke(result.data)
        } else if (result is ErrorEvent) {
            callback?.invoke(null)
        }
    }
}

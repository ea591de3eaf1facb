/*
 * Handles a failed ad load for one request. With index 0 it first reports the error, using a
 * status picked from the error code. Every index then clears the ad stored for the location, fails
 * and cleans up the request, drops its ad unit and clears the manager's loading flag. failRequest
 * prefers the type converted from the result's own error and falls back to INTERNAL only when that
 * error is null.
 */
package app.ads3

import ad.error.AdError
import ad.error.ErrorType
import android.content.Context
import androidx.recyclerview.widget.e0_2

class AdLoadErrorHandler(
    private val adManager: AdManager,
    private val request: AppRequest,
    private val index: Int
) : (AdResult, AdError) -> Unit {
    override fun invoke(result: AdResult, error: AdError) {
        val internalError = ErrorType.INTERNAL
        when (index) {
            0 -> {
                val location = request.location
                // The error code's ordinal is looked up in EnumSwitchMaps.eventMap. Results 1 and
                // 2 both report SERVER_ERROR, 3 reports UNSUPPORTED_OS_VERSION, and any other
                // result reports REQUEST_ERROR.
                when (EnumSwitchMaps.eventMap[error.code.ordinal]) {
                    1 -> adManager.reportError(error, AdLoadStatus.SERVER_ERROR, location)
                    2 -> adManager.reportError(error, AdLoadStatus.SERVER_ERROR, location)
                    3 -> adManager.reportError(error, ErrorStatus.UNSUPPORTED_OS_VERSION, location)
                    else -> adManager.reportError(error, AdLoadStatus.REQUEST_ERROR, location)
                }

                adManager.putAd(request.location, null)
                failRequest(result.error, internalError)
                request.adUnit = null
                // The loading flag is cleared last, after the request has been failed and cleaned
                // up.
                adManager.loading.set(false)
            }
            else -> {
                adManager.putAd(request.location, null)
                failRequest(result.error, internalError)
                request.adUnit = null
                adManager.loading.set(false)
            }
        }
    }

    private fun failRequest(error: AdError?, fallback: ErrorType) {
        val type = error?.toErrorType() ?: fallback
        adManager.fail(request, type)
        adManager.cleanup(request)
    }
}

class RecyclerBinderFactory(
    private val host: RecyclerHost,
    private val context: Context
) : (LaunchTracker, EventTarget) -> Any {
    override fun invoke(cb: LaunchTracker, et: EventTarget): Any =
        RecyclerEventBinder(host, e0_2(context), cb, et)
}

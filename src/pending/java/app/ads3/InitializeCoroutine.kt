package app.ads3

import app.signals.ChooserHelper
import app.ui.browser.ViewIntentBuilder
import app.viewcallbacks.DispatchLambda
import kotlinx.coroutines.Dispatchers

/**
 * Runs the initialize step for the request with the application context on the main dispatcher.
 */
suspend fun initializeCoroutine(request: LaunchRequest): Any? {
    // The context comes from the shared provider, not from the request.
    val context = ContextProvider.getContext()
    // Dispatchers.Main is passed in, so the helper's main-thread work needs a main looper.
    return ChooserHelper.initialize(
        request,
        context,
        ViewIntentBuilder,
        DispatchLambda(context, 8),
        Dispatchers.Main
    )
}

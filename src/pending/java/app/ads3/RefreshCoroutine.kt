package app.ads3

import app.signals.ChooserHelper
import app.ui.browser.BrowserIntentBuilder
import app.ui.browser.BrowserIntentResolver
import kotlinx.coroutines.Dispatchers

/**
 * Runs the refresh step for the request with the application context on the main dispatcher.
 */
suspend fun refreshCoroutine(request: LaunchRequest): Any? {
    // Same shape as the initialize step, but passes a resolver and a builder instead of a dispatch
    // lambda.
    val context = ContextProvider.getContext()
    return ChooserHelper.refresh(
        request,
        context,
        BrowserIntentResolver,
        BrowserIntentBuilder,
        Dispatchers.Main
    )
}

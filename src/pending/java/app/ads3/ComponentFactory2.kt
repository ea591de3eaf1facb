/*
 * Builds one of two providers from the same three dependencies: a network requester and a request
 * queue taken from the app container, plus a tracker taken from the lazy services.
 */
package app.ads3

class ComponentFactory2(private val source: AppContainer, private val locator: AdEventListener, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Index zero yields an ItemProvider, and every other index yields a ProgressProvider.
        return when (index) {
            0 -> {
                val app = source as AppDependencies
                val config = app.getNetworkRequester()
                val queue = app.getRequestQueue()
                val tracker = (locator as LazyServices).getTracker()
                ItemProvider(config, queue, tracker)
            }
            else -> {
                val app = source as AppDependencies
                val config = app.getNetworkRequester()
                val queue = app.getRequestQueue()
                val tracker = (locator as LazyServices).getTracker()
                ProgressProvider(config, queue, tracker)
            }
        }
    }
}

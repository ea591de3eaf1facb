/*
 * Turns one lazy component into one of four values: a storage component, a new analytics tracker,
 * the request queue or the raw analytics settings.
 */
package app.ads3

/**
 * Builds or reads values from the lazily created component; [index] selects which.
 */
class LazyProvider(private val delegate: Lazy<*>, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> StorageComponent(((delegate.value as Marker) as SdkDependencies).context)
            1 -> {
                // The config is read from the reference on every call, so later calls see a
                // replaced config; its mode and options then build a new AnalyticsTracker.
                val analytics = ((((delegate.value as AppContainer) as AppDependencies).getConfigReference().get()) as AppConfig).analytics
                AnalyticsTracker(analytics.mode, analytics.options)
            }
            2 -> ((delegate.value as AppContainer) as AppDependencies).getRequestQueue()
            else -> ((((delegate.value as AppContainer) as AppDependencies).getConfigReference().get()) as AppConfig).analytics
        }
    }
}

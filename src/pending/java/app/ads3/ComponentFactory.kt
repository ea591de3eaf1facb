/*
 * Builds one dependency per call, chosen by index, from a ComponentHolder. Each branch reads the
 * holder's app, sdk and services members through casts to AppDependencies, SdkDependencies and
 * LazyServices. A holder carrying other types therefore throws ClassCastException in the first
 * branch that touches them. Arguments are evaluated left to right, and reading a Lazy's value runs
 * its initializer the first time. The order of the arguments thus sets the order in which lazy
 * dependencies get created. Every branch except index 2 constructs a new object on each call.
 */
package app.ads3

import viewcache.ViewCacheWrapper

// Builds the component selected by index from the holder's dependencies.
class ComponentFactory(
    private val context: ComponentHolder,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            // MraidBridge receives the sdk view state wrapped in a fresh ViewCacheWrapper, plus
            // the ViewCacheHolder held lazily by the holder.
            0 -> MraidBridge(
                context.appContext,
                (context.app as AppDependencies).appName(),
                context.mraidStateLazy.value,
                (context.app as AppDependencies).content(),
                ViewCacheWrapper((context.sdk as SdkDependencies).viewState()),
                context.viewCacheHolderLazy.value,
                context.analytics.trackerMapper(),
                (context.services as LazyServices).getTracker()
            )
            1 -> InternalWebView(
                (context.app as AppDependencies).appName(),
                (context.app as AppDependencies).sessionId(),
                context.urlParserLazy.value,
                (context.app as AppDependencies).tokenHolderLazy.value,
                context.appContext,
                (context.app as AppDependencies).content(),
                (context.app as AppDependencies).packageSupplier(),
                context.analytics.trackerMapper(),
                context.classTagLazy.value,
                context.omTrackerLazy.value,
                context.screenInfo.value,
                (context.services as LazyServices).getTracker()
            )
            // Index 2 constructs nothing; it returns the omTracker held lazily by analytics, so
            // repeated calls yield that one lazily created instance.
            2 -> context.analytics.omTrackerLazy.value
            3 -> NativeAdManager(
                (context.app as AppDependencies).content(),
                (context.app as AppDependencies).packageSupplier(),
                (context.services as LazyServices).getTracker()
            )
            4 -> AdDownloader(
                (context.app as AppDependencies).sessionId(),
                (context.app as AppDependencies).tag(),
                (context.app as AppDependencies).userId(),
                (context.sdk as SdkDependencies).clock(),
                context.appContext
            )
            5 -> DelegatingEventTracker(
                (context.services as LazyServices).getTracker()
            )
            6 -> CommandHandler(
                (context.sdk as SdkDependencies).uiPosterLazy.value,
                context.commandQueueLazy.value
            )
            7 -> ViewCacheHolder(
                (context.sdk as SdkDependencies).viewState()
            )
            // LifecycleMonitor receives the same lazily held ViewCacheHolder value that
            // MraidBridge gets in index 0.
            8 -> LifecycleMonitor(
                context.appContext,
                (context.app as AppDependencies).sessionId(),
                context.viewCacheHolderLazy.value,
                (context.services as LazyServices).getTracker()
            )
            // BannerViewController takes its Android context from the sdk dependencies, not from
            // the holder's appContext used by the other branches.
            9 -> BannerViewController(
                (context.sdk as SdkDependencies).context,
                (context.app as AppDependencies).endpoint(),
                (context.app as AppDependencies).zoneId(),
                (context.app as AppDependencies).authToken(),
                (context.sdk as SdkDependencies).loggingClient(),
                (context.app as AppDependencies).tag(),
                (context.app as AppDependencies).analyticsTagLazy.value,
                (context.app as AppDependencies).bannerStoreLazy.value,
                (context.app as AppDependencies).measurementSessionLazy.value,
                (context.app as AppDependencies).deviceManagerLazy.value
            )
            10 -> EventDispatcher(
                (context.services as LazyServices).getTracker()
            )
            // Any index above 11, and any negative index, falls through to the AdMobListener
            // branch below.
            11 -> UrlParser(
                context.redirectResolverLazy.value
            )
            else -> AdMobListener(
                (context.sdk as SdkDependencies).context,
                (context.sdk as SdkDependencies).uiPosterLazy.value,
                (context.app as AppDependencies).appName(),
                context.eventTrackerLazy.value,
                (context.app as AppDependencies).userId(),
                (context.app as AppDependencies).content(),
                context.omTrackerLazy.value,
                (context.services as LazyServices).getTracker()
            )
        }
    }
}

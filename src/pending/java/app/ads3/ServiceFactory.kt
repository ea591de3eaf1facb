/*
 * Builds the SDK's core components from the initializer, one for each count: dependencies wrapping
 * the application, app dependencies, a player helper, component holders and a registry, along with
 * plain accessors for the config, the app container and the manager. Reading the locator's lazy
 * properties creates those components on first access, so one branch can trigger the construction
 * of others. Counts up to five build a new object on every call, while six to eight return objects
 * that already exist.
 */
package app.ads3

class ServiceFactory(private val locator: SdkInitializer, private val count: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (count) {
            0 -> {
                val applicationContext = locator.getApplication().applicationContext
                val application = locator.getApplication()
                return SdkDependencies(application, applicationContext)
            }
            1 -> {
                val config = locator.getConfig()
                val lazyValue = locator.executorProvider.value
                val adStateListener = lazyValue as ExecutorProvider
                val lazyValue2 = locator.adStateListener.value
                // This value is cast to AdStateListener here and to AdComponentHolder in the
                // manager branch, so whatever the lazy holds must be both.
                val adEventListener = lazyValue2 as AdStateListener
                val pair = locator.getSessionState()
                return AppDependencies(config, adStateListener, adEventListener, pair)
            }
            2 -> {
                val config = locator.getConfig()
                val lazyValue = locator.appContainer.value
                val appContainer = lazyValue as AppContainer
                return PlayerHelper(config, appContainer)
            }
            3 -> {
                val config = locator.getConfig()
                val pair = locator.getSessionState()
                return AdComponentHolder(config, pair)
            }
            4 -> {
                val config = locator.getConfig()
                val lazyValue = locator.appContainer.value
                val appContainer = lazyValue as AppContainer
                val pair = locator.getSessionState()
                return ComponentHolder(config, appContainer, pair)
            }
            5 -> {
                val config = locator.getConfig()
                val lazyValue = locator.executorProvider.value
                val adStateListener = lazyValue as ExecutorProvider
                val lazyValue2 = locator.appContainer.value
                val appContainer = lazyValue2 as AppContainer
                val lazyValue3 = locator.playerHelper.value
                val playerHelper = lazyValue3 as PlayerHelper
                val pair = locator.getSessionState()
                return ComponentRegistry(config, adStateListener, appContainer, playerHelper, pair)
            }
            6 -> return locator.getConfig()
            7 -> {
                val lazyValue = locator.appContainer.value
                return lazyValue as AppContainer
            }
            8 -> {
                val lazyValue = locator.adStateListener.value
                val deps = lazyValue as AdComponentHolder
                return deps.getManager()
            }
            else -> {
                // Wraps the config, app container and manager branches in Kotlin lazy delegates,
                // so each one is resolved at most once, when its value is first read.
                val lazyConfig = lazy(ServiceFactory(locator, 6))
                val lazyStorage = lazy(ServiceFactory(locator, 7))
                val lazyNetwork = lazy(ServiceFactory(locator, 8))
                return LazyServices(lazyConfig, lazyStorage, lazyNetwork)
            }
        }
    }
}

/*
 * Builds a player or ad component selected by kind, or delegates to a function for any other kind.
 * The four captured values play different roles in each branch and are cast only when invoke runs.
 * A mismatched pairing therefore throws ClassCastException at invocation, not at construction.
 * Kind 0 builds an AdRequestExecutor, kind 1 a PlaybackCoordinator and kind 2 a
 * PlayerControllerImpl.
 */
package app.ads3

/**
 * kind değerine göre yakalanan bağımlılıklardan farklı bileşenleri oluşturan ortak fabrika
 */
class ServiceComponentFactory(
    val source: Any,
    val registry: Any,
    val androidComponent: Any,
    val dependency: Any,
    val kind: Int,
) : () -> Any {

    /**
     * This constructor takes androidComponent first and a typed ComponentRegistry, then forwards
     * every value in the primary constructor's order.
     */
    constructor(
        androidComponent: AndroidComponent,
        source: Any,
        registry: ComponentRegistry,
        dependency: Any,
        kind: Int,
    ) : this(source, registry, androidComponent, dependency, kind)

    override fun invoke(): Any {
        // For kinds outside 0 to 2, source must be an (Any, Any, Any) -> Any, and it receives
        // registry, androidComponent and dependency in that order.
        return when (kind) {

            // In this branch source supplies both executors, registry is the ApplicationComponent
            // and dependency is the TrackerModule.
            0 -> {
                val executors = source as ExecutorProvider
                val executor = executors.executor()
                val component = registry as ApplicationComponent
                val holder = component.defaultHolder
                val networkState = component.networkState()
                val eventRegistry = component.eventRegistry()
                val mainHandler = (androidComponent as SdkDependencies).getMainHandler()
                val networkExecutor = executors.networkExecutor
                val tracker = (dependency as TrackerModule).getTracker()
                AdRequestExecutor(
                    executor,
                    holder,
                    networkState,
                    eventRegistry,
                    mainHandler,
                    networkExecutor,
                    tracker
                )
            }

            // Here registry is a ComponentRegistry and dependency is the ApplicationComponent, so
            // the roles differ from kind 0.
            1 -> {
                val ctx = (androidComponent as SdkDependencies).context
                val executor = (source as ExecutorProvider).executor()
                val holder = registry as ComponentRegistry
                val playerController = holder.playerController
                val playlist = holder.playlist
                val appContainer = (dependency as ApplicationComponent).appContainer()
                PlaybackCoordinator(ctx, executor, playerController, playlist, appContainer)
            }

            // Here source is the ApplicationComponent, registry is the ComponentRegistry and
            // dependency is a PlayerHelperProvider.
            2 -> {
                val android = androidComponent as SdkDependencies
                val ctx = android.context
                val sp = android.getSharedPreferences()
                val loop = android.getMainHandler()
                val component = source as ApplicationComponent
                val settings = component.settings
                val viewCache = component.getViewCache()
                val dataStore = component.dataStore
                val cacheKeyProvider = component.cacheKeyProvider()
                val cacheProvider = component.cacheProvider
                val viewConfig = component.viewConfig
                // lazy defers ComponentValueFactory until the value is first requested, and
                // Kotlin's default synchronized lazy runs it at most once.
                val lazyValue = lazy(ComponentValueFactory(component, 8))
                val holder = registry as ComponentRegistry
                val trackProvider = holder.trackProvider
                val progressProvider = holder.progressProvider
                val networkState = component.networkState()
                val itemProvider = holder.itemProvider
                val appContainer = component.appContainer()
                val playerHelper = (dependency as PlayerHelperProvider).getPlayerHelper()
                PlayerControllerImpl(
                    ctx,
                    sp,
                    loop,
                    settings,
                    viewCache,
                    dataStore,
                    cacheKeyProvider,
                    cacheProvider,
                    viewConfig,
                    lazyValue,
                    trackProvider,
                    progressProvider,
                    networkState,
                    itemProvider,
                    appContainer,
                    playerHelper
                )
            }

            else -> {
                (source as (Any, Any, Any) -> Any)(registry, androidComponent, dependency)
            }
        }
    }
}

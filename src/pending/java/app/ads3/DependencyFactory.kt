/*
 * Creates one of eight SDK components per call, selected by the type code, from three untyped
 * inputs that each branch casts to the types it needs. What first, second and third must be
 * differs per code. A mismatch throws ClassCastException when invoke runs, not at construction.
 * The secondary constructor fixes code 4 and reorders its arguments.
 */
package app.ads3

import bindings.ArtistListBinding
import callbacks.IndexedCallback
import handlers.BoundCallback
import platform.ContextAccess

/**
 * Creates SDK components selected by type.
 */
class DependencyFactory(
    private val type: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any
) : Function0<Any?> {
    /**
     * Fixes type 4 and swaps positions: adComponentHolder becomes second and trackerComponent
     * becomes third, which is where branch 4 reads each of them.
     */
    constructor(
        marker: Marker,
        trackerComponent: AdEventListener,
        adComponentHolder: AdComponentHolder
    ) : this(4, marker, adComponentHolder, trackerComponent)

    override fun invoke(): Any? {
        return when (type) {
            // Combines the executor from first, five services from second's AppDependencies, and
            // the tracker from third.
            0 -> CacheKeyProvider(
                (first as ExecutorProvider).executor(),
                (second as AppDependencies).timeSource(),
                (second as AppDependencies).identity(),
                (second as AppDependencies).session(),
                (second as AppDependencies).networkService(),
                (second as AppDependencies).sdkConfig(),
                (third as LazyServices).getTracker()
            )
            1 -> DownloadConfig(
                (first as SdkDependencies).context,
                (first as SdkDependencies).getViewCache(),
                (second as AppDependencies).fileCache(),
                (second as AppDependencies).networkService(),
                (third as PlayerHelper).provide()
            )
            // Reads three lazies of second (shared state, track provider, device context), which
            // creates any not yet built.
            2 -> RequestBuilder(
                (first as SdkDependencies).context,
                (second as AppDependencies).fileCache(),
                (second as AppDependencies).session(),
                (second as AppDependencies).networkService(),
                (first as SdkDependencies).getSharedPreferences(),
                (second as AppDependencies).sdkConfig(),
                (second as AppDependencies).sharedStateLazy.value as SharedState,
                (second as AppDependencies).trackProviderLazy.value as TrackProvider,
                (third as AdComponentHolder).getManager(),
                (second as AppDependencies).deviceContextLazy.value as DeviceContext
            )
            // Each dependency is wrapped in a Kotlin lazy, so no LazyGetter or LazyProvider target
            // is resolved until ComponentBundle reads it. First is passed through as an existing
            // Lazy.
            3 -> {
                // Lazies are created in this order before being handed over in constructor order.
                val getter0 = lazy(
                    LazyGetter(
                        second as LazyServices,
                        0
                    )
                )
                val provider2 = lazy(
                    LazyProvider(
                        third as Lazy<*>,
                        2
                    )
                )
                val provider3 = lazy(
                    LazyProvider(
                        third as Lazy<*>,
                        3
                    )
                )
                val getter1 = lazy(
                    LazyGetter(
                        second as LazyServices,
                        1
                    )
                )
                val getter2 = lazy(
                    LazyGetter(
                        second as LazyServices,
                        2
                    )
                )
                val getter3 = lazy(
                    LazyGetter(
                        second as LazyServices,
                        3
                    )
                )
                // Positions follow ComponentBundle's parameters, not the creation order above:
                // provider3 is first and the Lazy from first is fourth.
                ComponentBundle(
                    provider3,
                    getter0,
                    provider2,
                    first as Lazy<*>,
                    getter1,
                    getter2,
                    getter3
                )
            }
            // One binding instance is shared by DelegatingEventTracker, m1_2 and BoundCallback,
            // and the tracker goes both into the binding and into the event tracker.
            4 -> {
                val preferences = (first as SdkDependencies).getSharedPreferences()
                val tracker = (third as LazyServices).getTracker()
                val binding = ArtistListBinding(preferences, tracker)
                // The let sets adapter after construction and returns the same PlayerSettings, so
                // callers get the configured object.
                PlayerSettings(
                    DelegatingEventTracker(
                        binding,
                        tracker
                    ),
                    androidx.lifecycle.m1_2(binding),
                    IndexedCallback(25),
                    BoundCallback(
                        binding,
                        25
                    ),
                    (second as AdComponentHolder).preferencesLazy.value as PreferencesHolder
                ).let { settings -> settings.adapter = android.support.v4.media.session.e0_2(21); settings }
            }
            // First must be a three-argument function. It receives second's source, second itself
            // and third, and its result is cast to VideoProgressController.
            5 -> (first as Function3<Any?, Any?, Any?, Any?>).invoke(
                (second as ProgressHost).source,
                second as ProgressHost,
                third as UiPoster
            ) as VideoProgressController
            // Expects the registry's measurementSession value to be a PlayerController.
            6 -> RequestDispatcher(
                (first as ComponentRegistry).measurementSession.value as PlayerController,
                (second as AppDependencies).identity(),
                (second as AppDependencies).adTraits(),
                (third as LazyServices).getTracker()
            )
            else -> LinkHandler(
                ContextAccess((first as SdkDependencies).context),
                (second as AppDependencies).networkService(),
                (third as LazyServices).getTracker()
            )
        }
    }
}

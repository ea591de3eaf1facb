/*
 * Builds the two tracking pieces: index zero makes a TrackingStore over the tracking preferences
 * and the clock, and any other index makes a TrackingSender that sends through the network
 * requester. The SDK container lazy is read on every call and must hold SdkDependencies for index
 * zero and AppDependencies otherwise.
 */
package app.ads3

import android.content.SharedPreferences

class TrackingFactory(private val sdkContainer: Lazy<*>, private val services: LazyServices, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val sdk = sdkContainer.value
                val marker = sdk as Marker
                val deps = marker as SdkDependencies
                val prefs: SharedPreferences = deps.trackingSharedPreferences
                val storage = services.clock
                val clockValue = storage.value
                val provider = clockValue as ClockProvider
                TrackingStore(prefs, provider)
            }
            else -> {
                val sdk = sdkContainer.value
                val app = sdk as AppContainer
                val deps = app as AppDependencies
                val executor = deps.getNetworkRequester()
                val storage = services.config
                // The sender needs services.config to hold a TrackingStore; otherwise this cast
                // throws.
                val trackingStore = storage.value as TrackingStore
                val tracker = services.getTracker()
                TrackingSender(executor, trackingStore, tracker)
            }
        }
    }
}

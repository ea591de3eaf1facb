/*
 * Builds one device- or storage-related component per call, chosen by the type code given at
 * construction and fed from the receiver, which every branch casts to SdkDependencies. Each call
 * creates a new instance. Codes 0 to 6 map to fixed classes, and any other code falls through to
 * CacheProvider. A receiver of another type makes the cast throw ClassCastException.
 */
package app.ads3

import android.preference.PreferenceManager

/**
 * Generic dependency factory with keyed outputs.
 */
class ComponentFactory4(
    private val receiver: Marker,
    private val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> ContentResolverLoader(
                (receiver as SdkDependencies).context,
                (receiver as SdkDependencies).contentResolver
            )
            // Reads the values of two lazies on the receiver, which creates them on first use.
            1 -> DeviceContext(
                (receiver as SdkDependencies).context,
                (receiver as SdkDependencies).assetLoaderLazy.value as AssetLoader,
                (receiver as SdkDependencies).sessionLazy.value as DeviceTypeDetector
            )
            2 -> GoogleAdvertisingInfo(
                (receiver as SdkDependencies).context
            )
            3 -> PackageInfoProvider(
                (receiver as SdkDependencies).context.packageManager
            )
            4 -> NetworkState(
                (receiver as SdkDependencies).context
            )
            5 -> TrackProvider(
                (receiver as SdkDependencies).getSharedPreferences()
            )
            // Uses the context's default shared preferences, unlike code 5, which takes the
            // receiver's getSharedPreferences.
            6 -> PreferencesHolder(
                PreferenceManager.getDefaultSharedPreferences(
                    (receiver as SdkDependencies).context
                )
            )
            else -> CacheProvider(
                (receiver as SdkDependencies).context,
                (receiver as SdkDependencies).getMainHandler()
            )
        }
    }
}

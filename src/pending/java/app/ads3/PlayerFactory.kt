/*
 * Resolves player-related values from the app dependencies, with count choosing which one: the
 * player type, surface factories, a player session, a playback delegate, an advertising ID
 * provider or a view config. Branches that read lazy properties create them on first access.
 */
package app.ads3

import android.util.Log

class PlayerFactory(private val playerHolder: AppDependencies, private val count: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (count) {
            0 -> {
                val container = playerHolder.getConfigReference().get()
                val app = container
                val config = app?.videoPlayer
                val str = config?.playerType
                // Falls back to PlayerType.EXO_PLAYER when the config reference is empty, has no
                // video player section or has no player type.
                val bytes = str ?: PlayerType.EXO_PLAYER
                val type = bytes
                Log.d(LogTags.TAG, "Video player type: " + type)
                bytes
            }
            1 -> {
                // Here count is one, so the test is false and this always returns the
                // SurfaceFactory with index zero, which builds a PlaybackRenderer.
                if (1 != count) {
                    SurfaceFactory(playerHolder, 1)
                } else {
                    SurfaceFactory(playerHolder, 0)
                }
            }
            2 -> {
                val config = playerHolder.getContextHolder()
                val lazy = playerHolder.viewConfig
                val value = lazy.value
                val viewConfig = value as ViewConfig
                PlayerSession(viewConfig, config)
            }
            3 -> {
                // Here count is three, so the test is true and this always returns the
                // SurfaceFactory with index one, which builds a MediaPlayerController.
                if (1 != count) {
                    SurfaceFactory(playerHolder, 1)
                } else {
                    SurfaceFactory(playerHolder, 0)
                }
            }
            4 -> {
                val config = playerHolder.getContextHolder()
                PlaybackDelegate(config)
            }
            5 -> {
                val lazy = playerHolder.advertisingInfo
                val a = lazy.value
                val aVar = a as GoogleAdvertisingInfo
                val lazy2 = playerHolder.contentResolverLoader
                val value2 = lazy2.value
                val dVar = value2 as ContentResolverLoader
                AdvertisingIdProvider(aVar, dVar)
            }
            else -> {
                val context = playerHolder.getContext()
                ViewConfig(context)
            }
        }
    }
}

/*
 * Puts two surface-backed player builders behind one five-argument function: index zero makes a
 * PlaybackRenderer, and any other index makes a MediaPlayerController. The arguments arrive
 * untyped and are cast by position, so callers pass the surface view, the optional surface config,
 * the UI poster and the service handle in slots two to five.
 */
package app.ads3

import android.content.Context
import android.view.SurfaceView

class SurfaceFactory(private val playerHolder: AppDependencies, private val index: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        return when (index) {
            0 -> {
                // Index zero takes the context from the first slot; the playback delegate and the
                // progress controller factory come from lazy properties on playerHolder and are
                // created on first read.
                val ctx = p1 as Context
                val playback = p2 as SurfaceView
                val audio = p3 as SurfaceConfig?
                val display = p4 as UiPoster
                val feedback = p5 as ServiceHandle
                val storage = playerHolder.playbackDelegate
                val delegateValue = storage.value
                val state = delegateValue as PlaybackDelegate
                val az = playerHolder.progressControllerFactory
                val dispatcher = az.value
                PlaybackRenderer(ctx, state, playback, audio, display, dispatcher)
            }
            else -> {
                val renderer = p2 as SurfaceView
                val mode = p3 as SurfaceConfig?
                val network = p4 as UiPoster
                val commands = p5 as ServiceHandle
                val z = playerHolder.progressControllerFactory
                val dispatcher = z.value
                val az = playerHolder.playerListenerFactory
                val listenerFactory = az.value
                MediaPlayerController(renderer, mode, network, dispatcher, listenerFactory, commands)
            }
        }
    }
}

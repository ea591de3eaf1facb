/*
 * Builds, on every invocation, a new PlaybackLockController for the service when kind is 0, else a
 * ScreenStateReceiver.
 */
package app.mediaplayer

import com.code.app.mediaplayer.AudioPlayerService

class ControllerFactoryAction(
    private val service: AudioPlayerService,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> PlaybackLockController(service)
        else -> ScreenStateReceiver()
    }
}

/*
 * Clears the PlaybackController's suspended flag, forwards flag to the inner player's
 * playWhenReady and resets the volume to 1f. Kinds 0 and 1 run the same steps, and other kinds do
 * nothing. The casts throw ClassCastException if first or second has another type.
 */
package app.mediaplayer

class ResumeAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                first as PlaybackController
                first.suspended = false
                second as ForwardingPlayer

                ForwardingPlayer.callInnerPlayWhenReady(second, flag)

                second.setVolume(1f)
            }

            1 -> {
                first as PlaybackController
                first.suspended = false
                second as ForwardingPlayer

                ForwardingPlayer.callInnerPlayWhenReady(second, flag)

                second.setVolume(1f)
            }
        }
    }
}

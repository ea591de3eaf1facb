/*
 * Runs one of four step sequences on a ForwardingPlayer, chosen by kind. The first two are a
 * super-call or a seek to the default position, each followed by a call to d_2.j0 with the
 * PlaybackController. The other two reset the volume to 1f, with the last one stopping the inner
 * player first.
 */
package app.mediaplayer

class PlaybackCallbackAction(
    private val owner: ForwardingPlayer,
    private val player: PlaybackController,
    private val kind: Int
) : () -> Unit {
    /**
     * The two-argument form fixes kind 4, which only calls setVolume(1f).
     */
    constructor(
        player: PlaybackController,
        owner: ForwardingPlayer
    ) : this(owner, player, 4)

    override fun invoke() {
        when (kind) {
            0 -> {
                ForwardingPlayer.callSuperK(owner)
                // owner.timeoutMs is read when the action runs, not when it is built, so a later
                // change to the timeout is picked up.
                com.bumptech.glide.d_2.j0(player, 1.0f, true, owner.timeoutMs, 24)
            }

            1 -> {
                ForwardingPlayer.callSuperK(owner)
                com.bumptech.glide.d_2.j0(player, 1.0f, true, owner.timeoutMs, 24)
            }

            2 -> {
                ForwardingPlayer.seekToDefaultPosition(owner.innerPlayer)
                com.bumptech.glide.d_2.j0(player, 1.0f, true, owner.timeoutMs, 24)
            }

            3 -> {
                ForwardingPlayer.seekToDefaultPosition(owner.innerPlayer)
                com.bumptech.glide.d_2.j0(player, 1.0f, true, owner.timeoutMs, 24)
            }

            4 -> {
                owner.setVolume(1f)
            }

            else -> {
                ForwardingPlayer.callInnerStop(owner)
                owner.setVolume(1f)
            }
        }
    }
}

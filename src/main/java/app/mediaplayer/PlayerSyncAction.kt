/*
 * Seeks the owner through its super implementation and copies the owner's playWhenReady onto the
 * inner player. Only while playing, it then calls d_2.j0 with the PlaybackController: kind 0
 * passes false, 0L and 28, and other kinds pass true, the current timeoutMs and 24.
 */
package app.mediaplayer

class PlayerSyncAction(
    private val owner: ForwardingPlayer,
    private val index: Int,
    private val positionMs: Long,
    private val player: PlaybackController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        ForwardingPlayer.callSuperSeekTo(owner, index, positionMs)
        val inner = owner.innerPlayer
        if (inner.playWhenReady != owner.playWhenReady) {
            inner.playWhenReady = owner.playWhenReady
        }

        if (owner.playWhenReady) {
            when (kind) {
                0 -> com.bumptech.glide.d_2.j0(player, 1.0f, false, 0L, 28)

                else -> com.bumptech.glide.d_2.j0(player, 1.0f, true, owner.timeoutMs, 24)
            }
        }
    }
}

package app.mediaplayer

class VolumeResetAction(
    private val owner: ForwardingPlayer,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Every kind ends in setVolume(1f), so the kind value does not change the result.
        when (kind) {
            0 -> owner.setVolume(1f)
            1 -> owner.setVolume(1f)
            else -> owner.setVolume(1f)
        }
    }
}

package app.mediaplayer

class VolumeResetAction(
    private val owner: ForwardingPlayer,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Every kind ends in q(1f), so the kind value does not change the result.
        when (kind) {
            0 -> owner.q(1f)
            1 -> owner.q(1f)
            else -> owner.q(1f)
        }
    }
}

/*
 * Calls one of two callbacks on a PlaybackListener, passing the name and id from source. Kind 0
 * calls onEvent, and any other kind calls onEventResult with 0L and null as its last two
 * arguments.
 */
package app.ads3

class ListenerNotifier(
    val source: ListenerEvent,
    val kind: Int,
) : (PlaybackListener) -> Unit {

    override fun invoke(it: PlaybackListener) {
        when (kind) {
            0 -> {
                it.onEvent(source.name(), source.id())
            }

            else -> {
                it.onEventResult(source.name(), source.id(), 0L, null)
            }
        }
    }
}

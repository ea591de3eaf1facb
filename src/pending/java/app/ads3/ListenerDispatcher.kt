/*
 * Groups three one-argument callbacks in one class. The index decides how the call argument and
 * the two captured values are cast and used, and a mismatched pairing throws ClassCastException.
 */
package app.ads3

import android.view.View
import app.AppDirectories
import ad.error.AdError

/**
 * One-argument callbacks; [index] selects which one runs and how the captured values are used.
 */
class ListenerDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val container = p1 as View
                // Index zero treats the argument as the container view and the captured values as
                // its settings and directories.
                return ContainerController(container, first as ContainerSettings, second as AppDirectories)
            }
            1 -> {
                val callbacks = p1 as ListenerCallbacks
                val adUnit = first as AdUnitInfo
                callbacks.notifyError(adUnit.location(), adUnit.identifier(), second as AdError)
                return Unit
            }
            else -> {
                val target = p1 as ImpressionTarget
                val session = (target as PlaybackViewModel).session
                // Without a session no impression is prepared or tracked, but the success line
                // naming the captured URL is still logged below.
                if (session != null) {
                    val unit = session.unit
                    val name = unit.name
                    val metrics = unit.metrics
                    session.prepare(name, metrics.width, metrics.height)
                    session.trackImpression()
                } else {
                    val tag = ImpressionLog.TAG
                }
                (first as EventLogger).log("Url impression callback success: " + (second as String))
                return Unit
            }
        }
    }
}

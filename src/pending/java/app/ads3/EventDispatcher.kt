/*
 * Groups several unrelated zero-argument callbacks in one class. The count given at construction
 * picks a branch in invoke, and each branch casts the captured owner to the type it needs, so
 * pairing an owner with the wrong count throws ClassCastException. Count zero runs the page load
 * timeout check, and the other counts return a dependency.
 */
package app.ads3

import com.google.android.gms.internal.measurement.q3_2
import errors.ErrorCode
import extractor.ExtractorFactory
import source.MediaSourceFactory
import java.util.TreeSet

/**
 * No-argument callbacks; [count] selects which one runs on the captured [owner].
 */
class EventDispatcher(private val owner: Any, private val count: Int) : Function0<Any?> {
    /**
     * invoke calls this only with count zero; a direct call with any other count instead reports
     * ERROR_CREATING_VIEW on the owner, treated as an ImpressionView.
     */
    fun handleEvent() {
        if (count != 0) {
            val defaultValue = Defaults.DEFAULT_VALUE
            (owner as ImpressionView).onViewError(ErrorCode.ERROR_CREATING_VIEW)
            return
        }
        val metrics = owner as LayoutMetrics
        // A load that has already finished is left alone; otherwise a timeout event with an empty
        // payload is sent and, if a playback session exists, the timeout error is reported on it.
        if (!metrics.finished) {
            metrics.sendEvent(LoadEvent.TIMEOUT_EVENT, "")
            val session = ((metrics.callbacks.listener) as PlaybackViewModel).session
            session?.reportError(ErrorCode.WEB_VIEW_PAGE_LOAD_TIMEOUT)
        }
    }

    override fun invoke(): Any? {
        // There is no case for five, so five, like any count above seven or below zero, falls to
        // the shared-component branch.
        when (count) {
            0 -> {
                handleEvent()
                return Unit
            }
            1 -> {
                val lifecycle = owner as q3_2
                val tg = (lifecycle.P as Marker) as SdkDependencies
                return EventBuilder(tg.getEventStore())
            }
            3 -> {
                val gh = ((owner as ConfigWrapper).treeSetFactory).invoke() as TreeSet<*>
                return gh
            }
            4 -> {
                val holder = (((owner as SdkInitializer).appContextHolder) as AppContextHolder).getBaseComponent() as AppDependencies
                return holder.getConfigReference()
            }
            2 -> {
                val dependencies = (owner as AdStateListener) as AdComponentHolder
                return dependencies.getManager()
            }
            6 -> {
                val playerHolder = ((owner) as ContextHolder) as PlayerState
                return MediaSourceFactory(playerHolder.cacheDataSourceFactory, ExtractorFactory())
            }
            7 -> {
                val helper = owner as PlayerHelper
                val a = helper.getTrackingContext()
                val zcLazy = helper.measurementComponent
                return OpenMeasurementTracker(a, zcLazy.value as MeasurementComponent)
            }
            else -> {
                return ((owner as AppContainer) as AppDependencies).getSharedComponent()
            }
        }
    }
}

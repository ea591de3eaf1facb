/*
 * Exposes the AdUnitController constructor as a nine-argument Kotlin function value, so code that
 * takes a factory of that function type can build controllers without naming the class.
 */
package app.ads3

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Constructor reference to [AdUnitController].
 */
object AdUnitControllerConstructor : (AdRenderer, PlaybackViewModel, Handler, AtomicReference<*>, ScheduledExecutorService, EventBuilder, TrackProvider, PlayerConfig, EventTracker) -> AdUnitController {
    /**
     * Forwards every argument unchanged and by position, so the order of the function type must
     * match the constructor's.
     */
    override fun invoke(
        adFactory: AdRenderer, adBreak: PlaybackViewModel, tag: Handler,
        player: AtomicReference<*>, player1: ScheduledExecutorService,
        eventBuilder: EventBuilder, noticeObj: TrackProvider,
        trackerObj: PlayerConfig, handler: EventTracker,
    ): AdUnitController =
        AdUnitController(
            adFactory,
            adBreak,
            tag,
            player,
            player1,
            eventBuilder,
            noticeObj,
            trackerObj,
            handler,
        )
}

/*
 * Acts as a typed nine-argument function that builds a PlaybackSession, passing each argument
 * straight through in the same order. As an object, it can be handed around as a factory value,
 * which is what ProviderAccessor does when it returns it.
 */
package app.ads3

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Constructor reference that creates a PlaybackSession.
 */
object SessionConstructor : Function9<SessionHost, PlaybackViewModel, Handler, AtomicReference<*>, ScheduledExecutorService, PlaybackState, TrackProvider, PlayerConfig, EventTracker, PlaybackSession> {
    override fun invoke(
        p1: SessionHost,
        p2: PlaybackViewModel,
        p3: Handler,
        p4: AtomicReference<*>,
        p5: ScheduledExecutorService,
        p6: PlaybackState,
        p7: TrackProvider,
        p8: PlayerConfig,
        p9: EventTracker
    ): PlaybackSession {
        return PlaybackSession(p1, p2, p3, p4, p5, p6, p7, p8, p9)
    }
}

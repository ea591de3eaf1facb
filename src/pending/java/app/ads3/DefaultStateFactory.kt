/*
 * Creates a new EventTracker with its no-argument constructor on every call.
 */
package app.ads3

object DefaultStateFactory : () -> EventTracker {
    override fun invoke(): EventTracker {
        return EventTracker()
    }
}

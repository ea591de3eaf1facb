/*
 * Creates a new EventRegistry with its no-argument constructor on every call.
 */
package app.ads3

object DefaultRegistryFactory : () -> EventRegistry {

    override fun invoke(): EventRegistry {
        return EventRegistry()
    }
}

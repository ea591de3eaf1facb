package app.ads3

/**
 * Provides the SessionConstructor reference.
 */
object ProviderAccessor : Function0<Any?> {
    /**
     * Returns the constructor object itself, not a session, so the caller supplies all nine
     * arguments.
     */
    override fun invoke(): Any? {
        return SessionConstructor
    }
}

package app.ads3

/**
 * Simple dependency factory returning a new SharedState.
 */
object SimpleFactory : Function0<Any?> {
    /**
     * Every call yields a fresh SharedState; sharing must happen in the caller.
     */
    override fun invoke(): Any? {
        return SharedState()
    }
}

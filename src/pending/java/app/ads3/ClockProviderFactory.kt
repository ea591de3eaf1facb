package app.ads3

/**
 * Creates a new [ClockProvider].
 */
object ClockProviderFactory : Function0<ClockProvider> {
    /**
     * Each call returns a new clock provider.
     */
    override fun invoke(): ClockProvider = ClockProvider()
}

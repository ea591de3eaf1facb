package app.ads3

/**
 * Creates a new [ExecutorProvider].
 */
object ExecutorProviderFactory : Function0<ExecutorProvider> {
    /**
     * Each call returns a new provider instance.
     */
    override fun invoke(): ExecutorProvider = ExecutorProvider()
}

package app.ads3

/**
 * Creates a new [RedirectResolver].
 */
object RedirectResolverFactory : Function0<RedirectResolver> {
    override fun invoke(): RedirectResolver = RedirectResolver()
}

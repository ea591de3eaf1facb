package app.ads3

/**
 * Creates a new [UrlParser].
 */
object SessionFactory : Function0<UrlParser> {
    /**
     * Each call returns a new parser, so no state is shared between callers.
     */
    override fun invoke(): UrlParser = UrlParser()
}

package app.ads3

/**
 * Creates a new [ServiceComponent].
 */
object ServiceComponentFactory : Function0<ServiceComponent> {
    /**
     * Each call returns a new component.
     */
    override fun invoke(): ServiceComponent = ServiceComponent()
}

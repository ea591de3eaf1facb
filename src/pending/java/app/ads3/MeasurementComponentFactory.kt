package app.ads3

/**
 * Creates a new [MeasurementComponent].
 */
object MeasurementComponentFactory : Function0<MeasurementComponent> {
    override fun invoke(): MeasurementComponent = MeasurementComponent()
}

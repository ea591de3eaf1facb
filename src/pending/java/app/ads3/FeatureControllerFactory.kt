/*
 * Each call builds a new FeatureController around the given FeatureConfig.
 */
package app.ads3

object FeatureControllerFactory : (FeatureConfig) -> Any? {
    override fun invoke(fc: FeatureConfig): Any? {
        val header0 = fc
        val controller = FeatureController(header0)
        return controller
    }
}

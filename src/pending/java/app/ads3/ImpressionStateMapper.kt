/*
 * Maps an ImpressionDependency to a new ImpressionStateController that takes nine of its fields,
 * in constructor order. The return type is Any?, so callers cast the result, as ViewGroupBuilder
 * does to ImpressionStateHandler.
 */
package app.ads3

/**
 * Builds an ImpressionStateController from an impression dependency.
 */
object ImpressionStateMapper : Function1<ImpressionDependency, Any?> {
    override fun invoke(impressionDependency: ImpressionDependency): Any? {
        return ImpressionStateController(
            impressionDependency.adUnit,
            impressionDependency.adTypeInfo,
            impressionDependency.adLocation,
            impressionDependency.eventHandler,
            impressionDependency.sessionInfo,
            impressionDependency.mediaLoader,
            impressionDependency.scheduler,
            impressionDependency.viewFactory,
            impressionDependency.measurement
        )
    }
}

/*
 * Maps an ImpressionDependency to a new AdCompletionTracker built from four of its fields: ad
 * unit, ad location, request dispatcher and event handler.
 */
package app.ads3

/**
 * Builds an AdCompletionTracker from an impression dependency.
 */
object ImpressionMapper : Function1<ImpressionDependency, Any?> {
    override fun invoke(impressionDependency: ImpressionDependency): Any? {
        return AdCompletionTracker(
            impressionDependency.adUnit,
            impressionDependency.adLocation,
            impressionDependency.requestDispatcher,
            impressionDependency.eventHandler
        )
    }
}
